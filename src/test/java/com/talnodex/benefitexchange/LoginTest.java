/*
 * Drives the login and reset-password screens through their bindings against the backend. It
 * covers code login, a wrong code, the resend countdown, and a password reset whose new password
 * is then tried through password login. Every SMS code is read from the captured console.
 */
package com.talnodex.benefitexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LoginTest extends AppTestBase {

    private LoginActivity sendCode(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.etPhone.setText(phone);
        login.binding.tvGetCode.performClick();
        // Callers read the SMS code only after this wait, relying on the countdown starting once
        // the send has been answered.
        waitFor(() -> login.countingDown);
        return login;
    }

    @Test
    public void codeLoginStoresTokenAndOpensHome() {
        String phone = newPhone();
        LoginActivity login = sendCode(phone);
        // While counting, the control shows the remaining seconds and ignores clicks.
        assertEquals("60s后重新获取", text(login.binding.tvGetCode));
        assertFalse(login.binding.tvGetCode.isClickable());

        login.binding.etCode.setText(smsCode(phone));
        login.binding.btnLogin.performClick();
        assertEquals(HomeActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
        assertTrue(login.verified);
        assertTrue(login.isFinishing());
        assertTrue(MyApplication.getPreferences().getBoolean("login_state", false));
        // The stored token is expected to be exactly 32 characters long.
        assertEquals(32, MyApplication.getPreferences().getString("token", "").length());
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndStays() {
        String phone = newPhone();
        LoginActivity login = sendCode(phone);
        String code = smsCode(phone);
        // Changes only the last digit, 0 to 1 and anything else to 0, so the code always differs
        // from the right one: 123456 becomes 123450.
        login.binding.etCode.setText(code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        login.binding.btnLogin.performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.verified);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void countdownTicksEachSecondAndRestoresTheButton() {
        LoginActivity login = sendCode(newPhone());
        // Idling the looper advances simulated time: one second ticks the label to 59, and sixty
        // more pass the end, which restores the label and the clickability.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s后重新获取", text(login.binding.tvGetCode));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", text(login.binding.tvGetCode));
        assertTrue(login.binding.tvGetCode.isClickable());
        assertFalse(login.countingDown);
        // The counter is back at 60 at the end, so the next send starts a full countdown.
        assertEquals(60, login.countdownSeconds);
    }

    @Test
    public void resetPasswordOpensHomeAndTheNewPasswordLogsIn() {
        String phone = newPhone();
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        reset.binding.etPhone.setText(phone);
        reset.binding.sendCodeText.performClick();
        waitFor(() -> reset.isCountingDown);
        assertEquals("60s后重新获取", text(reset.binding.sendCodeText));
        reset.binding.etCode.setText(smsCode(phone));
        reset.binding.etPassword.setText("secret123");
        reset.binding.btnConfirm.performClick();
        assertEquals(HomeActivity.class.getName(), waitForStarted(reset).getComponent().getClassName());
        assertTrue(MyApplication.getPreferences().getBoolean("login_state", false));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the form from SMS code entry to password entry.
        login.binding.tvSwitch.performClick();
        login.binding.etPhone.setText(phone);
        login.binding.etPassword.setText("wrong123");
        login.binding.btnLogin.performClick();
        // A wrong password shows the server's message and opens nothing.
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        login.binding.etPassword.setText("secret123");
        login.binding.btnLogin.performClick();
        // The password set by the reset is accepted by the password login.
        assertEquals(HomeActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
    }
}
