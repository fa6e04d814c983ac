/*
 * Resets the password with an SMS code: the get-code button sends sendCode and counts down from 60
 * on a main-thread Handler, and confirm sends the phone, code and new password to
 * user/resetPassword, handled by ResetLoginObserver.
 */
package com.talnodex.benefitexchange;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.talnodex.benefitexchange.databinding.ActivityResetPasswordBinding;

import app.exchange.ResetCodeObserver;
import app.exchange.ResetLoginObserver;

/**
 * A new password by SMS code; the member is logged in after it.
 */
public class ResetPasswordActivity extends BaseActivity {
    public ActivityResetPasswordBinding binding;
    public boolean isCountingDown;
    public int countDown = 60;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The same countdown as LoginActivity. Starting at 60, the first tick shows 59, and the tick
     * that reaches 0 resets the count to 60 and restores the button.
     */
    public final Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // The pre-decrement is why "0s" is never shown.
            if (--countDown > 0) {
                showCountdown(binding.sendCodeText, countDown);
                handler.postDelayed(this, 1000L);
            } else {
                isCountingDown = false;
                countDown = 60;
                restoreCodeButton(binding.sendCodeText);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityResetPasswordBinding(this);
        // The reply goes to ResetCodeObserver, which is given this screen.
        binding.sendCodeText.setOnClickListener(v -> request(api().sendCode(text(binding.etPhone)), new ResetCodeObserver(this)));
        // All three fields are trimmed, so a password typed as " abc " is sent as "abc".
        binding.btnConfirm.setOnClickListener(v -> request(api().resetPassword(text(binding.etPhone), text(binding.etCode),
                text(binding.etPassword)), new ResetLoginObserver(this)));
    }
}
