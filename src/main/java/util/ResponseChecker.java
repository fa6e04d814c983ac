/*
 * Logs a reply at info level and returns its code for the caller to branch on.
 */
package util;

import android.util.Log;

import app.network.BaseResult;

public class ResponseChecker {

    /**
     * Logs the reply under the tag and returns its code.
     */
    public static int check(BaseResult result, String tag) {
        Log.i(tag, result.toString());
        return result.getCode();
    }
}
