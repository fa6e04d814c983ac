/*
 * Reacts to a sign-in request on HomeActivity. On code 200 it builds a non-cancelable dialog
 * showing the points earned, taken from the response data. Its close icon gets a
 * SignInDialogClickListener that holds an IntegrationAddCallback for the same response. This
 * observer does not change the balance itself. Codes other than 200 show nothing, and errors are
 * only logged.
 */
package app.exchange;

import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnodex.benefitexchange.HomeActivity;
import com.talnodex.benefitexchange.R;

import app.network.BaseResult;

import util.ResponseChecker;

import popup.DialogHelper;
import popup.SignInDialogClickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 签到接口观察者
 * 处理接口返回的对象
 */
public class HomeSignInObserver implements Observer {
    public final HomeActivity activity;

    public HomeSignInObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {}

    @Override
    public void onNext(Object o) {
        BaseResult baseResult = (BaseResult) o;
        int code = ResponseChecker.check(baseResult, "http返回：");
        if (code == 200) {
            String integration = String.valueOf(baseResult.getData());
            IntegrationAddCallback callback = new IntegrationAddCallback(this, baseResult);
            Dialog dialog = DialogHelper.createDialog(activity, R.layout.dialog_sign_in, true, Gravity.CENTER, 0.8F);
            dialog.setCancelable(false);
            TextView integrationView = dialog.findViewById(R.id.tvSignPoints);
            ImageView iconView = dialog.findViewById(R.id.ivClose);
            // The points are shown with a leading plus sign: data 5 reads "+5".
            integrationView.setText(String.format("+%s", integration));
            iconView.setOnClickListener(new SignInDialogClickListener(callback, dialog));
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
