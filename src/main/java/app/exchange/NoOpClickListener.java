/*
 * Dialog click listener that does nothing for any button; the activity passed in is not stored.
 */
package app.exchange;

import android.content.DialogInterface;

import com.talnodex.benefitexchange.HomeActivity;

/**
 * 弹窗空点击事件
 */
public class NoOpClickListener implements DialogInterface.OnClickListener {
    public NoOpClickListener(HomeActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
