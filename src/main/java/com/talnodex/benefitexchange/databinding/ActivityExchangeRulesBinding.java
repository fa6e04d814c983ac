/*
 * Sets the activity's content to activity_exchange_rules and keeps its two rule text views as
 * final fields, each looked up once.
 */
package com.talnodex.benefitexchange.databinding;

import android.app.Activity;
import android.widget.TextView;

import com.talnodex.benefitexchange.R;

/**
 * The views of activity_exchange_rules.
 */
public class ActivityExchangeRulesBinding {
    public final TextView tvObtainRules;
    public final TextView tvUseRules;

    public ActivityExchangeRulesBinding(Activity activity) {
        // Must run before the lookups, because findViewById searches only the content already set.
        activity.setContentView(R.layout.activity_exchange_rules);
        tvObtainRules = activity.findViewById(R.id.tvObtainRules);
        tvUseRules = activity.findViewById(R.id.tvUseRules);
    }
}
