/*
 * Sets up the main screen's toolbar and, when the inflated layout contains a drawer, wires a
 * drawer toggle and a NavigationItemSelectedListener tied to the main-page item.
 * navigationViewItem is set only on that path, so itemSelected does nothing on layouts without a
 * drawer. onCreate and onResume both call itemSelected, which keeps the main-page item checked
 * when the screen comes back. onBackPressed looks the drawer up again and closes it if it is open
 * instead of leaving the screen.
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
import com.jalrelix.gta_database.onClickListener.NavigationItemSelectedListener;

/**
 * Launcher and main page: the app's name and icon, with the navigation drawer on phones.
 */
public class Main_Activity extends AppCompatActivity
{

    /**
     * Stays null when the layout has no drawer; itemSelected treats that null as the sign to do
     * nothing.
     */
    private NavigationView navigationViewItem;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar_main = (Toolbar) findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar_main);

        // DRAWERLAYOUT
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_main);

        // SET NAVIGATION DRAWER ONLY IF THE LAYOUT HAS ONE
        if(drawer != null) {

            ActionBarDrawerToggle toggle_main = new ActionBarDrawerToggle(this, drawer, toolbar_main, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.setDrawerListener(toggle_main);
            // syncState matches the toggle's icon to the drawer's current open or closed state
            // when the screen is first shown.
            toggle_main.syncState();

            // NAVIGATION DRAWER
            navigationViewItem = (NavigationView) findViewById(R.id.nav_view_main);
            // Passing this screen's own item id lets a tap on that item only close the drawer
            // rather than start the screen again, as the navigation tests check.
            navigationViewItem.setNavigationItemSelectedListener(new NavigationItemSelectedListener(this, drawer, R.id.nav_main_page));
            itemSelected();
        }
    }

    @Override
    public void onBackPressed() {

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_main);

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
        // Runs on every resume because tapping another drawer item may have checked that item
        // before this screen came back.
        itemSelected();
    }

    public void itemSelected()
    {
        if(navigationViewItem != null) {
            //MARK THIS SCREEN'S ITEM AS CHECKED
            navigationViewItem.getMenu().findItem(R.id.nav_main_page).setChecked(true);
        }
    }
}
