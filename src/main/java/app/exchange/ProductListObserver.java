/*
 * Receives a product list or exchange record list reply and replaces the contents of a list that a
 * RecyclerView adapter already renders. HomeActivity and ExchangeRecordActivity each pass their
 * own list and adapter, so one class serves both screens. A failing reply shows the server's
 * message, and a 401 also ends the session.
 */
package app.exchange;

import android.app.Activity;
import android.util.Log;

import androidx.appcompat.widget.ToastUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.benefitexchange.MyApplication;
import com.talnodex.benefitexchange.entity.BizProductListResult;

import java.util.List;

import app.network.BaseResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import util.ResponseChecker;

/**
 * Fills a list screen with the products or exchange records of the reply; a 401 opens login.
 */
public class ProductListObserver implements Observer<BaseResult<List<BizProductListResult>>> {
    public final Activity activity;
    /**
     * This is the adapter's own backing list, so it is changed in place and never swapped for a
     * new one.
     */
    public final List<BizProductListResult> list;
    public final RecyclerView.Adapter<?> adapter;

    public ProductListObserver(Activity activity, List<BizProductListResult> list, RecyclerView.Adapter<?> adapter) {
        this.activity = activity;
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onNext(BaseResult<List<BizProductListResult>> result) {
        if (ResponseChecker.check(result, "http返回：") == 200) {
            if (result.getData() != null) {
                // The old rows are cleared first so the reply replaces them rather than adding to
                // them. For example, 3 shown rows and a reply of 5 leave exactly 5. A successful
                // reply with null data keeps the old rows.
                list.clear();
                list.addAll(result.getData());
                // A full refresh is needed because the whole list may have changed.
                adapter.notifyDataSetChanged();
            }
        } else {
            // The toast is shown for every non-success code, 401 included, before login opens.
            ToastUtils.show(result.getMsg());
            if (result.getCode() == 401) {
                MyApplication.instance.openLoginActivity(activity);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged, and the list keeps its previous contents.
        Log.i("http返回：", "onError");
    }

    @Override
    public void onComplete() {
        Log.i("http返回：", "onComplete");
    }
}
