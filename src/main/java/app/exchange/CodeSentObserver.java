/*
 * Handles the response to a request for a login code on a LoginActivity. It logs the result and
 * passes its message to ToastUtils.show. When the code is 200, it starts the activity's countdown
 * on the get-code view. It works only through the activity's public countingDown flag, binding,
 * countdownSeconds, handler and countdownRunnable, so those must be set up before a response
 * arrives.
 */
package app.exchange;

import android.util.Log;

import com.talnodex.benefitexchange.LoginActivity;
import com.talnodex.benefitexchange.R;

import app.network.BaseResult;

import androidx.appcompat.widget.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 发送验证码观察者
 * 处理接口返回数据
 */
public class CodeSentObserver implements Observer {
    public final LoginActivity activity;

    public CodeSentObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {}

    @Override
    public void onNext(Object o) {
        BaseResult baseResult = (BaseResult) o;
        Log.i("http返回：", baseResult.toString());
        // The server message goes to ToastUtils.show for every response, success or not.
        ToastUtils.show(baseResult.getMsg());
        if (baseResult.getCode() == 200) {
            //发送倒计时
            if (!activity.countingDown) {
                // The flag is set before anything else, so a second 200 response during a running
                // countdown does not restart it or post a second runnable.
                activity.countingDown = true;
                // 显示倒计时
                activity.binding.tvGetCode.setClickable(false);
                activity.showCountdown(activity.binding.tvGetCode, activity.countdownSeconds);
                activity.binding.tvGetCode.setBackgroundResource(R.drawable.bg_code_counting);
                //1秒后更新倒计时
                activity.handler.postDelayed(activity.countdownRunnable, 1000L);
            }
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
