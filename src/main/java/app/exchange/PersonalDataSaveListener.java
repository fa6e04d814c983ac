/*
 * Implements SaveCallback for PersonalDataActivity and keeps a reference to that activity in a
 * final field.
 */
package app.exchange;

import com.talnodex.benefitexchange.PersonalDataActivity;

import app.dialog.SaveDialog.SaveCallback;

public class PersonalDataSaveListener implements SaveCallback {
    public final PersonalDataActivity activity;

    public PersonalDataSaveListener(PersonalDataActivity activity) {
        this.activity = activity;
    }
}
