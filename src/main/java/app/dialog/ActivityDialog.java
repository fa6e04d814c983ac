/*
 * A no-title dialog that collects a new user name and writes it into the personal data screen's
 * name view when OK is tapped. The server is not called here, because saving happens later through
 * SaveDialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.EditText;

import com.talnodex.benefitexchange.R;

import app.exchange.PersonalDataClickListener;

/**
 * Asks for a new user name; OK puts it on the personal data screen (not yet saved).
 */
public class ActivityDialog extends Dialog {

    /**
     * Declares no methods, so it only tags the object passed in, which the click handler casts to
     * its concrete type.
     */
    public interface ActivityCallback {
    }

    /**
     * The callback must be a PersonalDataClickListener, because OK casts it to reach the
     * activity's binding.
     */
    public ActivityDialog(Context context, ActivityCallback callback) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit_name);
        EditText input = findViewById(R.id.etName);
        // The typed text is copied as is, with no trimming, and an empty field blanks the name
        // view.
        findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            ((PersonalDataClickListener) callback).activity.binding.userNameText.setText(input.getText().toString());
            dismiss();
        });
    }
}
