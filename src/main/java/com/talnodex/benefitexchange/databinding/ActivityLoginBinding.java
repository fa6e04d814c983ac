/*
 * Inflates activity_login and keeps the phone, code and password inputs, the controls and the code
 * group as final fields, looked up once after the content is set.
 */
package com.talnodex.benefitexchange.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talnodex.benefitexchange.R;

/**
 * The views of activity_login.
 */
public class ActivityLoginBinding {
    public final EditText etPhone;
    public final EditText etCode;
    public final EditText etPassword;
    public final TextView tvGetCode;
    /**
     * The generic findViewById casts to the field's type, so the layout's btnLogin must be a
     * TextView or a subclass such as Button, or the constructor throws ClassCastException.
     */
    public final TextView btnLogin;
    public final TextView tvSwitch;
    public final TextView tvForget;
    public final View codeGroup;

    public ActivityLoginBinding(Activity activity) {
        activity.setContentView(R.layout.activity_login);
        etPhone = activity.findViewById(R.id.etPhone);
        etCode = activity.findViewById(R.id.etCode);
        etPassword = activity.findViewById(R.id.etPassword);
        tvGetCode = activity.findViewById(R.id.tvGetCode);
        btnLogin = activity.findViewById(R.id.btnLogin);
        tvSwitch = activity.findViewById(R.id.tvSwitch);
        tvForget = activity.findViewById(R.id.tvForget);
        codeGroup = activity.findViewById(R.id.codeGroup);
    }
}
