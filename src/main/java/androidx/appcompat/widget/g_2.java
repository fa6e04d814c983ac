package androidx.appcompat.widget;

import android.widget.Toast;

import com.talnodex.benefitexchange.MyApplication;

/**
 * Shows the server's messages, and keeps the rules texts last loaded (b: obtain, c: use).
 */
public class g_2 {
    public static String b;
    public static String c;

    public static void V(String message) {
        Toast.makeText(MyApplication.instance, message, Toast.LENGTH_SHORT).show();
    }
}
