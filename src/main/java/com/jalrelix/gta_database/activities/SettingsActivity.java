/*
 * Builds the settings screen the same way as the main screen: a toolbar, an optional drawer with
 * this screen's item checked, and back closing an open drawer first. It then either reuses the
 * Settings_Fragment that the framework restored into the container, or creates a new one and
 * commits it. Either way the instance is kept in settings_fragment, and getSettings_fragment hands
 * out that instance. The fragment step runs after the drawer setup and does not depend on whether
 * a drawer exists.
 */
package com.jalrelix.gta_database.activities;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.jalrelix.gta_database.R;
import com.jalrelix.gta_database.fragments.Settings_Fragment;
import com.jalrelix.gta_database.onClickListener.NavigationItemSelectedListener;

/**
 * Settings screen: shows Settings_Fragment, with the navigation drawer on phones.
 */
public class SettingsActivity extends AppCompatActivity
{

    /**
     * Holds whichever instance sits in the container, the restored one or the new one, so callers
     * reach the fragment actually on screen.
     */
    private Settings_Fragment settings_fragment;
    private NavigationView navigationViewItem;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar_settings = (Toolbar) findViewById(R.id.toolbar_settings);
        setSupportActionBar(toolbar_settings);

        // DRAWERLAYOUT
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_settings);

        // SET NAVIGATION DRAWER ONLY IF THE LAYOUT HAS ONE
        if(drawer != null) {

            ActionBarDrawerToggle toggle_settings = new ActionBarDrawerToggle(this, drawer, toolbar_settings, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.setDrawerListener(toggle_settings);
            toggle_settings.syncState();

            // NAVIGATION DRAWER
            navigationViewItem = (NavigationView) findViewById(R.id.nav_view_settings);
            navigationViewItem.setNavigationItemSelectedListener(new NavigationItemSelectedListener(this, drawer, R.id.nav_settings));
            itemSelected();
        }

        // Settings_Fragment is a framework PreferenceFragment, so it goes through getFragmentManager().
        // After a restore the framework has already recreated it in the container.
        if(savedInstanceState != null && getFragmentManager().findFragmentById(R.id.content_settings_fragment_container) instanceof Settings_Fragment) {
            // Reusing the restored instance keeps settings_fragment pointing at the fragment that
            // is shown; a new object created here would not be the one in the container.
            settings_fragment = (Settings_Fragment) getFragmentManager().findFragmentById(R.id.content_settings_fragment_container);
        }
        else {
            // Reached on a first start, or after a restore when the container holds something
            // else.
            settings_fragment = new Settings_Fragment();
            // commit is asynchronous, so the fragment is not yet attached when onCreate returns;
            // replace drops anything already in the container.
            getFragmentManager().beginTransaction().replace(R.id.content_settings_fragment_container, settings_fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {

        // The drawer is looked up again rather than kept in a field; on layouts without one, back
        // always goes to the default handling.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_settings);

        if(drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        else{
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        itemSelected();
    }

    public void itemSelected()
    {
        if(navigationViewItem != null) {
            //MARK THIS SCREEN'S ITEM AS CHECKED
            navigationViewItem.getMenu().findItem(R.id.nav_settings).setChecked(true);
        }
    }

    /**
     * Can return the fragment before its views exist, because the commit in onCreate runs later.
     */
    public Settings_Fragment getSettings_fragment() {
        return settings_fragment;
    }
}
