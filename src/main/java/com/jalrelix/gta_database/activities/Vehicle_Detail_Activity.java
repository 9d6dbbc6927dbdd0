/*
 * Shows one vehicle's details. It reads a vehicle id from the launching intent, or from saved
 * state on recreation, and loads the full vehicle through StaticObjects.databaseManager. It titles
 * the toolbar with the vehicle's name and, on first creation only, places an overview fragment
 * chosen by the vehicle's type string. A star button mirrors and toggles the vehicle's favourite
 * flag in both the in-memory object and the database. A banner ad follows the activity lifecycle,
 * and the shared StaticObjects.adCounter is written to shared preferences on stop and destroy.
 */
package com.jalrelix.gta_database.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jalrelix.gta_database.R;
import com.jalrelix.gta_database.fragments.Aircrafts_Overview_Fragment;
import com.jalrelix.gta_database.fragments.Boats_Overview_Fragment;
import com.jalrelix.gta_database.fragments.Cars_Overview_Fragment;
import com.jalrelix.gta_database.utils.StaticObjects;
import com.jalrelix.gta_database.utils.Vehicle;

public class Vehicle_Detail_Activity extends AppCompatActivity {

    //Data
    Vehicle vehicle;
    /**
     * On first creation this comes from the intent extra "vehicle_id"; after recreation it comes
     * from the saved key "vehicle_name", which onSaveInstanceState fills with the vehicle's id.
     */
    int vehicle_id;


    //Views & Widgets
    ImageView favourite;
    private AdView bannerAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vehicle_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_vehicle_detail);
        setSupportActionBar(toolbar);
        favourite =  (ImageView) findViewById(R.id.image_button_vehicle_favourite);

        //ActionBar Settings
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the toolbar's up arrow behave exactly like the system back button.
                Vehicle_Detail_Activity.this.onBackPressed();
            }
        });

        /**
         * This code takes care of loading the ads and showing them afterwards to the user.
         */


        bannerAd = (AdView) findViewById(R.id.vehicle_detail_activity_adBanner);//loading the banner adView
        // Requests made from an emulator receive test ads; other devices get normal ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)//loading an test add.
                .build();
        bannerAd.loadAd(adRequest);//loading the ad itself.

        // On recreation the fragment manager restores the overview fragment by itself, so only the
        // data and title are reloaded in the else branch.
        if(savedInstanceState==null) {
            // getExtras() returns null when the intent carries no extras, so this activity must
            // always be started with a "vehicle_id" int extra.
            vehicle_id = getIntent().getExtras().getInt("vehicle_id");
            vehicle = StaticObjects.databaseManager.getFullVehicle(vehicle_id);//load the vehicle object.
            getSupportActionBar().setTitle(vehicle.getNAME());
            // Matching is exact and case-sensitive: "Boat" goes to the boats fragment, "Car" or
            // "Bike" to the cars fragment, and "Helicopter" or "Plane" to the aircraft fragment.
            // Any other value, such as "boat", falls back to the cars fragment.
            if(vehicle.getTYPE().equals("Boat")) {

                Boats_Overview_Fragment boats_overview_fragment = new Boats_Overview_Fragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.content_vehicle_detail_fragment_container, boats_overview_fragment).commit();
                // commit() only schedules the transaction, so this call reaches the fragment
                // before it is attached.
                boats_overview_fragment.setIdAndLoadVehicle(vehicle_id);

            }else if(vehicle.getTYPE().equals("Car") || vehicle.getTYPE().equals("Bike")){

                Cars_Overview_Fragment cars_overview_fragment = new Cars_Overview_Fragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.content_vehicle_detail_fragment_container, cars_overview_fragment).commit();
                // Only the cars fragment is also handed the already loaded vehicle object; the
                // boats and aircraft fragments get just the id.
                cars_overview_fragment.setIdAndLoadVehicle(vehicle_id, vehicle);

            }else if(vehicle.getTYPE().equals("Helicopter") || vehicle.getTYPE().equals("Plane")){

                Aircrafts_Overview_Fragment aircrafts_overview_fragment = new Aircrafts_Overview_Fragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.content_vehicle_detail_fragment_container, aircrafts_overview_fragment).commit();
                aircrafts_overview_fragment.setIdAndLoadVehicle(vehicle_id);

            }else{

                Cars_Overview_Fragment cars_overview_fragment = new Cars_Overview_Fragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.content_vehicle_detail_fragment_container, cars_overview_fragment).commit();
                cars_overview_fragment.setIdAndLoadVehicle(vehicle_id, vehicle);
            }
        }else{
            vehicle_id = savedInstanceState.getInt("vehicle_name");
            vehicle = StaticObjects.databaseManager.getFullVehicle(vehicle_id);//load the vehicle object.
            getSupportActionBar().setTitle(vehicle.getNAME());
        }

        //Changing the favourite Button
        if(vehicle.IS_FAVORITE()){
            favourite.setImageResource(R.drawable.ic_star_gold_38dp);
        }else{
            favourite.setImageResource(R.drawable.ic_star_border_gold_38dp);

        }
        favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the in-memory flag, writes the new value to the database by
                // vehicle id, and swaps the icon, keeping all three in step.
                if(vehicle.IS_FAVORITE()){

                    vehicle.setIS_FAVORITE(false);
                    StaticObjects.databaseManager.setVehicleFavorite(vehicle.getID(), false);
                    favourite.setImageResource(R.drawable.ic_star_border_gold_38dp);


                }else{
                    vehicle.setIS_FAVORITE(true);
                    StaticObjects.databaseManager.setVehicleFavorite(vehicle.getID(), true);
                    favourite.setImageResource(R.drawable.ic_star_gold_38dp);
                }

            }
        });


    }
    @Override
    protected void onStop() {
        super.onStop();
        // The counter is saved here and again in onDestroy, so it is written even if the activity
        // is stopped without being destroyed.
        saveAdViewCounter();
    }
    @Override
    public void onPause() {
        if (bannerAd != null)
            bannerAd.pause();

        super.onPause();

    }
    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null)
            bannerAd.resume();
    }
    @Override
    public void onDestroy() {
        if (bannerAd != null)
            bannerAd.destroy();

        saveAdViewCounter();

        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Save UI state changes to the savedInstanceState.
        // This bundle will be passed to onCreate if the process is
        // killed and restarted.
        super.onSaveInstanceState(savedInstanceState);
        // Requires vehicle to be loaded. The id stored here is what onCreate reads back under the
        // same key.
        savedInstanceState.putInt("vehicle_name", vehicle.getID());
    }

    public void saveAdViewCounter(){
        // The preferences file name and key both come from string resources. commit() writes
        // synchronously on the calling lifecycle thread.
        SharedPreferences settings = getSharedPreferences(getResources().getString(R.string.sharedPreferencesName), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(getResources().getString(R.string.adViewCounter), StaticObjects.adCounter);
        editor.commit();
    }
}
