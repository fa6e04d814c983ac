package dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.talnodex.benefitexchange.R;

import e3.Action;

/**
 * Opens the user agreement that the backend serves.
 */
public class UserAgreementSpan implements Action {
    public final Activity activity;

    public UserAgreementSpan(Activity activity, TextView content) {
        this.activity = activity;
    }

    @Override
    public void open() {
        String url = activity.getString(R.string.base_url) + activity.getString(R.string.page_user_agreement);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
