/*
 * Fills the points details screen from a points list reply. On status 200 it shows the total
 * integral, returns it to the caller as a string extra, and replaces the activity's list with the
 * reply's details. On 401 it sends the user to login through MyApplication. Other statuses and
 * errors leave the screen unchanged.
 */
package app.exchange;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.talnodex.benefitexchange.MyApplication;
import com.talnodex.benefitexchange.PointsDetailsActivity;
import com.talnodex.benefitexchange.entity.PointsDetails;
import com.talnodex.benefitexchange.entity.PointsListResult;

import app.network.BaseResult;
import util.ResponseChecker;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PointsDetailsObserver implements Observer<BaseResult> {
    public final PointsDetailsActivity activity;

    public PointsDetailsObserver(PointsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResult result) {
        if (ResponseChecker.check(result, "http返回：") == 200) {
            PointsListResult pointsListResult = (PointsListResult) result.getData();//得到bean对象
            if (pointsListResult != null) {//积分

                activity.binding.totalIntegralText.setText(String.valueOf(pointsListResult.getTotalIntegral()));
                // The result is set without finishing, so the total reaches the caller whenever
                // the user leaves; for example, a total of 350 goes back as the extra "350".
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("totalIntegral", String.valueOf(pointsListResult.getTotalIntegral())));
                List<PointsDetails> pointsDetailsList = pointsListResult.getIntegralDetailVOS();//得到集合

                // The list is cleared only when replacement rows exist, so a null or empty detail
                // list keeps the previous rows.
                if (pointsDetailsList != null && !pointsDetailsList.isEmpty()) {//非空
                    activity.pointsList.clear();//清空集合
                    activity.pointsList.addAll(pointsDetailsList);
                    activity.adapter.notifyDataSetChanged();
                }

            }
        } else if (result.getCode() == 401) {
            MyApplication.instance.openLoginActivity(activity);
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
