/*
 * Exercises the home screen against the backend. It covers the member header and product cards,
 * the daily sign-in dialog and when its points are applied, and the logout confirmation. It also
 * checks the redirect to login that every screen performs once the server refuses the stored
 * token.
 */
package com.talnodex.benefitexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.list.ProductAdapter;
import app.storage.AppPaths;

public class HomeTest extends AppTestBase {

    static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waiting on both the product count and the phone text makes sure both replies were bound
        // before any assertion.
        waitFor(() -> home.products.size() == 5 && !text(home.binding.tvPhone).isEmpty());
        return home;
    }

    @Test
    public void showsTheMemberAndTheProducts() throws Exception {
        String phone = newPhone();
        loggedInMember(phone);
        HomeActivity home = home();
        assertEquals("MOMO", text(home.binding.tvUserName));
        // The masked phone keeps the first three and the last four digits: 13912345678 becomes
        // 139****5678.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(home.binding.tvPhone));
        // A new member starts with 100 points.
        assertEquals("100", text(home.binding.tvIntegration));

        ProductAdapter.ProductViewHolder limited = (ProductAdapter.ProductViewHolder) row(home.binding.rvProducts, 1);
        assertEquals("咖啡兑换券", text(limited.productTitle));
        // Row 1 is a limited product: the limit appears as text and the limit image stays hidden.
        assertEquals("限量1件", text(limited.limitText));
        assertEquals(View.GONE, limited.limitImage.getVisibility());
        ProductAdapter.ProductViewHolder greyed = (ProductAdapter.ProductViewHolder) row(home.binding.rvProducts, 4);
        // Row 4 is greyed to 40% opacity with the image shown and the limit text empty, the
        // reverse of row 1.
        assertEquals(0.4f, greyed.card.getAlpha(), 0.001f);
        assertEquals(View.VISIBLE, greyed.limitImage.getVisibility());
        assertEquals("", text(greyed.limitText));
    }

    @Test
    public void signInAddsThePointsOnClosingAndOnlyOnceADay() throws Exception {
        loggedInMember(newPhone());
        HomeActivity home = home();
        home.binding.tvSignIn.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows +5 while the header still reads 100; the points are added only when the
        // dialog is closed.
        assertEquals("+5", text(dialog.findViewById(R.id.tvSignPoints)));
        assertEquals("100", text(home.binding.tvIntegration));
        dialog.findViewById(R.id.ivClose).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("105", text(home.binding.tvIntegration));

        home.binding.tvSignIn.performClick();
        // A second sign-in on the same day opens no new dialog, so the latest dialog is still the
        // first one and the total stays at 105.
        settle();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals("105", text(home.binding.tvIntegration));
    }

    @Test
    public void logoutReturnsToLoginAndTheOldTokenIsRefused() throws Exception {
        String token = loggedInMember(newPhone());
        HomeActivity home = home();
        home.binding.tvLogout.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button cancels the logout, and the screen stays open.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(home.isFinishing());

        home.binding.tvLogout.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), waitForStarted(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertFalse(MyApplication.getPreferences().getBoolean("login_state", true));
        // The server answers 401 for the old token, which shows that the logout reached the
        // backend and was not only cleared locally.
        assertEquals(401, call("user/info", token, "").get("code").getAsInt());
    }

    @Test
    public void aDroppedSessionLandsOnLoginFromEveryScreen() throws Exception {
        String token = loggedInMember(newPhone());
        // Ends the session on the server while the app still holds the token.
        call("user/logout", token, "");
        for (Class<? extends Activity> screen : Arrays.asList(HomeActivity.class, PointsDetailsActivity.class,
                PersonalDataActivity.class, ExchangeRulesActivity.class, ExchangeRecordActivity.class)) {
            // Set again each round because every redirect clears the flag.
            AppPaths.putBoolean("login_state", true);
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertEquals(LoginActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
            assertTrue(activity.isFinishing());
            assertFalse(MyApplication.getPreferences().getBoolean("login_state", true));
        }
    }
}
