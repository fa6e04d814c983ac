/*
 * A no-title dialog that asks whether to save the profile. OK closes the dialog, reads the name
 * shown on the personal data screen and sends editUserName, with an EditResultObserver handling
 * the reply on the main thread.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.talnodex.benefitexchange.BaseActivity;
import com.talnodex.benefitexchange.PersonalDataActivity;
import com.talnodex.benefitexchange.R;

import app.exchange.EditResultObserver;
import app.exchange.PersonalDataSaveListener;

/**
 * Confirms saving: the shown user name is sent to the server; cancel only closes the dialog.
 */
public class SaveDialog extends Dialog {

    /**
     * Declares no methods, so it only tags the object passed in, which OK casts to its concrete
     * type.
     */
    public interface SaveCallback {
    }

    /**
     * The callback must be a PersonalDataSaveListener, because OK casts it to reach the
     * PersonalDataActivity.
     */
    public SaveDialog(Context context, SaveCallback callback) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_save);
        findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            dismiss();
            PersonalDataActivity activity = ((PersonalDataSaveListener) callback).activity;
            // This reads the view, not a stored value, so an edit made in ActivityDialog but never
            // saved is what gets sent, untrimmed.
            String userName = activity.binding.userNameText.getText().toString();
            // The observer gets the same name string, so it works with the value that was sent and
            // not whatever the view holds when the reply arrives.
            BaseActivity.request(BaseActivity.api().editUserName(userName), new EditResultObserver(activity, userName));
        });
        findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
    }
}
