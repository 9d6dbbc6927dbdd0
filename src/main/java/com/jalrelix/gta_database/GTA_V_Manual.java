/*
 * Runs once per process before any screen: it loads the ad counter and the database-copied flag
 * from a private preferences file into StaticObjects, and turns off list images on a low-memory
 * first start. It then builds the shared DatabaseManager and stores the copied flag once the
 * manager reports success. The static context, preferences and key filled in here serve
 * setDatabaseCopied and is_sw600dp, so those work only after onCreate has run.
 */
package com.jalrelix.gta_database;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import com.jalrelix.gta_database.database.DatabaseManager;
import com.jalrelix.gta_database.utils.StaticObjects;

public class GTA_V_Manual extends Application{

    /**
     * Null until onCreate sets it; getAppContext and is_sw600dp read it, so neither works before
     * the Application is created.
     */
    private static Context context;
    private static SharedPreferences settings;
    /**
     * Preference key for the copied flag, cached here so the static setDatabaseCopied needs no
     * resources.
     */
    private static String databaseCopiedResource;

    @Override
    public void onCreate() {
        super.onCreate();
        GTA_V_Manual.context = getApplicationContext();
        databaseCopiedResource = getResources().getString(R.string.databaseCopied);
        settings = this.getSharedPreferences(getResources().getString(R.string.sharedPreferencesName),MODE_PRIVATE);
        // Defaults to 0 on a fresh install; the screens write the counter back under the same key
        // when they stop or are destroyed.
        StaticObjects.adCounter = settings.getInt(getResources().getString(R.string.adViewCounter), 0);
        StaticObjects.databaseCopied = settings.getBoolean(getResources().getString(R.string.databaseCopied), false);
        // The vehicle filter's first-start mode is on exactly while the copied flag is still
        // false.
        if(StaticObjects.databaseCopied == false){
            StaticObjects.vehicle_filter_first_start = true;
        }
        else{
            StaticObjects.vehicle_filter_first_start = false;
        }

        //MEMORY CLASS UP TO 100MB: ON THE FIRST START DISABLE IMAGES IN THE VEHICLE LIST VIEWS
        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        StaticObjects.memoryAvailable = activityManager.getMemoryClass();
        // Example: memory class 96 with no copy yet turns both image settings off; 128, or any
        // start after the flag is stored, leaves the user's choice alone.
        if (activityManager.getMemoryClass() <= 100 && StaticObjects.databaseCopied==false) {

            PreferenceManager.getDefaultSharedPreferences(getAppContext()).edit().putBoolean(getResources().getString(R.string.pref_key_show_images_in_favourites_vehicle_list), false).commit();
            PreferenceManager.getDefaultSharedPreferences(getAppContext()).edit().putBoolean(getResources().getString(R.string.pref_key_show_images_in_vehicle_list), false).commit();

        }

        // Opened last, so the first-start rules above still see the old flag. Every query reads
        // this manager, and every screen can be the first one that Android recreates.
        StaticObjects.databaseManager = new DatabaseManager(this);
        if (StaticObjects.databaseCreationSuccessfull) {
            setDatabaseCopied(true);
        }
    }

    public static Context getAppContext() {
        return GTA_V_Manual.context;
    }

    public static void setDatabaseCopied(boolean value){
        // Only the first call in a process writes: it commits synchronously and sets the in-memory
        // flag, so later calls return at once.
        if(StaticObjects.databaseCopied == false) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean(databaseCopiedResource, value);
            editor.commit();
            StaticObjects.databaseCopied = true;
        }
    }

    // CHECK IF THE SIDE ACROSS THE ORIENTATION (WIDTH IN PORTRAIT, HEIGHT OTHERWISE) IS AT LEAST 600dp
    public static boolean is_sw600dp() {

        boolean isTablet = true;
        Configuration config = getAppContext().getResources().getConfiguration();

        // Starts as true and only a short side clears it; landscape with screenHeightDp 552 gives
        // false even when the width is 960.
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {

            if (config.screenWidthDp < 600) {
                isTablet = false;
            }
        } else {
            if (config.screenHeightDp < 600) {
                isTablet = false;
            }
        }
        return isTablet;
    }
}
