/*
 * Hosts the vehicle filter screen: a toolbar with four tabs (all, cars, boats, aircraft) and one
 * container whose fragment is swapped when a tab is tapped. Each category has one filter fragment
 * instance kept in a field, so switching tabs re-adds the same instance, and the active tab's
 * highlight view is hidden to mark it. onDeleteClick resets filtering by creating fresh instances
 * for every category and nulling the shared filter state in StaticObjects (sqsAll, sqsCars,
 * sqsBoats, sqsAircrafts), then shows a snackbar. A banner ad follows the lifecycle, and
 * StaticObjects.adCounter is saved to shared preferences on pause, stop and destroy.
 */
package com.jalrelix.gta_database.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jalrelix.gta_database.R;
import com.jalrelix.gta_database.fragments.Vehicle_Filter_Aircrafts_Fragment;
import com.jalrelix.gta_database.fragments.Vehicle_Filter_All_Fragment;
import com.jalrelix.gta_database.fragments.Vehicle_Filter_Boats_Fragment;
import com.jalrelix.gta_database.fragments.Vehicle_Filter_Cars_Fragment;
import com.jalrelix.gta_database.utils.StaticObjects;

/**
 * Filter Activity designed for the filtering functionality of the app.
 * Only holding a generic toolbar and a view as a placeholder. This view will be swapped based on the filter class that has been selected.
 */

