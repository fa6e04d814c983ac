/*
 * Loads the general rules into an ExchangeRulesActivity. On a 200 code it turns the obtain list
 * and the use list from GeneralRulesResult into numbered text. Each text is shown in its own view
 * and copied into a static field on ToastUtils. A 401 code opens login through MyApplication;
 * other codes do nothing, and errors are only logged.
 */
package app.exchange;

import android.util.Log;

import com.talnodex.benefitexchange.ExchangeRulesActivity;
import com.talnodex.benefitexchange.MyApplication;
import com.talnodex.benefitexchange.entity.GeneralRulesResult;

import app.network.BaseResult;

import util.ResponseChecker;

import androidx.appcompat.widget.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 兑换规则弹窗观察者
 * 处理接口返回的对象
 */
public class ExchangeRulesObserver implements Observer {
    public final ExchangeRulesActivity activity;

    public ExchangeRulesObserver(ExchangeRulesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {}

    @Override
    public void onNext(Object o) {
        BaseResult baseResult = (BaseResult) o;
        int code = ResponseChecker.check(baseResult, "http返回：");
        if (code == 200) {
            GeneralRulesResult generalRulesResult = (GeneralRulesResult) baseResult.getData();
            if (generalRulesResult == null) {
                return;
            }
            List<String> list = generalRulesResult.getObtainList();
            // Numbering starts at 1 while the index is one lower, so a list of "a" and "b" becomes
            // "1.a\n2.b\n", ending with a newline.
            if (list != null && !list.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 1; i <= list.size(); i++) {
                    sb.append(i).append(".").append(list.get(i - 1)).append("\n");
                }
                // A non-empty list always yields text, so this check never skips the writes once
                // the list check has passed.
                if (sb.length() > 0) {
                    // The same text is kept in ToastUtils.obtainRules and shown on screen.
                    ToastUtils.obtainRules = sb.toString();
                    activity.binding.tvObtainRules.setText(sb.toString());
                }
            }
            // Use rules follow the same numbering, kept in ToastUtils.useRules; an empty list leaves that view
            // unchanged.
            List<String> list2 = generalRulesResult.getUesRulesList();
            if (list2 != null && !list2.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 1; i <= list2.size(); i++) {
                    sb.append(i).append(".").append(list2.get(i - 1)).append("\n");
                }
                if (sb.length() > 0) {
                    ToastUtils.useRules = sb.toString();
                    activity.binding.tvUseRules.setText(sb.toString());
                }
            }
        } else if (baseResult.getCode() == 401) {
            // No message is shown for codes other than 200 and 401.
            MyApplication.instance.openLoginActivity(activity);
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
