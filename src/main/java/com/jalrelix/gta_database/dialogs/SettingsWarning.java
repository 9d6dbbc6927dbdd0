/*
 * Shows a warning about a boolean preference with two buttons. The continue button only closes the
 * dialog. The undo button writes false for the preference under key to the default shared
 * preferences, then asks the settings fragment to refresh that preference. setKey must be called
 * before undo is pressed. The hosting activity must be a SettingsActivity, because the undo
 * handler casts to it.
 */
package com.jalrelix.gta_database.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrelix.gta_database.GTA_V_Manual;
import com.jalrelix.gta_database.R;
import com.jalrelix.gta_database.activities.SettingsActivity;

public class SettingsWarning extends DialogFragment {

    /**
     * Names the boolean preference that undo resets; it is null until setKey is called.
     */
    String key;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_favourites_filter, container, false);

        return v;
    }






    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_settings_warning, null);

        builder.setView(view)
                .setPositiveButton(getResources().getString(R.string.pref_warning_dialog_contiune), null);


        builder.setView(view)
                .setNegativeButton(getResources().getString(R.string.pref_warning_dialog_undo), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // commit writes the value synchronously, so updatePreference below already
                        // sees false for this key.
                        PreferenceManager.getDefaultSharedPreferences(GTA_V_Manual.getAppContext()).edit().putBoolean(key, false).commit();

                        // This cast throws ClassCastException if the dialog is shown from any
                        // other activity.
                        SettingsActivity settingsActivity = (SettingsActivity)getActivity();
                        settingsActivity.getSettings_fragment().updatePreference(key);

                    }
                });

        return builder.create();
    }

    public void setKey(String key) {
        this.key = key;
    }


}
