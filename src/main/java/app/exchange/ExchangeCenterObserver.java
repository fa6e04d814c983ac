/*
 * Fills an ExchangeCenterActivity with a product's exchange rules once the request returns. On a
 * 200 code it loads the poster through Glide, falling back to a default mipmap, and sets the title
 * and name text. It then replaces the activity's ruleList and tells ruleAdapter to redraw. The
 * status comes from ResponseChecker.check, and the data is cast to ProductExchangeRules, so the
 * request must return that type.
 */
package app.exchange;

import android.util.Log;

import com.bumptech.glide.Glide;
import com.talnodex.benefitexchange.ExchangeCenterActivity;
import com.talnodex.benefitexchange.R;
import com.talnodex.benefitexchange.entity.ProductExchangeRules;

import app.network.BaseResult;

import util.ResponseChecker;

import androidx.appcompat.widget.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 交换中心弹窗观察者
 * 处理接口返回的对象
 */
public class ExchangeCenterObserver implements Observer {
    public final ExchangeCenterActivity activity;

    public ExchangeCenterObserver(ExchangeCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {}

    @Override
    public void onNext(Object o) {
        BaseResult baseResult = (BaseResult) o;
        int code = ResponseChecker.check(baseResult, "http返回：");
        if (code == 200) {
            ProductExchangeRules productExchangeRules = (ProductExchangeRules) baseResult.getData();
            // A null data object leaves every view as it was.
            if (productExchangeRules == null) {
                return;
            }
//1.海报图
            Glide.with(activity)
                    .load(productExchangeRules.getUrl())
                    .error(R.mipmap.ic_poster)
                    .into(activity.binding.ivPoster);
//2.标题文本
            activity.binding.tvTitle.setText(productExchangeRules.getTitle());
//3 .描述文本
            activity.binding.tvName.setText(productExchangeRules.getName());
//4.规则数据
            List<String> list = productExchangeRules.getRuleList();
            // A null or empty rule list returns after poster, title and name are set but before
            // ruleList is touched, so rules from an earlier response stay on screen.
            if (list == null || list.isEmpty()) {
                return;
            }
            // Clearing and refilling keeps the same list object, and the adapter is told to redraw
            // only after the change is complete.
            activity.ruleList.clear();
            activity.ruleList.addAll(list);
            activity.ruleAdapter.notifyDataSetChanged();
        } else {
            // Non-200 codes pass the server message to ToastUtils.show.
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
