/*
 * Shows the settings screen from R.xml.settings_main and watches the default SharedPreferences for
 * changes. When the vehicle-list or favourites-list image switch is turned on while
 * StaticObjects.memoryAvailable is at most 100, it opens a SettingsWarning dialog tagged with the
 * changed key. The listener is registered in onCreate and onResume and removed in onPause, so
 * changes made while paused are not handled. updatePreference turns a switch back off on the
 * displayed screen.
 */
package com.jalrelix.gta_database.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;

import com.jalrelix.gta_database.GTA_V_Manual;
import com.jalrelix.gta_database.R;
import com.jalrelix.gta_database.dialogs.SettingsWarning;
import com.jalrelix.gta_database.utils.StaticObjects;

public class Settings_Fragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    ListPreference listPreference;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_main);
        PreferenceManager.getDefaultSharedPreferences(GTA_V_Manual.getAppContext()).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Keys are compared against string resources, so they must match the keys in
        // settings_main; both branches run the same check, each for its own switch.
        if(key.equals(GTA_V_Manual.getAppContext().getResources().getString(R.string.pref_key_show_images_in_vehicle_list))) {
            if(StaticObjects.memoryAvailable <= 100) {
                // The default of true applies only if the key has no stored value. The warning
                // appears only when the switch ends up on, not when it is turned off.
                boolean b = sharedPreferences.getBoolean(key, true);
                if (b) {
                    SettingsWarning dialogFragment = new SettingsWarning();
                    // The key is passed on so the dialog knows which switch it concerns.
                    dialogFragment.setKey(key);
                    dialogFragment.show(getActivity().getFragmentManager(), "Warning");
                }
            }
        }
        if(key.equals(GTA_V_Manual.getAppContext().getResources().getString(R.string.pref_key_show_images_in_favourites_vehicle_list))) {
            if(StaticObjects.memoryAvailable <= 100) {
                boolean b = sharedPreferences.getBoolean(key, true);
                if (b) {
                    SettingsWarning dialogFragment = new SettingsWarning();
                    dialogFragment.setKey(key);
                    dialogFragment.show(getActivity().getFragmentManager(), "Warning");
                }
            }
        }
    }

    public void updatePreference(String key) {
        // The key must name a SwitchPreference on this screen; otherwise findPreference returns
        // null or the cast fails.
        SwitchPreference pref = (SwitchPreference) findPreference(key);
        pref.setChecked(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with registering again in onResume.
        PreferenceManager.getDefaultSharedPreferences(GTA_V_Manual.getAppContext()).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        PreferenceManager.getDefaultSharedPreferences(GTA_V_Manual.getAppContext()).registerOnSharedPreferenceChangeListener(this);
    }

}
