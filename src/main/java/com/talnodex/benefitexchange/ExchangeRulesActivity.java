/*
 * Shows the general rules, which come from rules/general and are written to this screen by an
 * ExchangeRulesObserver.
 */
package com.talnodex.benefitexchange;

import android.os.Bundle;

import com.talnodex.benefitexchange.databinding.ActivityExchangeRulesBinding;

import app.exchange.ExchangeRulesObserver;

/**
 * How points are obtained and used.
 */
public class ExchangeRulesActivity extends BaseActivity {
    public ActivityExchangeRulesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityExchangeRulesBinding(this);
        // The call is made once, in onCreate.
        request(api().generalRules(), new ExchangeRulesObserver(this));
    }
}
