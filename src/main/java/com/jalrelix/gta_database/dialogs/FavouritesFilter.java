/*
 * Lets the user narrow the favourites list to one vehicle type or one cheat platform, through a
 * spinner in an alert dialog. Which of the two sections is shown depends on the visibility of a
 * view in the hosting activity. That same section visibility later decides which search the OK
 * button runs. On OK the code builds search settings limited to favourites (isFavorite exactly 1).
 * If the favourites container currently holds the matching list fragment, it starts a background
 * task that reports to that fragment. The vehicle settings go into the shared StaticObjects.sqs;
 * the cheat settings are kept here and also handed to the cheats fragment.
 */
package com.jalrelix.gta_database.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.jalrelix.gta_database.R;
import com.jalrelix.gta_database.database.SQL_Template;
import com.jalrelix.gta_database.database.SearchParameter;
import com.jalrelix.gta_database.database.SearchQuerySettings;
import com.jalrelix.gta_database.database.SearchQuerySettingsCheats;
import com.jalrelix.gta_database.database.multithreading.AsyncCheatLoaderTask;
import com.jalrelix.gta_database.database.multithreading.AsyncSearchTask;
import com.jalrelix.gta_database.database.multithreading.CheatDataHolder;
import com.jalrelix.gta_database.database.multithreading.SearchDataHolder;
import com.jalrelix.gta_database.fragments.Cars_Fragment_ListView;
import com.jalrelix.gta_database.fragments.Cheats_Fragment;
import com.jalrelix.gta_database.utils.StaticObjects;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * This is a dialog to filter favourites
 * It searches either for one vehicle type (Entry in vehicles.type) or for one cheat platform
 */
public class FavouritesFilter extends DialogFragment {

    /**
     * Only one of these two sections is visible at a time; the OK handler reads the vehicles
     * section's visibility to pick between the vehicle search and the cheat search.
     */
    LinearLayout vehicles;
    LinearLayout cheats;

    /**
     * Built fresh on every OK press in the cheat branch.
     */
    SearchQuerySettingsCheats sqsCheats;

