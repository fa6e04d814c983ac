/*
 * Lists the member's exchange records. records is shared between the adapter and a
 * ProductListObserver, which refills it from exchange/records, and a RecordClickListener holding
 * this screen receives record taps.
 */
package com.talnodex.benefitexchange;

import android.os.Bundle;

import com.talnodex.benefitexchange.databinding.ActivityExchangeRecordBinding;
import com.talnodex.benefitexchange.entity.BizProductListResult;

import java.util.ArrayList;
import java.util.List;

import app.exchange.ProductListObserver;
import app.list.ExchangeRecordAdapter;

/**
 * The member's exchanges; a tap opens the exchange center or process by type.
 */
public class ExchangeRecordActivity extends BaseActivity {
    public ActivityExchangeRecordBinding binding;
    /**
     * Starts empty and is refilled in place when the reply arrives.
     */
    public final List<BizProductListResult> records = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityExchangeRecordBinding(this);
        ExchangeRecordAdapter adapter = new ExchangeRecordAdapter(records);
        // The listener is attached before the adapter is set, so taps are handled from the first
        // rows shown.
        adapter.setOnItemClickListener(new RecordClickListener(this));
        binding.recyclerView.setAdapter(adapter);
        // The same observer class as the home product list, given this screen's list and adapter.
        request(api().exchangeRecords(), new ProductListObserver(this, records, adapter));
    }

    /**
     * Reaches this screen from a record's tap (ExchangeRecordClickListener).
     */
    public static class RecordClickListener implements ExchangeRecordAdapter.ExchangeRecordItemClickListener {
        /**
         * Kept so that a tap handler can reach this screen's state and start other screens from
         * it.
         */
        public final ExchangeRecordActivity activity;

        public RecordClickListener(ExchangeRecordActivity activity) {
            this.activity = activity;
        }
    }
}
