/*
 * Holds the app's file locations and small write helpers for the shared preferences file. The
 * static fields are filled the first time the class is touched, and the static block then creates
 * the privacy folder.
 */
package app.storage;

import com.talnodex.benefitexchange.MyApplication;

import java.io.File;

/**
 * The app's folders, made when the class loads, and the writes to its preferences.
 */
public class AppPaths {
    /**
     * Initialized on first use of the class, so MyApplication.instance must already be set by
     * then.
     */
    public static final File rootDir = MyApplication.instance.getFilesDir();
    public static final File privacyDir = new File(rootDir, "privacy");

    static {
        // mkdirs does nothing if the folder already exists, and its result is ignored.
        privacyDir.mkdirs();
    }

    public static void putString(String key, String value) {
        // commit() writes to disk synchronously on the calling thread, and its success flag is
        // ignored.
        MyApplication.getPreferences().edit().putString(key, value).commit();
    }

    public static void putBoolean(String key, boolean value) {
        MyApplication.getPreferences().edit().putBoolean(key, value).commit();
    }
}
