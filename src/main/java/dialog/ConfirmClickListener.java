/*
 * Click listener for a dialog's confirm control. Because dismiss() runs first, onConfirm() runs
 * with the dialog closed, and the dialog stays closed even if onConfirm() throws.
 */
package dialog;

import android.app.Dialog;
import android.view.View;

import popup.DialogHelper;

/**
 * Closes the dialog, then calls the callback's onConfirm().
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final DialogHelper.DialogCallback callback;
    public final Dialog dialog;

    public ConfirmClickListener(DialogHelper.DialogCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onConfirm();
    }
}
