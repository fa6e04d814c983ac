/*
 * Handles a passed code check on LoginActivity. On code 200 it stops the countdown, marks the
 * activity as verified and starts login.
 */
package app.exchange;

import android.util.Log;

import com.talnodex.benefitexchange.LoginActivity;

import app.network.BaseResult;

import androidx.appcompat.widget.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 验证成功后开始登录
 */
public class LoginSuccessObserver implements Observer {
    public final LoginActivity activity;

    public LoginSuccessObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object o) {
        BaseResult baseResult = (BaseResult) o;
        Log.i("http返回：", baseResult.toString());
        // The message goes to ToastUtils.show for every response.
        ToastUtils.show(baseResult.getMsg());
        if (baseResult.getCode() == 200) {
            // verified is set before login() is called, so it is already true while login runs.
            activity.stopCountdown();
            activity.verified = true;
            activity.login();//开始登录
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.i("http返回：", "onError");
    }

    @Override
    public void onComplete() {
        Log.i("http返回：", "onComplete");
    }
}
