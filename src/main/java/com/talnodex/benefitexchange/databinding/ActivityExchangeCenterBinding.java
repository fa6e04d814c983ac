/*
 * Sets the exchange center layout on the activity and looks up its poster, title, name and list
 * views once, so screens use fields instead of repeated lookups.
 */
package com.talnodex.benefitexchange.databinding;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.benefitexchange.R;

/**
 * The views of activity_exchange_center.
 */
public class ActivityExchangeCenterBinding {
    public final ImageView ivPoster;
    public final TextView tvTitle;
    public final TextView tvName;
    public final RecyclerView recyclerView;

    public ActivityExchangeCenterBinding(Activity activity) {
        // The content view must be set first, or the lookups below would find no views.
        // findViewById returns null for an id that is not in this layout.
        activity.setContentView(R.layout.activity_exchange_center);
        ivPoster = activity.findViewById(R.id.ivPoster);
        tvTitle = activity.findViewById(R.id.tvTitle);
        tvName = activity.findViewById(R.id.tvName);
        recyclerView = activity.findViewById(R.id.recyclerView);
    }
}
