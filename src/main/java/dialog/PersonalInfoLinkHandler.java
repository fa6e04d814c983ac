/*
 * Action that builds the personal-information URL from two string resources and hands it to
 * whichever activity views URLs.
 */
package dialog;

import android.content.Intent;
import android.net.Uri;

import com.talnodex.benefitexchange.MyApplication;
import com.talnodex.benefitexchange.R;

import e3.Action;

/**
 * Opens the personal-information rules that the backend serves.
 */
public class PersonalInfoLinkHandler implements Action {

    @Override
    public void open() {
        MyApplication app = MyApplication.instance;
        String url = app.getString(R.string.base_url) + app.getString(R.string.page_personal_info);
        // Started from the application context, which has no task of its own, so
        // FLAG_ACTIVITY_NEW_TASK is required.
        app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
