/*
 * Checks the app's start. The first test shows that the launcher intent resolves to Main_Activity
 * and that starting it leaves the database copied and open, with the expected table counts. The
 * second test calls the application's onCreate directly, once with the database marked as copied
 * and once without, under a memory class of 100. It shows the image switches are turned off only
 * on the start where nothing was copied yet. Both tests read the same preferences and
 * StaticObjects fields as the app.
 */
package com.jalrelix.gta_database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;

import com.jalrelix.gta_database.activities.Main_Activity;
import com.jalrelix.gta_database.utils.StaticObjects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J1: the launcher opens the main page, with the asset database copied and opened. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The application Robolectric created from the manifest; the second test casts it to
     * GTA_V_Manual to run onCreate again.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherOpensMainPageWithTheShippedDatabase() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher filter names any other activity.
        assertEquals(Main_Activity.class.getName(), launch.getComponent().getClassName());
        try (ActivityController<Main_Activity> controller = Robolectric.buildActivity(Main_Activity.class, launch).setup()) {
            assertEquals(app.getString(R.string.app_name), controller.get().getSupportActionBar().getTitle());
            // After a launch, both static flags and the flag stored in the app's named preferences
            // file must be true.
            assertTrue(StaticObjects.databaseCreationSuccessfull);
            assertTrue(StaticObjects.databaseCopied);
            assertTrue(app.getSharedPreferences(app.getString(R.string.sharedPreferencesName), Context.MODE_PRIVATE)
                    .getBoolean(app.getString(R.string.databaseCopied), false));
            // Row counts the opened database must hold: 8 vehicles and 15 cheats.
            assertEquals(8, count("VEHICLES"));
            assertEquals(15, count("CHEATS"));
        }
    }

    @Test
    public void lowMemorySwitchesImagesOffOnTheFirstStartOnly() {
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow ActivityManager reports a memory class of 100; the last check shows onCreate
        // stores that value in StaticObjects.memoryAvailable.
        shadowOf(activityManager).setMemoryClass(100);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        String vehicles = app.getString(R.string.pref_key_show_images_in_vehicle_list);
        String favourites = app.getString(R.string.pref_key_show_images_in_favourites_vehicle_list);

        // a later start: the database was copied, so the user's choice stays
        prefs.edit().putBoolean(vehicles, true).putBoolean(favourites, true).commit();
        ((GTA_V_Manual) app).onCreate();
        // The stored true survives, and the first-start flag for the vehicle filter stays false.
        assertTrue(prefs.getBoolean(vehicles, false));
        assertFalse(StaticObjects.vehicle_filter_first_start);

        // a first start: nothing copied yet
        app.getSharedPreferences(app.getString(R.string.sharedPreferencesName), Context.MODE_PRIVATE).edit().clear().commit();
        StaticObjects.databaseCopied = false;
        ((GTA_V_Manual) app).onCreate();
        // Both switches are now false, although they were stored true just above.
        assertFalse(prefs.getBoolean(vehicles, true));
        assertFalse(prefs.getBoolean(favourites, true));
        // On the first start the vehicle filter's first-start flag is set as well.
        assertTrue(StaticObjects.vehicle_filter_first_start);
        assertEquals(100, StaticObjects.memoryAvailable);
    }

    /**
     * Runs COUNT(*) on the given table through the app's open database and returns the single
     * value. The table name is joined into the SQL because a table name cannot be a bound
     * parameter; the callers pass only fixed names. The try-with-resources block closes the
     * cursor.
     */
    private int count(String table) {
        try (Cursor cursor = StaticObjects.databaseManager.getDb().rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
