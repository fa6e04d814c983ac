/*
 * Shows the member's profile from user/info. Tapping the name opens ActivityDialog to change the
 * displayed name, and the save button opens SaveDialog, which sends that displayed name to the
 * server.
 */
package com.talnodex.benefitexchange;

import android.os.Bundle;

import com.talnodex.benefitexchange.databinding.ActivityPersonalDataBinding;

import app.dialog.ActivityDialog;
import app.dialog.SaveDialog;
import app.exchange.PersonalDataClickListener;
import app.exchange.PersonalDataPageObserver;
import app.exchange.PersonalDataSaveListener;

/**
 * The member's profile; the user name can be edited and saved.
 */
public class PersonalDataActivity extends BaseActivity {
    public ActivityPersonalDataBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityPersonalDataBinding(this);
        // A new dialog is built on each tap, and its listener carries this screen so the dialog
        // can write into the binding.
        binding.userNameText.setOnClickListener(v -> new ActivityDialog(this, new PersonalDataClickListener(this)).show());
        binding.btnSave.setOnClickListener(v -> new SaveDialog(this, new PersonalDataSaveListener(this)).show());
        // If a name was typed before this reply arrives, a non-empty name in the reply overwrites
        // it.
        request(api().personalData(), new PersonalDataPageObserver(this));
    }
}
