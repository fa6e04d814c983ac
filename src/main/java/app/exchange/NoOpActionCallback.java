/*
 * Dialog callback that ignores both cancel and confirm; the observer passed in is not kept.
 */
package app.exchange;

import popup.DialogHelper;

/**
 * 空实现的弹窗回调
 */
public class NoOpActionCallback implements DialogHelper.DialogCallback {
    public NoOpActionCallback(ExchangeResultObserver observer) {
    }

    @Override
    public void onCancel() {}

    @Override
    public void onConfirm() {}
}
