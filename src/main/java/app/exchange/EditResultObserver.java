/*
 * Handles the reply to a profile edit request from PersonalDataActivity. A 200 status hands
 * resultData back to the caller under the "data" extra and closes the screen; any other status
 * only shows the server message.
 */
package app.exchange;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.widget.ToastUtils;

import com.talnodex.benefitexchange.PersonalDataActivity;

import app.network.BaseResult;
import util.ResponseChecker;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class EditResultObserver implements Observer<BaseResult> {

    public final PersonalDataActivity activity;
    public final String resultData;

    public EditResultObserver(PersonalDataActivity activity, String resultData) {
        this.activity = activity;
        this.resultData = resultData;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResult result) {

        if (ResponseChecker.check(result, "http返回：") == 200) {

            // setResult must come before finish() for the caller to receive RESULT_OK with the
            // data extra.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("data", resultData));
            ToastUtils.show(result.getMsg());
            activity.finish();
        } else {
            ToastUtils.show(result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged: the screen stays open and no toast is shown.
        Log.i("http返回：", "onError");
    }

    @Override
    public void onComplete() {
        Log.i("http返回：", "onComplete");
    }
}
