/*
 * Finishes logout on HomeActivity. On a 200 code it clears the stored login flag through AppPaths,
 * opens LoginActivity and finishes the home screen.
 */
package app.exchange;

import android.content.Intent;
import android.util.Log;

import com.talnodex.benefitexchange.HomeActivity;
import com.talnodex.benefitexchange.LoginActivity;
import com.talnodex.benefitexchange.MyApplication;

import app.network.BaseResult;

import util.ResponseChecker;

import androidx.appcompat.widget.ToastUtils;

import app.storage.AppPaths;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 注销登录观察者
 * 处理接口返回数据
 */
public class HomeLogoutObserver implements Observer {
    public  final HomeActivity activity;

    public HomeLogoutObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {}

    @Override
    public void onNext(Object o) {
        BaseResult baseResult = (BaseResult) o;
        int code = ResponseChecker.check(baseResult, "http返回：");
        if (code == 200) {
            // The flag is cleared before navigating, so any later read of login_state sees the
            // user as logged out.
            AppPaths.putBoolean("login_state", false);
            Intent intent = new Intent(activity, LoginActivity.class);
            // finish runs after startActivity, so the login screen is already requested when home
            // closes.
            activity.startActivity(intent);
            //关闭当前页面
            activity.finish();
        } else {
            // On failure the message goes to ToastUtils.show; a 401 also opens login.
            ToastUtils.show(baseResult.getMsg());
            if (baseResult.getCode() == 401) {
                MyApplication.instance.openLoginActivity(activity);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Log.i("http返回：", "onError");
    }

    @Override
    public void onComplete() {
        Log.i("http返回：", "onComplete");
    }
}
