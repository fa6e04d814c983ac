/*
 * Leaves the splash screen. It opens HomeActivity when the stored "login_state" flag is true and
 * LoginActivity otherwise, treating a missing flag as false, and then finishes the splash
 * activity.
 */
package app.exchange;

import android.content.Intent;

import com.talnodex.benefitexchange.HomeActivity;
import com.talnodex.benefitexchange.LoginActivity;
import com.talnodex.benefitexchange.MyApplication;
import com.talnodex.benefitexchange.SplashingActivity;

public class SplashRedirectTask implements Runnable {
    public final SplashingActivity activity;

    public SplashRedirectTask(SplashingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (MyApplication.getPreferences().getBoolean("login_state", false)) {

            activity.startActivity(new Intent(activity, HomeActivity.class));
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
        // Finishing removes the splash from the back stack, so Back does not return to it.
        activity.finish();
    }
}
