/*
 * Holds the callback interfaces that the dialog click listeners call, and a factory that builds,
 * sizes and shows a dialog without a title in a single call.
 */
package popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

public class DialogHelper {

    public interface DialogCallback {
        void onCancel();

        void onConfirm();
    }

    public interface ApplyCallback {
        void applyIntegration();
    }

    /**
     * Shows the layout as a dialog at the gravity, widthRatio of the screen wide.
     */
    public static Dialog createDialog(Activity activity, int layout, boolean cancelable, int gravity, float widthRatio) {
        Dialog dialog = new Dialog(activity);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        // Width is a share of the screen: a 1080-pixel display with widthRatio 0.8 gives 864
        // pixels, and the height follows the content.
        window.setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * widthRatio),
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }
}
