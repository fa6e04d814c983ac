/*
 * The main screen. It loads the stored token into the API client, then requests the member's data
 * and the product list, and sets up the ways into points, profile, records, rules and logout.
 * Points and profile are opened for a result, and when they return, onActivityResult copies the
 * returned total or name into the header.
 */
package com.talnodex.benefitexchange;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.talnodex.benefitexchange.databinding.ActivityHomeBinding;
import com.talnodex.benefitexchange.entity.BizProductListResult;

import java.util.ArrayList;
import java.util.List;

import app.exchange.HomeSignInObserver;
import app.exchange.LogoutClickListener;
import app.exchange.NoOpClickListener;
import app.exchange.PersonalDataObserver;
import app.exchange.ProductListObserver;
import app.list.ProductAdapter;
import app.storage.SessionManager;

/**
 * The member's header, points and the products, with the ways to the other screens.
 */
public class HomeActivity extends BaseActivity {
    /**
     * The request codes tell onActivityResult which screen returned.
     */
    public static final int REQUEST_POINTS = 1;
    public static final int REQUEST_PERSONAL_DATA = 2;

    public ActivityHomeBinding binding;
    public final List<BizProductListResult> products = new ArrayList<>();
    public ProductAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the requests below so that they carry the stored token.
        SessionManager.start();
        binding = new ActivityHomeBinding(this);
        // The adapter must exist before refreshData, because ProductListObserver keeps it and
        // notifies it when the reply arrives.
        adapter = new ProductAdapter(products);
        adapter.setOnItemClickListener(new ProductClickListener(this));
        binding.rvProducts.setAdapter(adapter);
        binding.tvSignIn.setOnClickListener(v -> request(api().signIn(), new HomeSignInObserver(this)));
        binding.tvPointsDetails.setOnClickListener(v ->
                startActivityForResult(new Intent(this, PointsDetailsActivity.class), REQUEST_POINTS));
        binding.tvPersonalData.setOnClickListener(v ->
                startActivityForResult(new Intent(this, PersonalDataActivity.class), REQUEST_PERSONAL_DATA));
        binding.tvRecords.setOnClickListener(v -> startActivity(new Intent(this, ExchangeRecordActivity.class)));
        binding.tvRules.setOnClickListener(v -> startActivity(new Intent(this, ExchangeRulesActivity.class)));
        binding.tvLogout.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.logout_confirm)
                .setPositiveButton(R.string.confirm, new LogoutClickListener(this))
                .setNegativeButton(R.string.cancel, new NoOpClickListener(this))
                .show());
        // true loads both the member's header and the products.
        refreshData(true);
    }

    /**
     * Reloads the products, and with all the member's header too.
     */
    public void refreshData(boolean all) {
        // For example, refreshData(false) sends only product/list and leaves the header as shown.
        if (all) {
            request(api().personalData(), new PersonalDataObserver(this));
        }
        request(api().productList(), new ProductListObserver(this, products, adapter));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns, or returns with no intent, leave the header unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_POINTS) {
            // The points screen returns its total under "totalIntegral".
            binding.tvIntegration.setText(data.getStringExtra("totalIntegral"));
        } else if (requestCode == REQUEST_PERSONAL_DATA) {
            // The personal data screen returns the name under "data".
            binding.tvUserName.setText(data.getStringExtra("data"));
        }
    }

    /**
     * Reaches this screen from the product list's redeem button (RedeemClickListener).
     */
    public static class ProductClickListener implements ProductAdapter.ProductItemClickListener {
        /**
         * Kept so that the listener can reach this screen's state and start other screens from it.
         */
        public final HomeActivity activity;

        public ProductClickListener(HomeActivity activity) {
            this.activity = activity;
        }
    }
}
