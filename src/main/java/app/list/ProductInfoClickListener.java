/*
 * Click handler that the product adapter attaches to each whole card; it keeps the adapter and
 * holder, and acts only when the adapter has an item listener registered.
 */
package app.list;

import android.view.View;

import com.talnodex.benefitexchange.entity.BizProductListResult;

public class ProductInfoClickListener implements View.OnClickListener {

    public final ProductAdapter adapter;
    public final ProductAdapter.ProductViewHolder holder;

    public ProductInfoClickListener(ProductAdapter adapter, BizProductListResult product, ProductAdapter.ProductViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            holder.getAdapterPosition();
        }
    }
}
