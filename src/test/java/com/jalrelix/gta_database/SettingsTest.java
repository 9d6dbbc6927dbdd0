/*
 * Drives the settings screen and the two vehicle lists under Robolectric to check the two image
 * switches. The low-memory test taps preference rows through the settings fragment's ListView and
 * reads back the dialog fragment tagged "Warning". It then presses that dialog's buttons and
 * checks both the stored preference value and the switch state after each step. The second test
 * stores switch values, opens each list screen and sorts its rows' icons into all, some or none.
 * Both tests share the default SharedPreferences and the static fields in StaticObjects with the
 * app, so reset clears what an earlier test could leave behind.
 */
package com.jalrelix.gta_database;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;

import com.jalrelix.gta_database.activities.Cars_Activity;
import com.jalrelix.gta_database.activities.Favourites_Activity;
import com.jalrelix.gta_database.activities.SettingsActivity;
import com.jalrelix.gta_database.utils.StaticObjects;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** J15: the settings switches, the low-memory warning, and the lists following the switches. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Default preferences of the test application; the settings screen and both list screens read
     * this same store, so values written here are what they see.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    /**
     * These keys must equal the keys of the SwitchPreferences, since the test finds the switches
     * with findPreference by these same strings.
     */
    private static final String VEHICLES = "pref_key_show_images_in_vehicle_list";
    private static final String FAVOURITES = "pref_key_show_images_in_favourites_vehicle_list";

    @Before
    public void reset() {
        // Both static fields are set to null before each test, so no value left by an earlier test
        // is in place when an activity starts.
        StaticObjects.sqs = StaticObjects.sqsVehicle = null;
        // Makes AsyncTask work run at once on the calling thread, so a list's background load is
        // done by the time setup or idle returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Taps the preference in the given row as a user would, then idles so a dialog the tap shows
     * is attached; returns the fragment tagged "Warning", or null when the tap showed none.
     */
    private static DialogFragment tap(SettingsActivity a, int row) {
        // android.R.id.list is the ListView a preference fragment lays its rows in; the checks
        // below show row 0 is the vehicle-list switch and row 1 the favourites switch.
        ListView list = a.getSettings_fragment().getView().findViewById(android.R.id.list);
        list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
        // Without idling, the dialog fragment's transaction is still queued and findFragmentByTag
        // would return null even when a warning is coming.
        shadowOf(getMainLooper()).idle();
        return (DialogFragment) a.getFragmentManager().findFragmentByTag("Warning");
    }

    /**
     * Clicks one button of the warning's AlertDialog, BUTTON_POSITIVE or BUTTON_NEGATIVE, and
     * idles so the click handler and the dismissal run before the caller checks state.
     */
    private static void press(DialogFragment warning, int button) {
        ((AlertDialog) warning.getDialog()).getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void switchingImagesOnWithLowMemoryWarnsAndUndoSwitchesBackOff() {
        // the first start on this low-memory device switched both off
        assertFalse(prefs.getBoolean(VEHICLES, true));
        // With 100 the switch-on tap warns; with 101 further down it does not, so the boundary
        // lies between these two values.
        StaticObjects.memoryAvailable = 100;
        try (ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup()) {
            SettingsActivity a = c.get();
            SwitchPreference vehicles = (SwitchPreference) a.getSettings_fragment().findPreference(VEHICLES);
            SwitchPreference favourites = (SwitchPreference) a.getSettings_fragment().findPreference(FAVOURITES);
            assertEquals("Show images in vehicle list", vehicles.getTitle());
            assertEquals("Show images in favourites list", favourites.getTitle());

            // Row 0 starts off, so this tap switches it on and must show the warning.
            DialogFragment warning = tap(a, 0);
            assertTrue(warning.getDialog().isShowing());
            press(warning, DialogInterface.BUTTON_NEGATIVE); // Undo
            // Undo must put back both the stored value and the visible switch.
            assertFalse(prefs.getBoolean(VEHICLES, true));
            assertFalse(vehicles.isChecked());

            // Row 1 also starts off; Continue keeps it on in storage and on screen.
            warning = tap(a, 1);
            press(warning, DialogInterface.BUTTON_POSITIVE); // Continue
            assertTrue(prefs.getBoolean(FAVOURITES, false));
            assertTrue(favourites.isChecked());

            // The same row is now on, so this tap switches it off and the stored value turns false
            // at once, with no button pressed.
            assertNull(tap(a, 1)); // switching off: no warning
            assertFalse(prefs.getBoolean(FAVOURITES, true));

            StaticObjects.memoryAvailable = 101;
            assertNull(tap(a, 0)); // enough memory: no warning
            assertTrue(prefs.getBoolean(VEHICLES, false));
        }
    }

    /**
     * Opens the given list screen, lets its load finish, and classifies the preview icons of the
     * bound rows: "none" when no ImageView has a drawable, "all" when each one has, "some"
     * otherwise. Example: 8 rows with 8 drawables give "all". The assertion that rows exist
     * matters, since an empty list would count 0 of 0 and read as "none".
     */
    private String iconsIn(Class<? extends Activity> screen) {
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(screen).setup()) {
            shadowOf(getMainLooper()).idle();
            RecyclerView list = c.get().findViewById(R.id.vehicle_preview_recyclerview);
            assertTrue(list.getChildCount() > 0);
            int icons = 0;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (((ImageView) list.getChildAt(i).findViewById(R.id.preview_icon)).getDrawable() != null) icons++;
            }
            return icons == 0 ? "none" : icons == list.getChildCount() ? "all" : "some";
        }
    }

    @Test
    public void vehicleAndFavouritesListsShowIconsByTheirOwnSwitch() {
        // Vehicles 1 and 5 become favourites so the favourites list has rows, which iconsIn
        // requires.
        StaticObjects.databaseManager.setVehicleFavorite(1, true);
        StaticObjects.databaseManager.setVehicleFavorite(5, true);
        // commit writes synchronously, so the activity started next reads these values.
        prefs.edit().putBoolean(VEHICLES, true).putBoolean(FAVOURITES, false).commit();
        // The two blocks swap which switch is on; each list follows its own key and ignores the
        // other one.
        assertEquals("all", iconsIn(Cars_Activity.class));
        assertEquals("none", iconsIn(Favourites_Activity.class));
        prefs.edit().putBoolean(VEHICLES, false).putBoolean(FAVOURITES, true).commit();
        assertEquals("none", iconsIn(Cars_Activity.class));
        assertEquals("all", iconsIn(Favourites_Activity.class));
    }
}
