/*
 * Opens through start() with a record's id, exchangeId and type, builds the views, and asks
 * exchange/process for that pair. The reply goes to an ExchangeProcessObserver that is given this
 * screen, and ruleList is the list that ruleAdapter renders.
 */
package com.talnodex.benefitexchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talnodex.benefitexchange.databinding.ActivityExchangeProcessBinding;

import java.util.ArrayList;
import java.util.List;

import app.exchange.ExchangeProcessObserver;
import app.list.StepAdapter;

/**
 * How to use what was redeemed (exchange type 1): poster, title, the redeem code and the steps.
 */
public class ExchangeProcessActivity extends BaseActivity {
    public ActivityExchangeProcessBinding binding;
    public final List<String> ruleList = new ArrayList<>();
    /**
     * StepAdapter wraps ruleList itself, so that list's contents are the rows shown.
     */
    public final StepAdapter ruleAdapter = new StepAdapter(ruleList);

    public static void start(Context context, int id, int exchangeId, int exchangeType) {
        // exchangeType travels in the intent, but onCreate reads only id and exchangeId.
        context.startActivity(new Intent(context, ExchangeProcessActivity.class).putExtra("id", id)
                .putExtra("exchangeId", exchangeId).putExtra("exchangeType", exchangeType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding sets the content view, so it must be built before the adapter is attached.
        binding = new ActivityExchangeProcessBinding(this);
        binding.recyclerView.setAdapter(ruleAdapter);
        // A missing extra falls back to 0, and that value is sent as is.
        request(api().exchangeProcess(getIntent().getIntExtra("id", 0), getIntent().getIntExtra("exchangeId", 0)),
                new ExchangeProcessObserver(this));
    }
}
