/*
 * Turns drawer menu selections into activity switches. The constructor stores the hosting
 * activity, its drawer and the menu id of the screen being shown, and onNavigationItemSelected
 * reads all three. The main, cars, favourites, cheats and settings items each start their activity
 * unless the selected id equals that stored id. The share item opens a plain-text share chooser on
 * every screen. The drawer is closed after every selection, even one that starts nothing.
 */
package com.jalrelix.gta_database.onClickListener;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;

import com.jalrelix.gta_database.R;
import com.jalrelix.gta_database.activities.Cars_Activity;
import com.jalrelix.gta_database.activities.Cheats_Activity;
import com.jalrelix.gta_database.activities.Favourites_Activity;
import com.jalrelix.gta_database.activities.Main_Activity;
import com.jalrelix.gta_database.activities.SettingsActivity;

/**
 * This class is used for the Drawer, to go from Activity to Activity.
 * It opens a new Activity after selection.
 *
 */
public class NavigationItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener
{

    //----------------------------------------Private Variables-----------------------------------------------

    private int currentActivity;

    /**
     * Closed at the end of every onNavigationItemSelected call, whichever branch ran.
     */
    private DrawerLayout drawer;

    /**
     * Serves as the Context for every Intent, for the string lookups and for starting activities.
     */
    private Activity act;

    //-----------------------------------------------Methods--------------------------------------------------------

    public NavigationItemSelectedListener  ( Activity act,DrawerLayout drawer, int currentActivity )
    {

       // Compared against the R.id.nav_* ids, so the caller must pass its own screen's menu id; a
       // value that matches none of them lets every item navigate.
       this.currentActivity  = currentActivity;

       this.drawer           = drawer;

       this.act              = act;

    }

    @Override
    public boolean onNavigationItemSelected ( MenuItem item )
    {

        Intent intent;

        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // The second condition stops the current screen from being started again; selecting it
        // only closes the drawer.
        if ( id == R.id.nav_main_page && currentActivity != R.id.nav_main_page )
        {

            intent = new Intent( act,Main_Activity.class );
            // With CLEAR_TOP, if the target activity is already in the task, the activities above
            // it are finished instead of a new copy being stacked.
            intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );

            act.startActivity( intent );

        }else if( id == R.id.nav_cars && currentActivity != R.id.nav_cars )
        {

            intent = new Intent( act,Cars_Activity.class );
            intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );

            act.startActivity( intent );

        }else if( id == R.id.nav_favourites && currentActivity != R.id.nav_favourites )
        {

            intent = new Intent( act,Favourites_Activity.class );
            intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );

            act.startActivity( intent );

        }else if( id == R.id.nav_cheats && currentActivity != R.id.nav_cheats )
        {

            Intent cheatsIntent = new Intent( act,Cheats_Activity.class );
            cheatsIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );

            act.startActivity( cheatsIntent );

        }else if( id == R.id.nav_settings && currentActivity != R.id.nav_settings )
        {

            // Unlike the other screens, settings gets no CLEAR_TOP flag, so it is pushed on top of
            // the current activity.
            Intent settingsIntent = new Intent(act, SettingsActivity.class);

            act.startActivity( settingsIntent );

        }else if( id == R.id.nav_share)
        {

            // labelRes is the resource id of the application label, resolved below through
            // getString to become the share subject.
            int applicationNameId = act.getApplicationInfo().labelRes;
            String appPackageName = act.getPackageName();
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT,act.getString(applicationNameId));
            String text = act.getResources().getString(R.string.massage_to_share);
            // The package name is appended straight after the resource text, so the resource has
            // to end with the prefix the link needs.
            String link = act.getResources().getString(R.string.link_to_google_play) + appPackageName;
            i.putExtra(Intent.EXTRA_TEXT, text + " " + link);
            // createChooser lets the user pick the receiving app, with the chooser title taken
            // from a string resource.
            act.startActivity(Intent.createChooser(i, act.getResources().getString(R.string.choose_share_provider)));

        }


        drawer.closeDrawer( GravityCompat.START );

        // Returning true reports the selection as handled, for the no-match case too.
        return true;
    }


}
