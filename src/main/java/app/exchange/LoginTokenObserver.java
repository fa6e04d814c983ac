/*
 * Stores a login result from LoginActivity. On code 200 it casts the data to LoginResult and saves
 * its token and a logged-in flag through AppPaths. It then opens HomeActivity and closes the login
 * screen. A 200 response must carry LoginResult data, which is read without a null check.
 */
package app.exchange;

import android.content.Intent;
import android.util.Log;

import com.talnodex.benefitexchange.HomeActivity;
import com.talnodex.benefitexchange.LoginActivity;
import com.talnodex.benefitexchange.entity.LoginResult;

import app.network.BaseResult;

import androidx.appcompat.widget.ToastUtils;

import app.storage.AppPaths;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 登录结果观察者
 */
public class LoginTokenObserver implements Observer {
    public final LoginActivity activity;

    public LoginTokenObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    //保存token,状态 ----跳转到首页
    @Override
    public void onNext(Object o) {
        BaseResult baseResult = (BaseResult) o;
        Log.i("http返回：", baseResult.toString());
        // The message goes to ToastUtils.show for every response, success or not.
        ToastUtils.show(baseResult.getMsg());
        if (baseResult.getCode() == 200) {//用户登录成功
//           1.保存令牌
            AppPaths.putString("token", ((LoginResult) baseResult.getData()).getToken());
//            2.标识登录状态
            AppPaths.putBoolean("login_state", true);
//            3.跳转到HomeActivity
            Intent intent = new Intent(activity, HomeActivity.class);
            // Navigation comes only after both values are stored.
            activity.startActivity(intent);
            //关闭当前页面
            activity.finish();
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
