/*
 * Runs the step before an exchange on HomeActivity. When the user's personal data returns, it
 * refreshes the shown balance and builds a confirm dialog through DialogHelper.createDialog with
 * the product's price in points and the current balance. The confirm and close views get listeners
 * built around one ExchangeRequestCallback. That callback reads the activity and product back from
 * this observer's public fields to submit the exchange.
 */
package app.exchange;

import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnodex.benefitexchange.HomeActivity;
import com.talnodex.benefitexchange.R;
import com.talnodex.benefitexchange.entity.BizProductListResult;
import com.talnodex.benefitexchange.entity.PersonalDataResult;

import app.network.BaseResult;

import util.ResponseChecker;

import androidx.appcompat.widget.ToastUtils;

import popup.DialogHelper;
import dialog.ConfirmClickListener;
import dialog.CancelClickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 兑换确认观察者
 * 处理接口返回的对象
 */
public class ExchangeConfirmObserver implements Observer {
    public final HomeActivity activity;
    /**
     * Product being exchanged; its integral is the price shown in the dialog, and
     * ExchangeRequestCallback sends its id.
     */
    public final BizProductListResult result;
    public final int quantity;

    public ExchangeConfirmObserver(HomeActivity activity, BizProductListResult result, int quantity) {
        this.activity = activity;
        this.result = result;
        this.quantity = quantity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {}

    @Override
    public void onNext(Object o) {
        BaseResult baseResult = (BaseResult) o;
        int code = ResponseChecker.check(baseResult, "http返回：");
        // On 200 the fresh balance comes first and the confirm dialog after it. Other codes only
        // pass the message to ToastUtils.show.
        if (code == 200) {
            PersonalDataResult personalData = (PersonalDataResult) baseResult.getData();
            if (personalData == null) {
                return;
            }
            // The home balance is updated from the same response before the dialog is built, so
            // both show the same figure.
            activity.binding.tvIntegration.setText(String.valueOf(personalData.getIntegration()));
            String integral = String.valueOf(result.getIntegral());
            String integration = String.valueOf(personalData.getIntegration());
            ExchangeRequestCallback callback = new ExchangeRequestCallback(this);
            Dialog dialog = DialogHelper.createDialog(activity, R.layout.dialog_exchange_confirm, true, Gravity.CENTER, 0.8F);
            // Not cancelable, so the back key cannot dismiss it; leaving the dialog goes through
            // the listeners set below.
            dialog.setCancelable(false);
            TextView integralView = dialog.findViewById(R.id.tvPrice);
            TextView integrationView = dialog.findViewById(R.id.tvBalance);
            TextView confirmView = dialog.findViewById(R.id.tvConfirm);
            ImageView iconView = dialog.findViewById(R.id.ivClose);
            // The price is the points value followed directly by the unit string. The balance line
            // is the label, one space, then the figure.
            integralView.setText(String.format("%s%s", integral, integralView.getResources().getString(R.string.points_unit)));
            integrationView.setText(String.format("%s %s", integralView.getResources().getString(R.string.balance_label), integration));
            // Both listeners receive the same callback and the same dialog instance.
            confirmView.setOnClickListener(new ConfirmClickListener(callback, dialog));
            iconView.setOnClickListener(new CancelClickListener(callback, dialog));

        } else {
            ToastUtils.show(baseResult.getMsg());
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
