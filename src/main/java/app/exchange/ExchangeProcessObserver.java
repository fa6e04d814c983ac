/*
 * Fills an ExchangeProcessActivity from the free-exchange process response. On code 200 it loads
 * the poster with Glide and sets the title and the numeric code text. It then replaces the rule
 * list shown by ruleAdapter. The response is cast directly to ProductExchangeRulesTemp and its
 * code is read there, with no call to ResponseChecker.
 */
package app.exchange;

import android.util.Log;

import com.bumptech.glide.Glide;
import com.talnodex.benefitexchange.ExchangeProcessActivity;
import com.talnodex.benefitexchange.R;
import com.talnodex.benefitexchange.entity.ProductExchangeRulesTemp;

import androidx.appcompat.widget.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 免费兑换流程弹窗观察者
 * 处理接口返回的对象
 */
public class ExchangeProcessObserver implements Observer {
    public final ExchangeProcessActivity activity;

    public ExchangeProcessObserver(ExchangeProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object o) {
        ProductExchangeRulesTemp processResult = (ProductExchangeRulesTemp) o;
        Log.i("http返回：", processResult.toString());
        if (processResult.getCode() == 200) {
            ProductExchangeRulesTemp.DataBean dataBean = processResult.getData();
            // A missing data bean means nothing on screen changes.
            if (dataBean == null) {
                return;
            }
//1.海报图
            Glide.with(activity)
                    .load(dataBean.getUrl())
                    .error(R.mipmap.ic_poster)
                    .into(activity.binding.ivPoster);
//2.标题文本
            activity.binding.tvTitle.setText(dataBean.getTitle());
//3 .描述文本
            activity.binding.tvCode.setText(String.valueOf(dataBean.getCode()));
//4.规则数据
            List<String> list = dataBean.getRuleList();
            // A null or empty list returns after poster, title and code are set, leaving the
            // previous rules in ruleList.
            if (list == null || list.isEmpty()) {
                return;
            }
            // ruleList is refilled in place and the adapter is notified only afterward.
            activity.ruleList.clear();
            activity.ruleList.addAll(list);
            activity.ruleAdapter.notifyDataSetChanged();
        } else {
            // Any code other than 200 passes the message to ToastUtils.show.
            ToastUtils.show(processResult.getMsg());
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
