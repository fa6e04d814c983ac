/*
 * Links the stored login token to the shared API client, so requests carry the member's identity.
 */
package app.storage;

import com.talnodex.benefitexchange.MyApplication;

import app.network.RetrofitClient;

/**
 * The logged-in session of the API client.
 */
public class SessionManager {

    /**
     * Hands the stored token to the API client, so every later request is made as that member.
     */
    public static void start() {
        // With no stored token, the default is used and no member token is sent.
        RetrofitClient.getInstance().token = MyApplication.getPreferences().getString("token", "");
    }
}