    /**
     * Each spinner is filled from an array whose order matches its positions, so a selected
     * position indexes straight back into that same array.
     */
    Spinner spinner_cars;
    Spinner spinner_cheats;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_favourites_filter, container, false);




        return v;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The parent is null because the builder attaches the view through setView.
        View view = inflater.inflate(R.layout.dialog_favourites_filter, null);



        /**
         * init UI stuff
         */
        spinner_cars = (Spinner)view.findViewById(R.id.dialog_favourites_filter_cars_spinner);
        spinner_cheats = (Spinner)view.findViewById(R.id.dialog_favourites_filter_cheats_spinner);

        vehicles = (LinearLayout)view.findViewById(R.id.dialog_favorites_linlayout_vehicles);
        cheats = (LinearLayout)view.findViewById(R.id.dialog_favorites_linlayout_cheats);

        // Only INVISIBLE selects the cheat section. VISIBLE or GONE on that activity view both
        // fall through to the vehicle section.
        if (getActivity().findViewById(R.id.app_bar_favourites_view_vehicles).getVisibility() == View.INVISIBLE) {
            vehicles.setVisibility(LinearLayout.GONE);
            cheats.setVisibility(LinearLayout.VISIBLE);

            // The same platform array is indexed by the spinner position in the OK handler, so its
            // order must not change between filling and reading.
            List<String> list_cheat_platforms = Arrays.asList(SQL_Template.Cheat_Entry.platform);

            spinner_cheats.setAdapter(setAdapter(list_cheat_platforms));

        } else {
            vehicles.setVisibility(LinearLayout.VISIBLE);
            cheats.setVisibility(LinearLayout.GONE);

            List<String> list_vehicle_types = Arrays.asList(SQL_Template.VehicleEntry.vehicle_types);

            spinner_cars.setAdapter(setAdapter(list_vehicle_types));
        }





        builder.setView(view)
               .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialog, int id) {

                               // This reads the section visibility that onCreateDialog set, not
                               // the activity view, to choose which search to build.
                               if (vehicles.getVisibility() == View.VISIBLE) {
                                   /**
                                    * Search algorithm for favourite vehicles
                                    * Show all favorites if the first entry is selected (case 0)
                                    * else: SQL Parameter EXACTLY_LIKE to type
                                    */
                                   StaticObjects.sqs = new SearchQuerySettings();
                                   // Assigning StaticObjects.sqs replaces the shared vehicle
                                   // settings and discards any earlier filter. The selected type
                                   // is always added, even at position 0.
                                   StaticObjects.sqs.getType().addValueString(SQL_Template.VehicleEntry.vehicle_types[spinner_cars.getSelectedItemPosition()]);
                                   // isFavorite matched exactly against 1 restricts every result
                                   // to favourites, whichever type is chosen.
                                   StaticObjects.sqs.getIsFavorite().setValueInt(1);
                                   StaticObjects.sqs.getIsFavorite().setSearchParameter(SearchParameter.EXACTLY_LIKE);

                                   // case 0
                                   if (spinner_cars.getSelectedItemPosition() != 0) {
                                       // Example: position 2 matches vehicle_types[2] exactly.
                                       // Position 0 still adds vehicle_types[0] but marks the type
                                       // IGNORED, so every favourite is returned.
                                       StaticObjects.sqs.getType().setSearchParameter(SearchParameter.EXACTLY_LIKE);
                                   } else {
                                       StaticObjects.sqs.getType().setSearchParameter(SearchParameter.IGNORED);
                                   }

                                   // The search runs only when the container currently holds the
                                   // vehicle list fragment; otherwise only StaticObjects.sqs
                                   // changes and the dialog closes.
                                   if (getActivity().getSupportFragmentManager().findFragmentById(R.id.content_favourites_fragment_container) instanceof Cars_Fragment_ListView) {
                                       Cars_Fragment_ListView cflw = (Cars_Fragment_ListView) getActivity().getSupportFragmentManager().findFragmentById(R.id.content_favourites_fragment_container);


                                       AsyncSearchTask asyncSearchTask = new AsyncSearchTask();
                                       SearchDataHolder holder = new SearchDataHolder();

                                       // The task holds the fragment only through a WeakReference,
                                       // so a pending search does not keep the fragment from being
                                       // garbage-collected.
                                       holder.listener = new WeakReference<>(cflw);
                                       holder.sqs = StaticObjects.sqs;
                                       // No order clause is passed to the task.
                                       holder.sqlOrderBy = null;

                                       asyncSearchTask.execute(holder);
                                   }
                               } else {

                                   // Unlike the vehicle branch, there is no IGNORED case here:
                                   // every spinner position, including 0, filters on that exact
                                   // platform string.
                                   sqsCheats = new SearchQuerySettingsCheats();
                                   sqsCheats.getIsFavorite().setValueInt(1);
                                   sqsCheats.getIsFavorite().setSearchParameter(SearchParameter.EXACTLY_LIKE);
                                   sqsCheats.getPlatform().addValueString(SQL_Template.Cheat_Entry.platform[spinner_cheats.getSelectedItemPosition()]);
                                   sqsCheats.getPlatform().setSearchParameter(SearchParameter.EXACTLY_LIKE);

                                   if (getActivity().getSupportFragmentManager().findFragmentById(R.id.content_favourites_fragment_container) instanceof Cheats_Fragment) {

                                       Cheats_Fragment cf = (Cheats_Fragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.content_favourites_fragment_container);

                                       // The cheats fragment receives the settings directly,
                                       // whereas the vehicle path relies on the shared
                                       // StaticObjects.sqs.
                                       cf.setSearchQuerySettings(sqsCheats);

                                       AsyncCheatLoaderTask asyncCheatLoaderTask = new AsyncCheatLoaderTask();
                                       CheatDataHolder holder = new CheatDataHolder();

                                       holder.listener = new WeakReference<>(cf);
                                       holder.sqsc = sqsCheats;
                                       holder.sqlOrderBy = null;

                                       asyncCheatLoaderTask.execute(holder);

                                   }

                               }

                               // The dialog is cancelled after either branch, including when no
                               // matching fragment was found and no search was started.
                               FavouritesFilter.this.getDialog().cancel();
                           }
                       });


        return builder.create();
    }

    /**
     * Wraps the list in an adapter that uses the platform's simple spinner layouts. Items keep the
     * list order, so spinner position i shows list element i.
     */
    public ArrayAdapter<String> setAdapter(List<String> list) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        return adapter;
    }
}
