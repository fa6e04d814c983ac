/*
 * Action that joins the base URL with a page path resource and opens the result with ACTION_VIEW
 * from the held activity. Subclasses override only page() to reuse this behaviour.
 */
package dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.talnodex.benefitexchange.R;

import e3.Action;

/**
 * Opens the privacy policy that the backend serves.
 */
public class PrivacyPolicySpan implements Action {
    public final Activity activity;

    public PrivacyPolicySpan(Activity activity, TextView content) {
        this.activity = activity;
    }

    @Override
    public void open() {
        // No separator is added, so base_url and the page resource must together form the whole
        // URL.
        String url = activity.getString(R.string.base_url) + activity.getString(page());
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The page's path under the base URL.
     */
    protected int page() {
        return R.string.page_privacy_policy;
    }
}