public class Vehicles_Filter_Activity extends AppCompatActivity {
    Vehicle_Filter_Boats_Fragment vfbf;//the referance to the Fragment to handle the Boats.
    Vehicle_Filter_Cars_Fragment vfcf;//the referance to the Fragment to handle the Cars.
    Vehicle_Filter_Aircrafts_Fragment vfaf;//the referance to the Fragment to handle the Aircrafts.
    Vehicle_Filter_All_Fragment vfallf;//the referance to the Fragment to handle all vehicles.
    View view_car, view_boat, view_aircraft, view_all;//the different views for the acitve states.
    CoordinatorLayout co;//variable for coordinatorLayout, needed for snackbar
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehilce_filter);
        Toolbar toolbar_vehicle_filter =  (Toolbar) findViewById(R.id.toolbar_vehicle_filter);
        setSupportActionBar(toolbar_vehicle_filter);
        // New instances are made on every onCreate. After recreation the shown fragment is the one
        // the manager restored, not any of these, so tapping its tab replaces it with a fresh
        // instance.
        vfcf = new Vehicle_Filter_Cars_Fragment();
        vfbf = new Vehicle_Filter_Boats_Fragment();
        vfaf = new Vehicle_Filter_Aircrafts_Fragment();
        vfallf = new Vehicle_Filter_All_Fragment();
        co = (CoordinatorLayout) findViewById(R.id.app_bar_vehicle_filter_coordinator_layout); //making the reference to the coordinatorlayout and assign it to his variable.

        //get the views for the change of the background
        view_car = findViewById(R.id.app_bar_vehicle_filter_view_car);
        view_boat = findViewById(R.id.app_bar_vehicle_filter_view_boat);
        view_aircraft = findViewById(R.id.app_bar_vehicle_filter_view_aircraft);
        view_all = findViewById(R.id.app_bar_vehicle_filter_view_all);

        // On recreation the fragment manager has already restored the visible fragment. Only the
        // toolbar highlight is re-derived from its class.
        if(savedInstanceState!=null){
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.content_vehicle_filter_fragment_container);
            // If the container holds none of the four fragment types, for example when it is
            // empty, no highlight view is hidden and all keep their layout visibility.
            if(f instanceof Vehicle_Filter_All_Fragment){
                setViewsInToolbar(view_all);
            }else if(f instanceof Vehicle_Filter_Cars_Fragment){
                setViewsInToolbar(view_car);
            }else if(f instanceof Vehicle_Filter_Boats_Fragment){
                setViewsInToolbar(view_boat);
            }else if(f instanceof Vehicle_Filter_Aircrafts_Fragment){
                setViewsInToolbar(view_aircraft);
            }
        }else {
            // First creation always opens on the all-vehicles tab with its highlight marked.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_vehicle_filter_fragment_container, vfallf).commit();
            setViewsInToolbar(view_all);
        }
        // Keeps the soft keyboard hidden when the screen opens, even if a filter field would take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        ImageView car = (ImageView) findViewById(R.id.app_bar_vehicle_filter_imageview_car);
        ImageView boat = (ImageView) findViewById(R.id.app_bar_vehicle_filter_imageview_boat);
        ImageView plane = (ImageView) findViewById(R.id.app_bar_vehicle_filter_imageview_plane);
        // The all tab is a LinearLayout, not an ImageView like the other three, but it takes the
        // same kind of click listener.
        LinearLayout all = (LinearLayout) findViewById(R.id.app_bar_vehicle_filter_imageview_all);


        //ActionBar Settings
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar_vehicle_filter.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Vehicles_Filter_Activity.this.onBackPressed();
            }
        });

        car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight is switched immediately on the tap, while the fragment swap runs
                // once the committed transaction executes.
                setViewsInToolbar(view_car);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_vehicle_filter_fragment_container, vfcf).commit();
            }
        });
        boat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewsInToolbar(view_boat);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_vehicle_filter_fragment_container, vfbf).commit();
            }
        });
        plane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewsInToolbar(view_aircraft);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_vehicle_filter_fragment_container, vfaf).commit();
            }
        });
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewsInToolbar(view_all);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_vehicle_filter_fragment_container, vfallf).commit();
            }
        });

        /**
         * This code takes care of loading the ads and showing them afterwards to the user.
         */


        mAdView = (AdView) findViewById(R.id.vehicle_filter_activity_adBanner);//loading the banner adView
        // Same ad setup as the detail screen: emulator requests receive test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)//loading an test add.
                .build();
        mAdView.loadAd(adRequest);//loading the ad itself.



    }

    /**
     * onclick for reset functionality
     * @param v
     */
    public void onDeleteClick(View v) {

        // The reset branch is chosen by the class of the fragment currently in the container.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.content_vehicle_filter_fragment_container);

        if(f instanceof Vehicle_Filter_All_Fragment){

            // executePendingTransactions forces the removal to finish before the replacement is
            // committed. The old instance, and any filter input it held, is discarded.
            getSupportFragmentManager().beginTransaction().remove(f).commit();
            getSupportFragmentManager().executePendingTransactions();
            vfallf = new Vehicle_Filter_All_Fragment();
            // The shared filter state for this category is cleared before the fresh fragment is
            // committed. Because commit() runs later, the new fragment starts without the old
            // settings.
            StaticObjects.sqsAll = null;
            getSupportFragmentManager().beginTransaction().replace(R.id.content_vehicle_filter_fragment_container, vfallf).commit();

            //Reset rest.
            vfcf = new Vehicle_Filter_Cars_Fragment();
            vfbf = new Vehicle_Filter_Boats_Fragment();
            vfaf = new Vehicle_Filter_Aircrafts_Fragment();
            StaticObjects.sqsAircrafts = null;
            StaticObjects.sqsCars = null;
            StaticObjects.sqsBoats = null;

        }else if(f instanceof Vehicle_Filter_Cars_Fragment){

            getSupportFragmentManager().beginTransaction().remove(f).commit();
            getSupportFragmentManager().executePendingTransactions();
            vfcf = new Vehicle_Filter_Cars_Fragment();
            StaticObjects.sqsCars = null;
            getSupportFragmentManager().beginTransaction().replace(R.id.content_vehicle_filter_fragment_container, vfcf).commit();

            //Reset rest.
            vfallf = new Vehicle_Filter_All_Fragment();
            vfaf = new Vehicle_Filter_Aircrafts_Fragment();
            vfbf = new Vehicle_Filter_Boats_Fragment();
            StaticObjects.sqsAll = null;
            StaticObjects.sqsAircrafts = null;
            StaticObjects.sqsBoats = null;

        }else if(f instanceof Vehicle_Filter_Boats_Fragment){

            getSupportFragmentManager().beginTransaction().remove(f).commit();
            getSupportFragmentManager().executePendingTransactions();
            vfbf = new Vehicle_Filter_Boats_Fragment();
            StaticObjects.sqsBoats = null;
            getSupportFragmentManager().beginTransaction().replace(R.id.content_vehicle_filter_fragment_container, vfbf).commit();

            //Reset rest.
            vfallf = new Vehicle_Filter_All_Fragment();
            vfcf = new Vehicle_Filter_Cars_Fragment();
            vfaf = new Vehicle_Filter_Aircrafts_Fragment();
            StaticObjects.sqsAll = null;
            StaticObjects.sqsCars = null;
            StaticObjects.sqsAircrafts = null;

        }else{

            getSupportFragmentManager().beginTransaction().remove(f).commit();
            getSupportFragmentManager().executePendingTransactions();
            vfaf = new Vehicle_Filter_Aircrafts_Fragment();
            StaticObjects.sqsAircrafts = null;
            getSupportFragmentManager().beginTransaction().replace(R.id.content_vehicle_filter_fragment_container, vfaf).commit();

            //Reset rest.
            vfallf = new Vehicle_Filter_All_Fragment();
            vfcf = new Vehicle_Filter_Cars_Fragment();
            vfbf = new Vehicle_Filter_Boats_Fragment();
            StaticObjects.sqsAll = null;
            StaticObjects.sqsCars = null;
            StaticObjects.sqsBoats = null;

        }

        // The confirmation appears after all four categories have been reset, whichever tab was
        // active.
        createSnackbar(v);
    }

    @Override
    protected void onStop() {
        super.onStop();
        saveAdViewCounter();
    }
    @Override
    public void onPause() {
        if (mAdView != null)
            mAdView.pause();

        // Unlike the detail screen, this screen also saves the counter on pause, so it is written
        // on pause, stop and destroy.
        saveAdViewCounter();

        super.onPause();

    }
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null)
            mAdView.resume();
    }
    @Override
    public void onDestroy() {
        if (mAdView != null)
            mAdView.destroy();

        saveAdViewCounter();

        super.onDestroy();
    }

    public void saveAdViewCounter(){

        SharedPreferences settings = getSharedPreferences(getResources().getString(R.string.sharedPreferencesName), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(getResources().getString(R.string.adViewCounter), StaticObjects.adCounter);
        editor.commit();

    }
    /**
     * Changing the background of the toolbar.
     * @param v
     */
    public void setViewsInToolbar(View v){
        // All four highlight views are made visible first, then only the passed one is hidden. For
        // example, passing view_boat leaves only the boat view invisible. A view other than these
        // four would leave every highlight visible.
        view_car.setVisibility(View.VISIBLE);
        view_boat.setVisibility(View.VISIBLE);
        view_all.setVisibility(View.VISIBLE);
        view_aircraft.setVisibility(View.VISIBLE);
        v.setVisibility(View.INVISIBLE);

    }

    public void createSnackbar(View v){
        // co is null when the layout has no view with that id; the else branch then anchors the
        // snackbar to the tapped view instead.
        if (co!=null) {
            Snackbar snack = Snackbar.make(co, "Deleted All Settings", Snackbar.LENGTH_LONG)
                    .setAction("Action", null);
            snack.show();
            snack.setCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    super.onDismissed(snackbar, event);
                }
            });
        }else{
            //just to "run" if the layout isn't working.
            Snackbar snack = Snackbar.make(v, "Deleted All Settings", Snackbar.LENGTH_LONG)
                    .setAction("Action", null);
            snack.show();
            snack.setCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    super.onDismissed(snackbar, event);
                }
            });
        }

    }

}
