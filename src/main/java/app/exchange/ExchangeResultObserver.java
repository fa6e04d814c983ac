/*
 * Handles the exchange result on HomeActivity. A 200 with the success message lowers the shown
 * balance by the product's price and calls refreshData. It then builds a success dialog whose
 * action and close views carry an ExchangeActionCallback. Code 2000 builds a notice dialog
 * instead, and every other outcome goes to ToastUtils.show. The product is kept in a public field
 * because ExchangeActionCallback reads its ids and exchange type from this observer.
 */
package app.exchange;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnodex.benefitexchange.HomeActivity;
import com.talnodex.benefitexchange.R;
import com.talnodex.benefitexchange.entity.BizProductListResult;

import app.network.BaseResult;

import util.ResponseChecker;

import androidx.appcompat.widget.ToastUtils;

import popup.DialogHelper;
import dialog.ConfirmClickListener;
import dialog.CancelClickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 表示兑换结果观察者
 * 处理接口返回的对象
 */
public class ExchangeResultObserver implements Observer {
    public final HomeActivity activity;
    public final BizProductListResult result;

    public ExchangeResultObserver(HomeActivity activity, BizProductListResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onSubscribe(Disposable disposable) {}

    @Override
    public void onNext(Object o) {
        BaseResult baseResult = (BaseResult) o;
        // The 200 branch tests the value from ResponseChecker.check, while the 2000 branch reads
        // getCode directly.
        int code = ResponseChecker.check(baseResult, "http返回：");
        if (code == 200) {
            // Success needs code 200 and this exact message; a 200 with any other message falls
            // through to ToastUtils.show.
            if (TextUtils.equals("兑换成功", baseResult.getMsg())) {

                //1. 扣除积分，更新首页
                int integration = Integer.parseInt(activity.binding.tvIntegration.getText().toString());
                //更新积分
                integration = Math.max(0, integration - result.getIntegral());
                // The balance is parsed from the text already on screen, so that view must hold a
                // plain integer. The subtraction stops at zero: 30 shown with a price of 50 gives
                // 0, not -20.
                activity.binding.tvIntegration.setText(String.valueOf(integration));
              activity.refreshData(false);
                //2. 展示兑换成功弹窗
                String productTitle = result.getProductTitle();
                ExchangeActionCallback callback = new ExchangeActionCallback(this);
                Dialog dialog = DialogHelper.createDialog(activity, R.layout.dialog_exchange_success, true, Gravity.CENTER, 0.8F);
                dialog.setCancelable(false);
                TextView titleView = dialog.findViewById(R.id.tvSuccessTitle);
                TextView contentView = dialog.findViewById(R.id.tvSuccessContent);
                TextView actionView = dialog.findViewById(R.id.tvAction);
                ImageView iconView = dialog.findViewById(R.id.ivClose);
                titleView.setText(productTitle);
                // The content text is emptied, leaving the product title as the only text set in
                // the dialog.
                contentView.setText("");
                actionView.setOnClickListener(new ConfirmClickListener(callback, dialog));
                iconView.setOnClickListener(new CancelClickListener(callback, dialog));
                // Returning here keeps the success message from also reaching ToastUtils.show
                // below.
                return;
            }

        } else if (baseResult.getCode() == 2000) {
            // Code 2000 shows a notice dialog whose callback does nothing, and it skips ToastUtils.show.
            NoOpActionCallback callback = new NoOpActionCallback(this);
            Dialog dialog = DialogHelper.createDialog(activity, R.layout.dialog_notice, true, Gravity.CENTER, 0.8F);
            dialog.setCancelable(false);
            dialog.findViewById(R.id.ivClose).setOnClickListener(new CancelClickListener(callback, dialog));
            return;
        }
        ToastUtils.show(baseResult.getMsg());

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
