/*
 * Handles a tap on an exchange-record row by opening a screen chosen by the record's exchange
 * type, and passes on the record's id, exchange id and type.
 */
package app.list;

import android.view.View;

import com.talnodex.benefitexchange.ExchangeCenterActivity;
import com.talnodex.benefitexchange.ExchangeProcessActivity;
import com.talnodex.benefitexchange.ExchangeRecordActivity;
import com.talnodex.benefitexchange.entity.BizProductListResult;

public class ExchangeRecordClickListener implements View.OnClickListener {

    public final ExchangeRecordAdapter adapter;
    public final BizProductListResult product;
    public final ExchangeRecordAdapter.ExchangeRecordViewHolder holder;

    public ExchangeRecordClickListener(ExchangeRecordAdapter adapter, BizProductListResult product, ExchangeRecordAdapter.ExchangeRecordViewHolder holder) {
        this.adapter = adapter;
        this.product = product;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            holder.getAdapterPosition();
            // The registered listener must be an ExchangeRecordActivity.RecordClickListener,
            // because its activity field is the context the next screen starts from.
            ExchangeRecordActivity.RecordClickListener listener = (ExchangeRecordActivity.RecordClickListener) adapter.itemClickListener;
            // Type 0 opens ExchangeCenterActivity and type 1 opens ExchangeProcessActivity; any
            // other type is ignored.
            if (product.getExchangeType() == 0) {
                ExchangeCenterActivity.start(listener.activity, product.getId(), product.getExchangeId(), product.getExchangeType());
            } else if (product.getExchangeType() == 1) {
                ExchangeProcessActivity.start(listener.activity, product.getId(), product.getExchangeId(), product.getExchangeType());
            }
        }
    }
}
