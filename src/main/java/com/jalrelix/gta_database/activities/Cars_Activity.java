/*
 * Vehicle list screen: it hosts a Cars_Fragment_ListView with a banner ad, an optional navigation
 * drawer, a search box and a button that opens Vehicles_Filter_Activity. Before the fragment is
 * shown, StaticObjects.sqs is set to the saved vehicle criteria or to a new SearchQuerySettings.
 * Each non-empty change of the search text cancels the last AsyncTextSearchTask and starts a new
 * one that reports to the fragment through a weak reference. The lifecycle methods pause, resume
 * and destroy the ad and write StaticObjects.adCounter back to the private preferences file.
 */
package com.jalrelix.gta_database.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jalrelix.gta_database.GTA_V_Manual;
import com.jalrelix.gta_database.R;
import com.jalrelix.gta_database.database.SearchQuerySettings;
import com.jalrelix.gta_database.database.multithreading.AsyncTextSearchTask;
import com.jalrelix.gta_database.database.multithreading.SearchDataHolder;
import com.jalrelix.gta_database.fragments.Cars_Fragment_ListView;
import com.jalrelix.gta_database.onClickListener.NavigationItemSelectedListener;
import com.jalrelix.gta_database.utils.StaticObjects;

import java.lang.ref.WeakReference;

public class Cars_Activity extends AppCompatActivity
{

    /**
     * Target of search results; after a restore it is swapped for the fragment the manager kept,
     * so results reach the list on screen.
     */
    private Cars_Fragment_ListView cflw;
    private SearchView searchView;
    /**
     * Only the latest task is kept, so the next text change can cancel it before replacing it.
     */
    private AsyncTextSearchTask asyncTextSearch;
    private AdView bannerAd;
    /**
     * Stays null when the layout has no drawer; itemSelected checks for that.
     */
    private NavigationView navigationViewItem;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cars);
        Toolbar toolbar_cars = (Toolbar) findViewById(R.id.toolbar_cars);
        setSupportActionBar(toolbar_cars);

        //BANNER AD
        bannerAd = (AdView) findViewById(R.id.cars_activity_adBanner);
        // Ad requests from the emulator are sent as test requests.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        bannerAd.loadAd(adRequest);

        // DRAWERLAYOUT
        DrawerLayout drawer  = (DrawerLayout) findViewById(R.id.drawer_layout_cars);

        // SET NAVIGATION DRAWER ONLY IF THE LAYOUT HAS ONE
        if(drawer != null) {

            ActionBarDrawerToggle toggle_cars = new ActionBarDrawerToggle(this, drawer, toolbar_cars, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.setDrawerListener(toggle_cars);
            // Syncs the toolbar icon with the drawer's current open or closed state.
            toggle_cars.syncState();

            // NAVIGATION DRAWER
            navigationViewItem = (NavigationView) findViewById(R.id.nav_view_cars);
            navigationViewItem.setNavigationItemSelectedListener(new NavigationItemSelectedListener(this, drawer, R.id.nav_cars));
            itemSelected();

        }
        else{
            //NO DRAWER --> NO NAVIGATION ICON
            toolbar_cars.setNavigationIcon(null);
        }

        // SEARCH CRITERIA
        // REUSE THE VEHICLE SEARCH CRITERIA IF THEY ALREADY EXIST
        if(StaticObjects.sqsVehicle != null) {
            // Both names then point at one object, so criteria changed through StaticObjects.sqs
            // also change sqsVehicle.
            StaticObjects.sqs = StaticObjects.sqsVehicle;
        }
        else{
            StaticObjects.sqs = new SearchQuerySettings();
        }


        // Built first so the search listener never reads a null field.
        cflw = new Cars_Fragment_ListView();

        // AFTER A RESTORE REUSE THE EXISTING FRAGMENT, OTHERWISE ADD A NEW ONE
        if(savedInstanceState != null) {

            if(getSupportFragmentManager().findFragmentById(R.id.content_cars_fragment_container) instanceof Cars_Fragment_ListView) {
                cflw = (Cars_Fragment_ListView) getSupportFragmentManager().findFragmentById(R.id.content_cars_fragment_container);
            }
        }
        else {
            // Only on a fresh start; on a restore the fragment manager re-adds the old fragment
            // itself, and a second replace would discard it.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_cars_fragment_container, cflw).commit();
        }


        // SEARCH INTERFACE
        searchView = (SearchView) findViewById(R.id.searchbutton_cars);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // onQueryTextChange will start search
                searchView.onActionViewCollapsed();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Null or empty text starts no search and leaves a running task uncancelled.
                if (newText != null && !newText.equals("")) {

                    if(asyncTextSearch != null){
                        asyncTextSearch.cancel(true);
                    }
                    asyncTextSearch = new AsyncTextSearchTask();

                    SearchDataHolder holder = new SearchDataHolder();
                    // A weak reference lets a pending task hold the fragment without keeping it
                    // alive after the screen is gone.
                    holder.listener = new WeakReference<>(cflw);
                    holder.userInput = newText;
                    // Results of a text search are ordered by the name column, ascending.
                    holder.sqlOrderBy = "name ASC";
                    asyncTextSearch.execute(holder);

                }
                return true;
            }

        });

        // IMAGEBUTTON THAT OPENS THE VEHICLE FILTER
        ImageButton vehicle_filter_imagebutton = (ImageButton) findViewById(R.id.image_button_vehicle_filter);
        vehicle_filter_imagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVehicleFilterActivity();
            }
        });

    }

    @Override
    public void onBackPressed() {

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_cars);

        if(drawer != null) {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                // Back first closes an open drawer; only a press with the drawer closed leaves the
                // screen.
                super.onBackPressed();
            }
        }
        else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saving on stop as well as on destroy keeps the count if the process is killed while the
        // screen is in the background.
        saveAdViewCounter();
    }

    @Override
    public void onPause() {

        if(bannerAd != null){
            // The ad is paused before the superclass call and resumed after it, mirroring the
            // order of the lifecycle.
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if(bannerAd != null){
            bannerAd.resume();
        }

        // Re-checks this screen's drawer item when returning from another screen.
        itemSelected();
    }

    @Override
    public void onDestroy() {

        if(bannerAd != null){
            bannerAd.destroy();
        }

        saveAdViewCounter();
        super.onDestroy();

    }

    public void itemSelected()
    {
        if(navigationViewItem != null) {
            //MARK THIS SCREEN'S ITEM AS CHECKED
            navigationViewItem.getMenu().findItem(R.id.nav_cars).setChecked(true);
        }
    }

    public void startVehicleFilterActivity()
    {
        Intent intent = new Intent(this, Vehicles_Filter_Activity.class);
        startActivity(intent);

        //NO TRANSITION ANIMATION ON LARGE SCREENS
        if(GTA_V_Manual.is_sw600dp()==true) {
            // Must follow startActivity directly, since it applies to the transition that call
            // just started.
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Commits synchronously to the same file and key GTA_V_Manual reads at start, so the next
     * launch resumes from this count.
     */
    public void saveAdViewCounter(){
        SharedPreferences settings = this.getSharedPreferences(getResources().getString(R.string.sharedPreferencesName),MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(getResources().getString(R.string.adViewCounter), StaticObjects.adCounter);
        editor.commit();
    }
}
