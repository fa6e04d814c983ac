/*
 * Dialog click handler that sends the logout request for HomeActivity whichever button was
 * pressed. The request runs on the io scheduler, and the result goes to HomeLogoutObserver on the
 * main thread.
 */
package app.exchange;

import android.content.DialogInterface;

import com.talnodex.benefitexchange.HomeActivity;

import app.network.BenefitApi;
import app.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 注销登录弹窗点击事件
 */
public class LogoutClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;

    public LogoutClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A new BenefitApi is created from the shared Retrofit instance on each click.
        RetrofitClient.getInstance().retrofit.create(BenefitApi.class).logout().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HomeLogoutObserver(activity));
    }
}
