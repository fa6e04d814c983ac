/*
 * Shows redeemed-product records in a RecyclerView, with one item_exchange_record row for each
 * BizProductListResult. onCreateViewHolder inflates a row, and ExchangeRecordViewHolder looks up
 * its views once. onBindViewHolder fills in the image, title, exchange time and points, then
 * attaches a new ExchangeRecordClickListener that holds the bound product. That listener reads
 * itemClickListener when the row is tapped, so setOnItemClickListener may be called before or
 * after rows are bound.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnodex.benefitexchange.R;
import com.talnodex.benefitexchange.entity.BizProductListResult;

import java.util.List;

public class ExchangeRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Has no methods, but ExchangeRecordClickListener casts whatever is registered here to
     * ExchangeRecordActivity.RecordClickListener, so only that type can be set.
     */
    public interface ExchangeRecordItemClickListener {
    }

    public ExchangeRecordItemClickListener itemClickListener;
    /**
     * Kept by reference, so binding and getItemCount read the caller's list directly; the adapter
     * must be notified after the list changes.
     */
    public List<BizProductListResult> products;

    public ExchangeRecordAdapter(List<BizProductListResult> products) {
        this.products = products;
    }

    @Override
    public ExchangeRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchange_record, parent, false);
        return new ExchangeRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExchangeRecordViewHolder viewHolder = (ExchangeRecordViewHolder) holder;
        BizProductListResult product = products.get(position);

        // If the image fails to load, Glide puts the product_font drawable into the view.
        Glide.with(viewHolder.productImage.getContext())
                .load(product.getImgUrl())
                .error(R.drawable.product_font)
                .into(viewHolder.productImage);

        viewHolder.productTitle.setText(product.getProductTitle());
        // The label comes from the exchange_time string resource and is joined to the raw time
        // with an ASCII colon, giving "label:value".
        viewHolder.exchangeTime.setText(String.format("%s:%s", viewHolder.exchangeTime.getContext().getResources().getString(R.string.exchange_time), product.getExchangeTime()));
        viewHolder.integral.setText(String.valueOf(product.getIntegral()));

        // 添加点击监听器
        holder.itemView.setOnClickListener(new ExchangeRecordClickListener(this, product, viewHolder));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public void setOnItemClickListener(ExchangeRecordItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public static class ExchangeRecordViewHolder extends RecyclerView.ViewHolder {
        public TextView productTitle, exchangeTime, integral;
        public ImageView productImage;

        public ExchangeRecordViewHolder(View itemView) {
            super(itemView);
            CardView card = itemView.findViewById(R.id.card);
            productImage = itemView.findViewById(R.id.productImage);
            productTitle = itemView.findViewById(R.id.productTitle);
            exchangeTime = itemView.findViewById(R.id.exchangeTime);
            integral = itemView.findViewById(R.id.integral);
            TextView productDetails = itemView.findViewById(R.id.productDetails);
        }
    }
}
