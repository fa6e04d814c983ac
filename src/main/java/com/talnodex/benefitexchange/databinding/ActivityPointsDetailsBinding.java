/*
 * Inflates activity_points_details and keeps the total-points text and the ledger list, each found
 * once after the content is set.
 */
package com.talnodex.benefitexchange.databinding;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.benefitexchange.R;

/**
 * The views of activity_points_details.
 */
public class ActivityPointsDetailsBinding {
    public final TextView totalIntegralText;
    /**
     * Nothing in this class attaches an adapter or a layout manager to this list.
     */
    public final RecyclerView recyclerView;

    public ActivityPointsDetailsBinding(Activity activity) {
        activity.setContentView(R.layout.activity_points_details);
        totalIntegralText = activity.findViewById(R.id.totalIntegralText);
        recyclerView = activity.findViewById(R.id.recyclerView);
    }
}
