package app.exchange;

import android.content.Intent;
import android.util.Log;

import androidx.appcompat.widget.ToastUtils;

import com.talnodex.benefitexchange.HomeActivity;
import com.talnodex.benefitexchange.ResetPasswordActivity;
import com.talnodex.benefitexchange.entity.LoginResult;

import app.network.BaseResult;
import app.storage.AppPaths;
import app.storage.SessionManager;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Handles login after a password reset: a 200 stores the token and login state, starts the session
 * and opens the home screen.
 */
public class ResetLoginObserver implements Observer<BaseResult> {

    public final ResetPasswordActivity activity;

    public ResetLoginObserver(ResetPasswordActivity activity) {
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

            // The cast assumes a 200 reply always carries a LoginResult. Both values are stored
            // before the session starts and before the home screen opens; finishing then drops
            // the reset page from the back stack.
            AppPaths.putString("token", ((LoginResult) result.getData()).getToken());//保存token
            AppPaths.putBoolean("login_state", true);//保存登录状态
            SessionManager.start();
            activity.startActivity(new Intent(activity, HomeActivity.class));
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
