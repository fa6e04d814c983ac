/*
 * Submits the exchange once the user confirms in the dialog built by ExchangeConfirmObserver. It
 * reads the activity and product from that observer and sends the product id as a multipart part.
 * The response goes to a new ExchangeResultObserver. Cancel does nothing.
 */
package app.exchange;

import com.talnodex.benefitexchange.HomeActivity;
import com.talnodex.benefitexchange.entity.BizProductListResult;

import app.network.BenefitApi;
import app.network.RetrofitClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import popup.DialogHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * 确认兑换后提交兑换请求
 */
public class ExchangeRequestCallback implements DialogHelper.DialogCallback {
    public final ExchangeConfirmObserver observer;

    public ExchangeRequestCallback(ExchangeConfirmObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onCancel() {}

    @Override
    public void onConfirm() {
        HomeActivity activity = observer.activity;
        BizProductListResult result = observer.result;
        // Fields go into a map first. Each value then becomes a multipart/form-data RequestBody
        // under the same key, and a null value is sent as an empty string.
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", String.valueOf(result.getId()));
        BenefitApi api = RetrofitClient.getInstance().retrofit.create(BenefitApi.class);
        TreeMap<String, RequestBody> bodyMap = new TreeMap<>();
        for (String key : map.keySet()) {
            MediaType type = MediaType.parse("multipart/form-data");
            String value;
            if (map.get(key) == null) {
                value = "";
            } else {
                value = map.get(key);
            }
            bodyMap.put(key, RequestBody.create(type, value));
        }
        // The request runs on the io scheduler, and the result arrives on the Android main thread,
        // where the observer changes views.
        api.exchangeProduct(bodyMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExchangeResultObserver(activity, result));
    }
}
