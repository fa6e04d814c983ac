/*
 * Sets the exchange record layout on the activity and looks up its one list view.
 */
package com.talnodex.benefitexchange.databinding;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.benefitexchange.R;

/**
 * The views of activity_exchange_record.
 */
public class ActivityExchangeRecordBinding {
    public final RecyclerView recyclerView;

    public ActivityExchangeRecordBinding(Activity activity) {
        // The layout must be set before the lookup below can find the list.
        activity.setContentView(R.layout.activity_exchange_record);
        recyclerView = activity.findViewById(R.id.recyclerView);
    }
}
