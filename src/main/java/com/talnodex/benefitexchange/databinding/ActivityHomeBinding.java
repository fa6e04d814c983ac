/*
 * Inflates activity_home into the given activity and keeps the member header, the menu entries and
 * the product list as final fields. A screen builds one binding during setup and reads every view
 * from it afterwards.
 */
package com.talnodex.benefitexchange.databinding;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.benefitexchange.R;

/**
 * The views of activity_home.
 */
public class ActivityHomeBinding {
    public final ImageView ivAvatar;
    public final TextView tvUserName;
    public final TextView tvPhone;
    public final TextView tvIntegration;
    public final TextView tvSignIn;
    public final TextView tvPointsDetails;
    public final TextView tvRecords;
    public final TextView tvRules;
    public final TextView tvPersonalData;
    public final TextView tvLogout;
    public final RecyclerView rvProducts;

    public ActivityHomeBinding(Activity activity) {
        // Comes first so that the lookups below search activity_home; findViewById returns null
        // for ids missing from the current content.
        activity.setContentView(R.layout.activity_home);
        ivAvatar = activity.findViewById(R.id.ivAvatar);
        tvUserName = activity.findViewById(R.id.tvUserName);
        tvPhone = activity.findViewById(R.id.tvPhone);
        tvIntegration = activity.findViewById(R.id.tvIntegration);
        tvSignIn = activity.findViewById(R.id.tvSignIn);
        tvPointsDetails = activity.findViewById(R.id.tvPointsDetails);
        tvRecords = activity.findViewById(R.id.tvRecords);
        tvRules = activity.findViewById(R.id.tvRules);
        tvPersonalData = activity.findViewById(R.id.tvPersonalData);
        tvLogout = activity.findViewById(R.id.tvLogout);
        // No adapter or layout manager is set on the list here, and a RecyclerView lays out no
        // rows until it has both.
        rvProducts = activity.findViewById(R.id.rvProducts);
    }
}
