/*
 * Handles the reply to a reset-password code request. The server message is always toasted, and a
 * 200 status starts the resend countdown on the activity's send-code button.
 */
package app.exchange;

import android.util.Log;

import androidx.appcompat.widget.ToastUtils;

import com.talnodex.benefitexchange.ResetPasswordActivity;
import com.talnodex.benefitexchange.R;

import app.network.BaseResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ResetCodeObserver implements Observer<BaseResult> {
    public final ResetPasswordActivity activity;

    public ResetCodeObserver(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResult result) {

        Log.i("http返回：", result.toString());
        ToastUtils.show(result.getMsg());
        if (result.getCode() == 200) {
            // start the resend countdown unless one is already running
            if (!activity.isCountingDown) {
                // The flag is set before anything else, so a second 200 reply during the countdown
                // cannot post another countdown runnable.
                activity.isCountingDown = true;
                activity.binding.sendCodeText.setClickable(false);
                activity.showCountdown(activity.binding.sendCodeText, activity.countDown);
                activity.binding.sendCodeText.setBackgroundResource(R.drawable.bg_code_counting);
                // The first tick is posted 1000 ms later, after showCountdown has been given the
                // current countDown value for the button text.
                activity.handler.postDelayed(activity.countDownRunnable, 1000L);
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
