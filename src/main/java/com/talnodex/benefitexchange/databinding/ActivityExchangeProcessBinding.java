/*
 * Sets the exchange process layout on the activity and looks up its poster, title, code and list
 * views once, so screens use these fields instead of repeated lookups.
 */
package com.talnodex.benefitexchange.databinding;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.benefitexchange.R;

/**
 * The views of activity_exchange_process.
 */
public class ActivityExchangeProcessBinding {
    public final ImageView ivPoster;
    public final TextView tvTitle;
    public final TextView tvCode;
    public final RecyclerView recyclerView;

    public ActivityExchangeProcessBinding(Activity activity) {
        // The content view must be set before the lookups, or they find nothing. An id that is not
        // in this layout leaves its field null.
        activity.setContentView(R.layout.activity_exchange_process);
        ivPoster = activity.findViewById(R.id.ivPoster);
        tvTitle = activity.findViewById(R.id.tvTitle);
        tvCode = activity.findViewById(R.id.tvCode);
        recyclerView = activity.findViewById(R.id.recyclerView);
    }
}
