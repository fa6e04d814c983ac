/*
 * Inflates activity_reset_password and keeps the phone, SMS code and new-password inputs and the
 * send-code and confirm controls; LoginTest drives a reset through exactly these fields.
 */
package com.talnodex.benefitexchange.databinding;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.talnodex.benefitexchange.R;

/**
 * The views of activity_reset_password.
 */
public class ActivityResetPasswordBinding {
    public final EditText etPhone;
    public final EditText etCode;
    public final EditText etPassword;
    /**
     * A TextView that acts as the send-code control; LoginTest expects its text to turn into the
     * 60-second countdown after a tap.
     */
    public final TextView sendCodeText;
    public final TextView btnConfirm;

    public ActivityResetPasswordBinding(Activity activity) {
        activity.setContentView(R.layout.activity_reset_password);
        etPhone = activity.findViewById(R.id.etPhone);
        etCode = activity.findViewById(R.id.etCode);
        etPassword = activity.findViewById(R.id.etPassword);
        sendCodeText = activity.findViewById(R.id.sendCodeText);
        btnConfirm = activity.findViewById(R.id.btnConfirm);
    }
}
