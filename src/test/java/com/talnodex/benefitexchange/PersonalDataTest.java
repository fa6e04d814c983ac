/*
 * Drives the personal-data screen opened from home through two renames: an empty name must be
 * refused with a toast while the screen stays open, and a real name must finish the screen, be
 * stored on the server as reported by user/info, and appear on home once the screen's result is
 * passed back to it. rename repeats the full dialog-and-save click sequence, so both cases take
 * the same path.
 */
package com.talnodex.benefitexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PersonalDataTest extends AppTestBase {

    /**
     * Checks that the edit dialog closed and the label took the typed text, even the empty string,
     * before saving; the final click presses confirm on whichever dialog btnSave opened, since
     * that is the latest one at that point.
     */
    static void rename(PersonalDataActivity screen, String name) {
        screen.binding.userNameText.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etName)).setText(name);
        input.findViewById(R.id.btnConfirm).performClick();
        assertFalse(input.isShowing());
        assertEquals(name, text(screen.binding.userNameText));
        screen.binding.btnSave.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
    }

    @Test
    public void aSavedNameReachesHomeAndTheServer() throws Exception {
        String phone = newPhone();
        String token = loggedInMember(phone);
        HomeActivity home = HomeTest.home();
        home.binding.tvPersonalData.performClick();
        PersonalDataActivity screen = Robolectric.buildActivity(PersonalDataActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        waitFor(() -> text(screen.binding.phoneText).equals(phone));
        assertEquals("保密", text(screen.binding.genderText));

        rename(screen, "");
        waitFor(() -> "用户名不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        rename(screen, "小明");
        waitFor(screen::isFinishing);
        assertEquals("小明", call("user/info", token, "").getAsJsonObject("data").get("userName").getAsString());
        // Robolectric does not deliver activity results by itself, so the screen's recorded result
        // code and intent are handed to home before its name label is checked.
        shadowOf(home).receiveResult(new Intent(home, PersonalDataActivity.class), shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
        assertEquals("小明", text(home.binding.tvUserName));
    }
}
