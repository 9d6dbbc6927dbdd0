/*
 * Favourites screen with two tabs, vehicles and cheats, that swap fragments in one container and
 * show an underline view only under the active label. It sets StaticObjects.sqs to new criteria
 * matching only vehicles whose favourite value is exactly 1; Cars_Activity later sets
 * StaticObjects.sqs back to sqsVehicle if that is set. Matching cheat criteria are kept in
 * sqsCheats and handed to the Cheats_Fragment when its tab is opened. On large screens the tab bar
 * is resized to the screen width minus 260dp, and the ad, drawer and ad counter work as on the
 * other screens.
 */
package com.jalrelix.gta_database.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jalrelix.gta_database.GTA_V_Manual;
import com.jalrelix.gta_database.R;
import com.jalrelix.gta_database.database.SearchParameter;
import com.jalrelix.gta_database.database.SearchQuerySettings;
import com.jalrelix.gta_database.database.SearchQuerySettingsCheats;
import com.jalrelix.gta_database.dialogs.FavouritesFilter;
import com.jalrelix.gta_database.fragments.Cars_Fragment_ListView;
import com.jalrelix.gta_database.fragments.Cheats_Fragment;
import com.jalrelix.gta_database.onClickListener.NavigationItemSelectedListener;
import com.jalrelix.gta_database.utils.StaticObjects;

public class Favourites_Activity extends AppCompatActivity {

    /**
     * The same vehicle and cheat fragment instances are reused on each tab switch.
     */
    Cars_Fragment_ListView cflw;
    /**
     * Favourite-cheat criteria, given to cf only when the cheats tab is tapped.
     */
    SearchQuerySettingsCheats sqsCheats;
    Cheats_Fragment cf;

    /**
     * Tab labels and the underline views below them; exactly one underline is visible at a time.
     */
    TextView vehicles, cheats;
    View vehicles_view, cheats_view;
    LinearLayout linlayout;

