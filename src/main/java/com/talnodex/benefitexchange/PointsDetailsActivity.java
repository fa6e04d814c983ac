/*
 * Shows the points total and history from points/details. pointsList is the list rendered by the
 * adapter, and PointsDetailsObserver, given this screen, handles the reply.
 */
package com.talnodex.benefitexchange;

import android.os.Bundle;

import com.talnodex.benefitexchange.databinding.ActivityPointsDetailsBinding;
import com.talnodex.benefitexchange.entity.PointsDetails;

import java.util.ArrayList;
import java.util.List;

import app.exchange.PointsDetailsObserver;
import app.list.PointsDetailsAdapter;

/**
 * The points total and its history; going back hands the total to Home.
 */
public class PointsDetailsActivity extends BaseActivity {
    public ActivityPointsDetailsBinding binding;
    public final List<PointsDetails> pointsList = new ArrayList<>();
    /**
     * The adapter wraps pointsList itself, so the rows shown are that list's contents.
     */
    public final PointsDetailsAdapter adapter = new PointsDetailsAdapter(pointsList);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityPointsDetailsBinding(this);
        binding.recyclerView.setAdapter(adapter);
        // Sent once, when the screen is created.
        request(api().pointsDetails(), new PointsDetailsObserver(this));
    }
}
