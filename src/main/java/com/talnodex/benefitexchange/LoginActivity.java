/*
 * Logs the member in by SMS code or by password, switched with tvSwitch. In code mode the first
 * tap on login verifies the code, and later taps call loginByCode once verified is true. A
 * main-thread Handler runs countdownRunnable once a second to count the get-code button down from
 * 60.
 */
package com.talnodex.benefitexchange;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.talnodex.benefitexchange.databinding.ActivityLoginBinding;

import app.exchange.CodeSentObserver;
import app.exchange.LoginResultObserver;
import app.exchange.LoginSuccessObserver;
import app.exchange.LoginTokenObserver;

/**
 * Login by SMS code (verified first, then logged in) or by password.
 */
public class LoginActivity extends BaseActivity {
    public ActivityLoginBinding binding;
    /**
     * Whether a countdown is running; stopCountdown clears it.
     */
    public boolean countingDown;
    /**
     * Reset to 60 by stopCountdown, so each new countdown starts fresh.
     */
    public int countdownSeconds = 60;
    /**
     * Bound to the main looper, so each tick may update views directly.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // The pre-decrement means the first tick after 60 shows 59. The tick that brings the
            // count to 0 stops the countdown instead of showing "0s".
            if (--countdownSeconds > 0) {
                showCountdown(binding.tvGetCode, countdownSeconds);
                handler.postDelayed(this, 1000L);
            } else {
                stopCountdown();
            }
        }
    };
    /**
     * While false, the login button sends verifyCode; once true, it calls login() instead.
     */
    public boolean verified;
    /**
     * Starts false, so the screen begins in code mode.
     */
    public boolean passwordLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityLoginBinding(this);
        binding.tvGetCode.setOnClickListener(v -> request(api().sendCode(text(binding.etPhone)), new CodeSentObserver(this)));
        binding.btnLogin.setOnClickListener(v -> {
            // Password mode ignores the code field and the verified flag.
            if (passwordLogin) {
                request(api().loginByPassword(text(binding.etPhone), text(binding.etPassword)), new LoginTokenObserver(this));
            } else if (!verified) {
                request(api().verifyCode(text(binding.etPhone), text(binding.etCode)), new LoginSuccessObserver(this));
            } else {
                login();
            }
        });
        binding.tvSwitch.setOnClickListener(v -> {
            passwordLogin = !passwordLogin;
            // The code fields and the password field are never visible together.
            binding.codeGroup.setVisibility(passwordLogin ? View.GONE : View.VISIBLE);
            binding.etPassword.setVisibility(passwordLogin ? View.VISIBLE : View.GONE);
            binding.tvSwitch.setText(passwordLogin ? R.string.login_by_code : R.string.login_by_password);
        });
        binding.tvForget.setOnClickListener(v -> startActivity(new Intent(this, ResetPasswordActivity.class)));
    }

    public void stopCountdown() {
        // Removing the pending tick first ensures that no tick runs after the reset.
        handler.removeCallbacks(countdownRunnable);
        countingDown = false;
        countdownSeconds = 60;
        restoreCodeButton(binding.tvGetCode);
    }

    public void login() {
        // The phone and code are read again here, so an edit made after verification is what gets
        // sent.
        request(api().loginByCode(text(binding.etPhone), text(binding.etCode)), new LoginResultObserver(this));
    }
}
