/*
 * Cheats screen: a TabLayout over a ViewPager whose Fragment_Pager_Adapter_Cheats shows cheats for
 * one platform, chosen with the PC, PS and XBOX toolbar buttons. The platform string lives in the
 * adapter, is saved in the instance state under "platform" and is restored on re-creation, with PS
 * used on a first start. Each button builds a fresh adapter, sets its platform and attaches it to
 * the pager rather than changing the current adapter. The banner ad, the optional drawer and
 * saving StaticObjects.adCounter work as on the vehicle screen.
 */
package com.jalrelix.gta_database.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jalrelix.gta_database.R;
import com.jalrelix.gta_database.fragments.Fragment_Pager_Adapter_Cheats;
import com.jalrelix.gta_database.onClickListener.NavigationItemSelectedListener;
import com.jalrelix.gta_database.utils.StaticObjects;

public class Cheats_Activity extends AppCompatActivity
{
    /**
     * Null when the layout has no drawer; itemSelected skips the check mark then.
     */
    private NavigationView navigationViewItem;
    private AdView mAdView;

    private Fragment_Pager_Adapter_Cheats fragment_pager_adapter_cheats;
    private TabLayout tab;
    private ViewPager viewPager;

    /**
     * Kept because inside the anonymous click listeners this refers to the listener, not the
     * activity the new adapters need.
     */
    private Activity act;

    /**
     * The three platform buttons; each replaces the pager's adapter with one for its platform.
     */
    ImageButton toolbar_cheats_pc, toolbar_cheats_ps, toolbar_cheats_xbox;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheats);
        Toolbar toolbar_cheats = (Toolbar) findViewById(R.id.toolbar_cheats);
        setSupportActionBar(toolbar_cheats);

        act = this;

        //BANNER AD
        mAdView = (AdView) findViewById(R.id.cheats_activity_adBanner);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mAdView.loadAd(adRequest);

        // DRAWERLAYOUT
        DrawerLayout drawer_cheats = (DrawerLayout) findViewById(R.id.drawer_layout_cheats);

        // SET NAVIGATION DRAWER ONLY IF THE LAYOUT HAS ONE
        if(drawer_cheats != null) {

            ActionBarDrawerToggle toggle_cheats = new ActionBarDrawerToggle(this, drawer_cheats, toolbar_cheats, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer_cheats.setDrawerListener(toggle_cheats);
            toggle_cheats.syncState();

            // NAVIGATION DRAWER
            NavigationView navigationView_cheats = (NavigationView) findViewById(R.id.nav_view_cheats);
            navigationView_cheats.setNavigationItemSelectedListener(new NavigationItemSelectedListener(this, drawer_cheats, R.id.nav_cheats));
            navigationViewItem = navigationView_cheats;
            itemSelected();
        }


        toolbar_cheats_pc = (ImageButton) findViewById(R.id.button_cheats_pc);
        toolbar_cheats_ps = (ImageButton) findViewById(R.id.button_cheats_ps);
        toolbar_cheats_xbox = (ImageButton) findViewById(R.id.button_cheats_xbox);

        //Initializing the TabLayout
        tab = (TabLayout)findViewById(R.id.tablayout);

        //setting Pager Adapter for the ViewPager
        viewPager  = (ViewPager)findViewById(R.id.pager_ps);

        // The adapter builds its pages with the support fragment manager and gets the activity as
        // well.
        fragment_pager_adapter_cheats = new Fragment_Pager_Adapter_Cheats(getSupportFragmentManager(), act);
        viewPager.setAdapter(fragment_pager_adapter_cheats);

        tab.setTabGravity(TabLayout.GRAVITY_FILL);
        tab.setTabMode(TabLayout.MODE_FIXED);
        // The tabs take their pages and titles from the pager's adapter at this point.
        tab.setupWithViewPager(viewPager);

        // RESTORE THE SAVED PLATFORM, OTHERWISE START WITH PS
        if(savedInstanceState != null) {

                // Restores the platform written by onSaveInstanceState under the same "platform"
                // key.
                fragment_pager_adapter_cheats.setPlatform(savedInstanceState.getString("platform"));

        }
        else {
            // First start shows the PS cheats.
            fragment_pager_adapter_cheats.setPlatform("PS");
        }



        toolbar_cheats_pc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // The new adapter gets its platform before it is attached, so the pager never holds an
            // adapter without one.
            fragment_pager_adapter_cheats = new Fragment_Pager_Adapter_Cheats(getSupportFragmentManager(), act);
            fragment_pager_adapter_cheats.setPlatform("PC");
            viewPager.setAdapter(fragment_pager_adapter_cheats);
            }});

        toolbar_cheats_ps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment_pager_adapter_cheats = new Fragment_Pager_Adapter_Cheats(getSupportFragmentManager(), act);
                fragment_pager_adapter_cheats.setPlatform("PS");
                viewPager.setAdapter(fragment_pager_adapter_cheats);
            }});

        toolbar_cheats_xbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment_pager_adapter_cheats = new Fragment_Pager_Adapter_Cheats(getSupportFragmentManager(), act);
                fragment_pager_adapter_cheats.setPlatform("XBOX");
                viewPager.setAdapter(fragment_pager_adapter_cheats);
            }});

    }

    @Override
    public void onBackPressed() {

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_cheats);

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
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The key must match the one read in onCreate; the value is whichever adapter is current,
        // including one set by a button.
        savedInstanceState.putString("platform" ,fragment_pager_adapter_cheats.currentPlatform);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Writing on stop keeps the counter if the process is killed before onDestroy.
        saveAdViewCounter();
    }

    @Override
    public void onPause() {

        if(mAdView != null){
            // Paused before the superclass call, as on the other screens.
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if(mAdView != null){
            mAdView.resume();
        }

        // Re-checks this screen's item when the user comes back to it.
        itemSelected();
    }

    @Override
    public void onDestroy() {

        if(mAdView != null){
            mAdView.destroy();
        }
        saveAdViewCounter();
        super.onDestroy();

    }

    public void itemSelected()
    {
        if(navigationViewItem != null) {
            //MARK THIS SCREEN'S ITEM AS CHECKED
            navigationViewItem.getMenu().findItem(R.id.nav_cheats).setChecked(true);
        }
    }

    /**
     * Commits synchronously under the key GTA_V_Manual reads when the app starts.
     */
    public void saveAdViewCounter(){
        SharedPreferences settings = this.getSharedPreferences(getResources().getString(R.string.sharedPreferencesName),MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(getResources().getString(R.string.adViewCounter), StaticObjects.adCounter);
        editor.commit();
    }
}
