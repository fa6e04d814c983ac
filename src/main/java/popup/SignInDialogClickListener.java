/*
 * Pairs the sign-in dialog with an ApplyCallback. Dismissal comes first, so the points are applied
 * only as the dialog closes, never while it is still showing.
 */
package popup;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the sign-in dialog, then adds the points.
 */
public class SignInDialogClickListener implements View.OnClickListener {
    public final DialogHelper.ApplyCallback callback;
    public final Dialog dialog;

    public SignInDialogClickListener(DialogHelper.ApplyCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.applyIntegration();
    }
}