    NavigationView navigationViewItem;
    AdView bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites);
        Toolbar toolbar_favourites = (Toolbar) findViewById(R.id.toolbar_favourites);
        setSupportActionBar(toolbar_favourites);

        //BANNER AD
        bannerAd = (AdView) findViewById(R.id.favourites_activity_adBanner);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        bannerAd.loadAd(adRequest);


        // DRAWERLAYOUT
        DrawerLayout drawer_favourites = (DrawerLayout) findViewById(R.id.drawer_layout_favourites);

        // SET NAVIGATION DRAWER ONLY IF THE LAYOUT HAS ONE
        if(drawer_favourites != null) {

            ActionBarDrawerToggle toggle_cheats = new ActionBarDrawerToggle(this, drawer_favourites, toolbar_favourites, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer_favourites.setDrawerListener(toggle_cheats);
            toggle_cheats.syncState();

            // NAVIGATION DRAWER
            NavigationView navigationView_favourites = (NavigationView) findViewById(R.id.nav_view_favourites);
            navigationView_favourites.setNavigationItemSelectedListener(new NavigationItemSelectedListener(this, drawer_favourites, R.id.nav_favourites));
            navigationViewItem = navigationView_favourites;
            itemSelected();
        }


        cflw = new Cars_Fragment_ListView();
        cf = new Cheats_Fragment();

        // SEARCH CRITERIA - GET ALL FAVOURITE VEHICLES
        StaticObjects.sqs = new SearchQuerySettings();
        // Favourite value must equal 1 exactly.
        StaticObjects.sqs.getIsFavorite().setValueInt(1);
        StaticObjects.sqs.getIsFavorite().setSearchParameter(SearchParameter.EXACTLY_LIKE);

        // SEARCH CRITERIA - GET ALL FAVOURITE CHEATS
        sqsCheats = new SearchQuerySettingsCheats();
        sqsCheats.getIsFavorite().setValueInt(1);
        sqsCheats.getIsFavorite().setSearchParameter(SearchParameter.EXACTLY_LIKE);


        vehicles_view = findViewById(R.id.app_bar_favourites_view_vehicles);
        cheats_view = findViewById(R.id.app_bar_favourites_view_cheats);

        vehicles = (TextView) findViewById(R.id.app_bar_favourites_textview_vehicles);
        cheats = (TextView) findViewById(R.id.app_bar_favourites_textview_cheats);

        //SETTING LINLAYOUT SIZE IF WE HAVE A TABLET
        if(GTA_V_Manual.is_sw600dp()==true) {

            linlayout = (LinearLayout) findViewById(R.id.app_bar_favourites_linlaout);

            // Example: screenWidthDp 960 at density 2.0 gives (960 - 260) * 2.0 = 1400 pixels; the
            // cast drops any fraction.
            ViewGroup.LayoutParams params = linlayout.getLayoutParams();

            // The width beside the 260dp navigation list, converted from dp to pixels.
            params.width = (int) ((getResources().getConfiguration().screenWidthDp - 260) * getResources().getDisplayMetrics().density);

            // Setting the params back makes the view apply the new width.
            linlayout.setLayoutParams(params);
        }

        // On a restore the manager re-adds the previous fragment itself, so only the underline is
        // set to match it.
        if(savedInstanceState != null) {

            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_favourites_fragment_container);
            // MARK THE TAB OF THE RESTORED FRAGMENT
            if( fragment instanceof  Cheats_Fragment) {
                vehicles_view.setVisibility(View.INVISIBLE);
                cheats_view.setVisibility(View.VISIBLE);
            }
            else {
                vehicles_view.setVisibility(View.VISIBLE);
                cheats_view.setVisibility(View.INVISIBLE);
            }
        }
        else {
            //LOAD FAVOURITE VEHICLE LIST FIRST
            getSupportFragmentManager().beginTransaction().replace(R.id.content_favourites_fragment_container, cflw).commit();
            vehicles_view.setVisibility(View.VISIBLE);
            cheats_view.setVisibility(View.INVISIBLE);
        }

        vehicles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Vehicles tab shows cflw, which keeps using the favourite criteria set above.
                getSupportFragmentManager().beginTransaction().replace(R.id.content_favourites_fragment_container, cflw).commit();
                cheats_view.setVisibility(View.INVISIBLE);
                vehicles_view.setVisibility(View.VISIBLE);
            }
        });

        cheats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().beginTransaction().replace(R.id.content_favourites_fragment_container, cf).commit();
                // commit only schedules the transaction, so the criteria are in place before the
                // fragment is attached.
                cf.setSearchQuerySettings(sqsCheats);
                cheats_view.setVisibility(View.VISIBLE);
                vehicles_view.setVisibility(View.INVISIBLE);
            }
        });
    }




    @Override
    public void onBackPressed() {

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_favourites);

        if(drawer != null) {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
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
        saveAdViewCounter();
    }

    @Override
    public void onPause() {

        if(bannerAd != null){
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


    // SHOWS THE FAVOURITES FILTER DIALOG
    public void onFavouritesFilterClick(View v) {

        // Shows the filter as a dialog tagged "Info" in the support fragment manager.
        DialogFragment favourites_dialog_fragment = new FavouritesFilter();

        favourites_dialog_fragment.show(getSupportFragmentManager(), "Info");
    }

    public void itemSelected()
    {
        if(navigationViewItem != null) {
            //MARK THIS SCREEN'S ITEM AS CHECKED
            navigationViewItem.getMenu().findItem(R.id.nav_favourites).setChecked(true);
        }
    }

    /**
     * Commits synchronously to the preferences file and key that GTA_V_Manual reads when the app
     * starts.
     */
    public void saveAdViewCounter(){
        SharedPreferences settings = this.getSharedPreferences(getResources().getString(R.string.sharedPreferencesName),MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(getResources().getString(R.string.adViewCounter), StaticObjects.adCounter);
        editor.commit();
    }
}
