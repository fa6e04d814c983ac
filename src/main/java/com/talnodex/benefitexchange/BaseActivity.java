/*
 * The base of every screen here: it builds the API, runs calls on the io thread with replies
 * delivered on the main thread, and offers helpers for trimmed text and the get-code countdown
 * button.
 */
package com.talnodex.benefitexchange;

import android.app.Activity;
import android.widget.TextView;

import app.network.BenefitApi;
import app.network.RetrofitClient;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BaseActivity extends Activity {

    public static BenefitApi api() {
        // Each call creates a new proxy, but all proxies share the one Retrofit instance, its
        // client and its token.
        return RetrofitClient.getInstance().retrofit.create(BenefitApi.class);
    }

    /**
     * Sends the call on the io thread; the observer gets the reply on the main thread.
     */
    public static <T> void request(Observable<T> call, Observer<? super T> observer) {
        // Subscribing here starts the call at once, and observeOn lets the observer touch views
        // directly.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static String text(TextView view) {
        // Leading and trailing spaces are removed, so " 138 " becomes "138".
        return view.getText().toString().trim();
    }

    /**
     * One second of a get-code button's countdown: "Ns" and the resend text.
     */
    public void showCountdown(TextView button, int seconds) {
        // For example, 59 shows "59s" followed by the code_resend text.
        button.setText(String.format("%s%s", seconds + "s", getString(R.string.code_resend)));
    }

    /**
     * The countdown is over: the button gets back its text, background and clickability.
     */
    public void restoreCodeButton(TextView button) {
        button.setText(R.string.get_code);
        button.setBackgroundResource(R.drawable.bg_code);
        button.setClickable(true);
    }
}
