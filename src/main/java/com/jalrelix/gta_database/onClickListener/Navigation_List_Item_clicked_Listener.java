/*
 * Handles clicks in a list-based navigation menu by row position. Positions 0 to 4 open the main,
 * cars, cheats, favourites and settings activities, 5 shares the app, and any other position does
 * nothing. Whether a screen is already shown is decided from the runtime type of the stored
 * activity rather than from a menu id. Every screen switch suppresses the transition animation.
 * The adapter's row order has to match the case numbers.
 */
package com.jalrelix.gta_database.onClickListener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrelix.gta_database.R;
import com.jalrelix.gta_database.activities.Cars_Activity;
import com.jalrelix.gta_database.activities.Cheats_Activity;
import com.jalrelix.gta_database.activities.Favourites_Activity;
import com.jalrelix.gta_database.activities.Main_Activity;
import com.jalrelix.gta_database.activities.SettingsActivity;

/**
 * This Listener is used for opening Activities in the navigation. It implements the onItemClick
 * from the Drawerlayout
 *
 */

public class Navigation_List_Item_clicked_Listener implements AdapterView.OnItemClickListener
{

    //Variable for the current Activity.
    private Activity act;

    //Standard constructor
    public Navigation_List_Item_clicked_Listener( Activity act )
    {

        // Used as the Context for intents and resources, and as the object whose type the
        // instanceof checks test.
        this.act = act;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {

        Intent intent;

        // Only the row index is used; the id argument is ignored, so reordering the list rows
        // means renumbering these cases.
        switch( position )
        {

            //Main_Page
            case 0:
                // instanceof is also true for subclasses, so a subclass of Main_Activity counts as
                // already being on the main page.
                if ( !( act instanceof Main_Activity ) )
                {

                    intent = new Intent( act,Main_Activity.class );
                    intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );

                    act.startActivity(intent);
                    // overridePendingTransition(0,0) right after startActivity switches off the
                    // enter and exit animations, so the screen change looks instant.
                    act.overridePendingTransition(0,0);

                }
                break;
            //Cars
            case 1:
                if ( !(act instanceof Cars_Activity ) )
                {

                    intent = new Intent( act,Cars_Activity.class );
                    intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );

                    act.startActivity(intent);
                    act.overridePendingTransition(0,0);

                }
                break;
            //Cheats
            case 2:
                if ( !(act instanceof Cheats_Activity ) )
                {

                    intent = new Intent( act,Cheats_Activity.class );
                    intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );

                    act.startActivity(intent);
                    act.overridePendingTransition(0,0);

                }
                break;
            //Favourites
            case 3:
                if ( !(act instanceof Favourites_Activity ) )
                {

                    intent = new Intent( act,Favourites_Activity.class );
                    intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );

                    act.startActivity(intent);
                    act.overridePendingTransition(0,0);

                }
                break;
            //settings
            case 4:
                if ( !(act instanceof SettingsActivity ) )
                {

                    intent = new Intent( act,SettingsActivity.class );
                    // Here settings gets CLEAR_TOP like the other screens, so an instance already
                    // in the task is brought forward.
                    intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );

                    act.startActivity(intent);
                    act.overridePendingTransition(0,0);

                }
                break;
            //share
            case 5:
                // Share runs without any type check, so it works from every screen, the same way
                // as the drawer listener's share item.
                int applicationNameId = act.getApplicationInfo().labelRes;
                String appPackageName = act.getPackageName();
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT,act.getString(applicationNameId));
                String text = act.getResources().getString(R.string.massage_to_share);
                String link = act.getResources().getString(R.string.link_to_google_play) + appPackageName;
                i.putExtra(Intent.EXTRA_TEXT, text + " " + link);
                act.startActivity(Intent.createChooser(i, act.getResources().getString(R.string.choose_share_provider)));

                break;
            // Rows past 5, or any other position, fall through here and start nothing.
            default:
                break;

        }

    }
}
