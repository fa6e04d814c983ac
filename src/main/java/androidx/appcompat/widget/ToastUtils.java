/*
 * Shows a short toast through the application instance, so any code can show a server message
 * without holding an activity, and holds two static rules strings that any code can read or set.
 */
package androidx.appcompat.widget;

import android.widget.Toast;

import com.talnodex.benefitexchange.MyApplication;

/**
 * Shows the server's messages, and keeps the rules texts last loaded.
 */
public class ToastUtils {
    public static String obtainRules;
    public static String useRules;

    public static void show(String message) {
        Toast.makeText(MyApplication.instance, message, Toast.LENGTH_SHORT).show();
    }
}
