/*
 * Inflates activity_personal_data into the activity and keeps the avatar, the five profile text
 * views and the save control as final fields.
 */
package com.talnodex.benefitexchange.databinding;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnodex.benefitexchange.R;

/**
 * The views of activity_personal_data.
 */
public class ActivityPersonalDataBinding {
    public final ImageView avatarImage;
    public final TextView userNameText;
    public final TextView genderText;
    public final TextView birthdayText;
    public final TextView emailText;
    public final TextView phoneText;
    /**
     * Typed as TextView, so the layout's btnSave view must be a TextView or a subclass, or the
     * cast made by findViewById fails.
     */
    public final TextView btnSave;

    public ActivityPersonalDataBinding(Activity activity) {
        // Runs before the lookups so that they search activity_personal_data and not whatever
        // content the activity had before.
        activity.setContentView(R.layout.activity_personal_data);
        avatarImage = activity.findViewById(R.id.avatarImage);
        userNameText = activity.findViewById(R.id.userNameText);
        genderText = activity.findViewById(R.id.genderText);
        birthdayText = activity.findViewById(R.id.birthdayText);
        emailText = activity.findViewById(R.id.emailText);
        phoneText = activity.findViewById(R.id.phoneText);
        btnSave = activity.findViewById(R.id.btnSave);
    }
}
