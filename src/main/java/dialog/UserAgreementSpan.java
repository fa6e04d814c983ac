/*
 * Same opening behaviour as PrivacyPolicySpan, pointed at the user-agreement page by overriding
 * only page().
 */
package dialog;

import android.app.Activity;
import android.widget.TextView;

import com.talnodex.benefitexchange.R;

/**
 * Opens the user agreement that the backend serves.
 */
public class UserAgreementSpan extends PrivacyPolicySpan {

    public UserAgreementSpan(Activity activity, TextView content) {
        super(activity, content);
    }

    @Override
    protected int page() {
        return R.string.page_user_agreement;
    }
}
