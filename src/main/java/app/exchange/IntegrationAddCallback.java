/*
 * Adds sign-in points to the balance shown on HomeActivity. It reaches the activity through the
 * HomeSignInObserver and reads the points from the sign-in response it was given.
 */
package app.exchange;

import app.network.BaseResult;

import popup.DialogHelper;

/**
 * 签到积分弹窗回调：把获得的积分累加到首页显示
 */
public class IntegrationAddCallback implements DialogHelper.ApplyCallback {
    public final HomeSignInObserver homeSignInObserver;
    public final BaseResult baseResult;

    public IntegrationAddCallback(HomeSignInObserver homeSignInObserver, BaseResult baseResult) {
        this.homeSignInObserver = homeSignInObserver;
        this.baseResult = baseResult;
    }

    @Override
    public void applyIntegration() {
        int before = Integer.parseInt(homeSignInObserver.activity.binding.tvIntegration.getText().toString());
        // The response data must be an Integer: 120 on screen plus data 5 gives 125.
        int after = ((Integer) baseResult.getData()).intValue() + before;
        homeSignInObserver.activity.binding.tvIntegration.setText(String.valueOf(after));
    }
}
