/*
 * Dialog callback for the success dialog built by ExchangeResultObserver. On confirm it reads that
 * observer's product result and opens a screen with the product's id, exchange id and exchange
 * type. Cancel does nothing.
 */
package app.exchange;

import com.talnodex.benefitexchange.ExchangeCenterActivity;
import com.talnodex.benefitexchange.ExchangeProcessActivity;

import popup.DialogHelper;

/**
 * 兑换结果弹窗的兑换事件接口实现
 */
public class ExchangeActionCallback implements DialogHelper.DialogCallback {
    public final ExchangeResultObserver observer;

    public ExchangeActionCallback(ExchangeResultObserver observer) {
        this.observer = observer;
    }
    @Override
    public void onCancel() {}
    @Override
    public void onConfirm() {
        //根据兑换类型跳转：0 兑换中心，1 兑换流程
        if (observer.result.getExchangeType() == 0) {
            ExchangeCenterActivity.start(observer.activity, observer.result.getId(),observer.result.getExchangeId(), observer.result.getExchangeType());
        } else if (observer.result.getExchangeType() == 1) {
            // An exchange type other than 0 or 1 falls past both branches, so confirm then has no
            // effect.
            ExchangeProcessActivity.start(observer.activity, observer.result.getId(), observer.result.getExchangeId(),observer.result.getExchangeType());
        }
    }
}
