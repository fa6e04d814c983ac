/*
 * Shows redeemable products as item_product cards. Binding fills in the image, title, description,
 * an optional quantity-limit text and the points, and uses the product's gray flag to dim the card
 * and show a limit badge. Each bind attaches two listeners, both holding the bound product and
 * holder: ProductInfoClickListener on the whole card and RedeemClickListener on the redeem button.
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

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Has no methods, but RedeemClickListener casts whatever is registered to
     * HomeActivity.ProductClickListener, so only that type works for redeeming.
     */
    public interface ProductItemClickListener {
    }

    public ProductItemClickListener itemClickListener;
    public List<BizProductListResult> products;

    public ProductAdapter(List<BizProductListResult> products) {
        this.products = products;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder viewHolder = (ProductViewHolder) holder;
        BizProductListResult product = products.get(position);

        Glide.with(viewHolder.productImage.getContext())
                .load(product.getImgUrl())
                .error(R.drawable.product_font)
                .into(viewHolder.productImage);

        viewHolder.productTitle.setText(product.getProductTitle());
        viewHolder.description.setText(product.getDescription());
        // A limit of 5 fills the format with 5; a limit of 0 or less clears the text, so a
        // recycled card shows no stale limit.
        viewHolder.limitText.setText(product.getLimitNum() > 0 ? String.format("限量%s件", product.getLimitNum()) : "");
        viewHolder.integralText.setText(String.valueOf(product.getIntegral()));
        // A gray value of 1 shows the badge and sets alpha to 0.4; any other value hides the badge
        // and restores full opacity. Setting both cases on every bind keeps a reused card from
        // carrying another product's state.
        viewHolder.limitImage.setVisibility(product.getGray() == 1 ? View.VISIBLE : View.GONE);
        viewHolder.card.setAlpha(product.getGray() == 1 ? 0.4f : 1.0f);

        // 添加点击监听器
        holder.itemView.setOnClickListener(new ProductInfoClickListener(this, product, viewHolder));
        // The button handles its own taps, so they do not reach the whole-card listener.
        viewHolder.redeemButton.setOnClickListener(new RedeemClickListener(this, product, viewHolder));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public void setOnItemClickListener(ProductItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public ImageView productImage, limitImage;
        public TextView productTitle, description, limitText, integralText, redeemButton;

        public ProductViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.card);
            productImage = itemView.findViewById(R.id.productImage);
            limitImage = itemView.findViewById(R.id.limitImage);
            productTitle = itemView.findViewById(R.id.productTitle);
            description = itemView.findViewById(R.id.description);
            limitText = itemView.findViewById(R.id.limitText);
            integralText = itemView.findViewById(R.id.integral);
            redeemButton = itemView.findViewById(R.id.redeemButton);
        }
    }
}
