/*
 * Starts a redemption when a product's redeem button is tapped. For a product that is not greyed
 * out, it calls BenefitApi.checkExchange and hands the response to ExchangeConfirmObserver, along
 * with the host HomeActivity, the product and its adapter position.
 */
package app.list;

import android.view.View;

import com.talnodex.benefitexchange.HomeActivity;
import com.talnodex.benefitexchange.entity.BizProductListResult;

import app.exchange.ExchangeConfirmObserver;
import app.network.BenefitApi;
import app.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RedeemClickListener implements View.OnClickListener {

    public final ProductAdapter adapter;
    public final BizProductListResult product;
    public final ProductAdapter.ProductViewHolder holder;

    public RedeemClickListener(ProductAdapter adapter, BizProductListResult product, ProductAdapter.ProductViewHolder holder) {
        this.adapter = adapter;
        this.product = product;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            // Read at tap time, so the position passed to the observer matches the current list.
            int position = holder.getAdapterPosition();
            // The registered listener must be a HomeActivity.ProductClickListener, because its
            // activity field is handed to the observer.
            HomeActivity.ProductClickListener listener = (HomeActivity.ProductClickListener) adapter.itemClickListener;
            // greyed-out products cannot be redeemed
            if (product.getGray() == 0) {
                HomeActivity activity = listener.activity;
                // The request runs on the io scheduler and the response arrives on the main
                // thread, where the observer can update views.
                RetrofitClient.getInstance().retrofit.create(BenefitApi.class).checkExchange()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ExchangeConfirmObserver(activity, product, position));
            }
        }
    }
}
