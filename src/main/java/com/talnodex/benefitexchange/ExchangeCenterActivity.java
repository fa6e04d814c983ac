/*
 * Opens through start() with a record's id, exchangeId and type, builds the views, and asks
 * exchange/center for that pair. The reply goes to an ExchangeCenterObserver that is given this
 * screen, and ruleList is the list that ruleAdapter renders.
 */
package com.talnodex.benefitexchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talnodex.benefitexchange.databinding.ActivityExchangeCenterBinding;

import java.util.ArrayList;
import java.util.List;

import app.exchange.ExchangeCenterObserver;
import app.list.KeyValueAdapter;

/**
 * What was redeemed (exchange type 0): poster, title, name and the rules as key/value rows.
 */
public class ExchangeCenterActivity extends BaseActivity {
    public ActivityExchangeCenterBinding binding;
    public final List<String> ruleList = new ArrayList<>();
    /**
     * The adapter wraps ruleList itself, so changes to that list are what the RecyclerView shows.
     */
    public final KeyValueAdapter ruleAdapter = new KeyValueAdapter(ruleList);

    public static void start(Context context, int id, int exchangeId, int exchangeType) {
        // exchangeType is put in the intent, but onCreate reads only id and exchangeId.
        context.startActivity(new Intent(context, ExchangeCenterActivity.class).putExtra("id", id)
                .putExtra("exchangeId", exchangeId).putExtra("exchangeType", exchangeType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding sets the content view, so it must be built before any view is used.
        binding = new ActivityExchangeCenterBinding(this);
        binding.recyclerView.setAdapter(ruleAdapter);
        // A missing extra falls back to 0 for both ids.
        request(api().exchangeCenter(getIntent().getIntExtra("id", 0), getIntent().getIntExtra("exchangeId", 0)),
                new ExchangeCenterObserver(this));
    }
}
