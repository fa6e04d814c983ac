/*
 * The application object. It publishes itself as a static instance that other code uses for
 * context, resources and preferences, gives access to the one preferences file, and ends a session
 * by clearing the login flag and moving the current screen to login.
 */
package com.talnodex.benefitexchange;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import app.storage.AppPaths;

public class MyApplication extends Application {
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity starts, which is what other static code that reads instance
        // relies on.
        instance = this;
    }

    public static SharedPreferences getPreferences() {
        // Android returns the same SharedPreferences object for the same name, so all readers and
        // writers share one file.
        return instance.getSharedPreferences("benefit_exchange", MODE_PRIVATE);
    }

    /**
     * The session is over: the login state is cleared, login opens and the screen closes. A second
     * call for a screen already closing does nothing.
     */
    public void openLoginActivity(Activity activity) {
        // When several replies for one screen arrive with 401, only the first opens login; later
        // calls find the screen finishing and stop here.
        if (activity.isFinishing()) {
            return;
        }
        AppPaths.putBoolean("login_state", false);
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
