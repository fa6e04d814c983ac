/*
 * Implements ActivityCallback for PersonalDataActivity and keeps a reference to that activity in a
 * final field.
 */
package app.exchange;

import com.talnodex.benefitexchange.PersonalDataActivity;

import app.dialog.ActivityDialog.ActivityCallback;

public class PersonalDataClickListener implements ActivityCallback {
    public final PersonalDataActivity activity;

    public PersonalDataClickListener(PersonalDataActivity activity) {
        this.activity = activity;
    }
}
