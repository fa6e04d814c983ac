/*
 * Fills the HomeActivity header from the user's personal data. On a 200 code it loads the avatar
 * through Glide with a default mipmap on failure. It sets the user name and masked phone, using a
 * fallback text when either is empty. It also sets the points balance. That balance text is what
 * ExchangeResultObserver and IntegrationAddCallback later parse and change in place, so it is
 * written as a plain integer.
 */
package app.exchange;

import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.talnodex.benefitexchange.HomeActivity;
import com.talnodex.benefitexchange.MyApplication;
import com.talnodex.benefitexchange.R;
import com.talnodex.benefitexchange.entity.PersonalDataResult;

import app.network.BaseResult;

import util.ResponseChecker;

import androidx.appcompat.widget.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 首页入口观察者
 * 处理接口返回的对象
 */
public class PersonalDataObserver implements Observer {
    public final HomeActivity activity;

    public PersonalDataObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {}

    @Override
    public void onNext(Object o) {
        BaseResult baseResult = (BaseResult) o;
        int code = ResponseChecker.check(baseResult, "http返回：");
        if (code == 200) {
            // The data is cast to PersonalDataResult, so the request behind this observer must
            // return that type.
            PersonalDataResult personalData = (PersonalDataResult) baseResult.getData();
            // A null data object leaves every header view unchanged.
            if (personalData == null) {
                return;
            }
//1.处理用户头像
            Glide.with(activity)
                    .load(personalData.getAvatar())
                    .error(R.mipmap.ic_avatar)
                    .into(activity.binding.ivAvatar);
//2. 处理用户名
            activity.binding.tvUserName.setText(TextUtils.isEmpty(personalData.getUserName()) ? "MOMO" : personalData.getUserName());
//3.处理显示隐藏手机号
            activity.binding.tvPhone.setText(TextUtils.isEmpty(personalData.getHidePhone()) ?
                    activity.getResources().getString(R.string.phone_empty) : personalData.getHidePhone());
//4.处理积分
            activity.binding.tvIntegration.setText(String.valueOf(personalData.getIntegration()));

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
