/*
 * Builds the boat search filter screen and turns its inputs into a SearchQuerySettings kept in
 * StaticObjects.sqsBoats. The fields are bound once in onCreateView and filled from any earlier
 * saved settings, and the current state is saved again on apply, onStop and onDestroyView. Each
 * numeric filter's comparison is held only by which of three shared Drawable objects its ImageView
 * shows, and these are compared by identity. Spinner positions index straight into
 * SQL_Template.VehicleEntry arrays when the settings are built. Apply publishes the result to the
 * shared settings and restarts Cars_Activity, but only if every number parsed.
 */
package com.jalrelix.gta_database.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatDrawableManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.jalrelix.gta_database.R;
import com.jalrelix.gta_database.activities.Cars_Activity;
import com.jalrelix.gta_database.animations.Car_Description_Animations;
import com.jalrelix.gta_database.database.SQL_Template;
import com.jalrelix.gta_database.database.SearchAttribute;
import com.jalrelix.gta_database.database.SearchParameter;
import com.jalrelix.gta_database.database.SearchQuerySettings;
import com.jalrelix.gta_database.utils.StaticObjects;

import java.util.Arrays;
import java.util.List;

public class Vehicle_Filter_Boats_Fragment extends Fragment{
    View view;
    LinearLayout linlayout_general, linlayout_performance, linlayout_purchase, linlayout_other, linlayout_apply,
            linlayout_general_to_press, linlayout_performance_to_press, linlayout_purchase_to_press, linlayout_other_to_press;
    ImageView arrow_general, arrow_performance, arrow_purchase, arrow_other;
    EditText passengers, max_speed, weight, price_online, price_story, rockets_needet_to_destroy;
    Spinner spinner_manufacturers, spinner_dlc, spinner_sort_by;
    ImageView passengers_imageview, max_speed_imageview, weight_imageview, price_online_imageview,
            price_story_imageview, rockets_needed_to_destroy_imageview;
    private ImageView sortby_imageview;
    //DrawableTypes
    Drawable smaller_than, bigger_than, exactly_like;
    private Drawable ascending, descending;

    /**
     * Reset to true at the start of each createSearchQuerySettings and set to false by
     * readInEditTexts when a non-empty field fails to parse; the apply handler reads it right
     * after building the settings.
     */
    boolean createSearchQuerySettingSuccessfull = true;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container.
        view = inflater.inflate(R.layout.fragment_vehicle_filter_boats, container, false);

        // The comparison drawables are loaded once into fields; getSearchParameter,
        // setSearchParameter and onClickImageView work by == on these exact objects, so every
        // comparison icon must be set from these fields and not reloaded from resources.
        smaller_than = AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.ic_smaller_than_black_24dp);
        bigger_than = AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.ic_bigger_than_black_24dp);
        exactly_like = AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.ic_equals_black_24dp);

        ascending = AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.ic_ascending_black_24dp);
        descending = AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.ic_descending_black_24dp);

        // Must run after the drawables load, because it sets the default icons from them, and
        // before the spinner setup and the restore, which use the views it binds.
        createEditTextsETC();

        setSpinnerAdapters();

        // Restores only when earlier settings exist; otherwise the defaults from
        // createEditTextsETC stay: every comparison icon smaller-than, sort ascending and spinners
        // at position 0.
        if (StaticObjects.sqsBoats != null){
            setSearchQuerrySettingstoVehicleFilter(StaticObjects.sqsBoats);
        }

        sortby_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the sort direction; any drawable other than ascending, descending
                // included, turns into ascending.
                if (sortby_imageview.getDrawable().equals(ascending)){
                    sortby_imageview.setImageDrawable(descending);
                } else sortby_imageview.setImageDrawable(ascending);
            }
        });

        linlayout_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings are stored even when a field failed to parse; only a fully parsed
                // result is copied to the shared sqs and sqsVehicle and leads to the activity
                // switch.
                StaticObjects.sqsBoats = createSearchQuerySettings();
                if (createSearchQuerySettingSuccessfull){
                    StaticObjects.sqs = StaticObjects.sqsBoats;
                    StaticObjects.sqsVehicle = StaticObjects.sqsBoats;

                    // Cars_Aktivity öffnen
                    Intent intent = new Intent(getActivity(), Cars_Activity.class);
                    // With CLEAR_TOP, if a Cars_Activity already sits in the task, the activities
                    // above it are removed and it is brought forward; the hosting activity is also
                    // finished, so back does not return to this filter.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getActivity().finish();
                    getActivity().startActivity(intent);
                }
            }
        });

        linlayout_general_to_press.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideup_slidedown_layout(linlayout_general, arrow_general);
            }
        });

        linlayout_performance_to_press.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideup_slidedown_layout(linlayout_performance, arrow_performance);
            }
        });

        linlayout_purchase_to_press.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideup_slidedown_layout(linlayout_purchase, arrow_purchase);
            }
        });

        linlayout_other_to_press.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideup_slidedown_layout(linlayout_other, arrow_other);
            }
        });

        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saving on stop keeps the entries when the user leaves without applying, so the next
        // onCreateView can restore them.
        StaticObjects.sqsBoats = createSearchQuerySettings();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Saved again here because the views are about to be released; the same build as in onStop
        // runs on the still-bound views.
        StaticObjects.sqsBoats = createSearchQuerySettings();
    }

    public void setSpinnerAdapters(){
        // Spinner positions are used as indices into the same arrays in createSearchQuerySettings,
        // so each adapter list and its array must keep the same order and length.
        List<String> list_manufacturers = Arrays.asList(SQL_Template.VehicleEntry.manufacturers_boats);
        List<String> list_vehicleclass = Arrays.asList(SQL_Template.VehicleEntry.vehicle_classes_boats);
        List<String> list_dlc = Arrays.asList(SQL_Template.VehicleEntry.gta5_dlcs);
        // The sort spinner shows labels from a resource array, but the chosen position indexes
        // SQL_Template.VehicleEntry.vehicle_sort_by, so both arrays are paired by position.
        List<String> list_sort_by = Arrays.asList(getResources().getStringArray(R.array.vehicle_sort_by));

        spinner_manufacturers.setAdapter(setAdapter(list_manufacturers));
        spinner_dlc.setAdapter(setAdapter(list_dlc));
        spinner_sort_by.setAdapter(setAdapter(list_sort_by));

    }

    /**
     * Binds every view and sets the starting state: all six comparison icons smaller-than, sort
     * icon ascending, the general section open and the other three sections collapsed.
     */
    public void createEditTextsETC(){
        passengers = (EditText)view.findViewById(R.id.vehicle_filter_boats_fragment_edittext_passengers);
        max_speed = (EditText)view.findViewById(R.id.vehicle_filter_boats_fragment_edittext_max_speed);
        weight = (EditText)view.findViewById(R.id.vehicle_filter_boats_fragment_edittext_weight);
        price_online = (EditText)view.findViewById(R.id.vehicle_filter_boats_fragment_edittext_price_online);
        price_story = (EditText)view.findViewById(R.id.vehicle_filter_boats_fragment_edittext_price_story);
        rockets_needet_to_destroy = (EditText)view.findViewById(R.id.vehicle_filter_boats_fragment_edittext_rockets_needed_to_destroy);
        // image Buttons

        passengers_imageview = (ImageView)view.findViewById(R.id.vehicle_filter_boats_fragment_imageview_passengers);
        passengers_imageview.setImageDrawable(smaller_than);
        passengers_imageview.setOnClickListener(new imageClick());

        max_speed_imageview = (ImageView)view.findViewById(R.id.vehicle_filter_boats_fragment_imageview_max_speed);
        max_speed_imageview.setImageDrawable(smaller_than);
        max_speed_imageview.setOnClickListener(new imageClick());

        weight_imageview = (ImageView)view.findViewById(R.id.vehicle_filter_boats_fragment_imageview_weight);
        weight_imageview.setImageDrawable(smaller_than);
        weight_imageview.setOnClickListener(new imageClick());

        price_online_imageview = (ImageView)view.findViewById(R.id.vehicle_filter_boats_fragment_imageview_price_online);
        price_online_imageview.setImageDrawable(smaller_than);
        price_online_imageview.setOnClickListener(new imageClick());

        price_story_imageview = (ImageView)view.findViewById(R.id.vehicle_filter_boats_fragment_imageview_price_story);
        price_story_imageview.setImageDrawable(smaller_than);
        price_story_imageview.setOnClickListener(new imageClick());

        rockets_needed_to_destroy_imageview = (ImageView)view.findViewById(R.id.vehicle_filter_boats_fragment_imageview_rockets_needed_to_destroy);
        rockets_needed_to_destroy_imageview.setImageDrawable(smaller_than);
        rockets_needed_to_destroy_imageview.setOnClickListener(new imageClick());

        sortby_imageview = (ImageView)view.findViewById(R.id.vehicle_filter_boats_fragment_imageview_sortby);
        sortby_imageview.setImageDrawable(ascending);

        //Layouts
        linlayout_general = (LinearLayout)view.findViewById(R.id.vehicle_filter_boats_fragment_linlayout_general);
        linlayout_general.setVisibility(View.VISIBLE);

        linlayout_performance = (LinearLayout)view.findViewById(R.id.vehicle_filter_boats_fragment_linlayout_performance);
        linlayout_performance.setVisibility(View.GONE);

        linlayout_purchase = (LinearLayout)view.findViewById(R.id.vehicle_filter_boats_fragment_linlayout_purchase);
        linlayout_purchase.setVisibility(View.GONE);

        linlayout_other = (LinearLayout)view.findViewById(R.id.vehicle_filter_boats_fragment_linlayout_other);
        linlayout_other.setVisibility(View.GONE);

        //Layouts to press
        linlayout_general_to_press = (LinearLayout)view.findViewById(R.id.vehicle_filter_boats_fragment_linlayout_general_textview);
        linlayout_performance_to_press = (LinearLayout)view.findViewById(R.id.vehicle_filter_boats_fragment_linlayout_performance_textview);
        linlayout_purchase_to_press = (LinearLayout)view.findViewById(R.id.vehicle_filter_boats_fragment_linlayout_purchase_textview);
        linlayout_other_to_press = (LinearLayout)view.findViewById(R.id.vehicle_filter_boats_fragment_linlayout_other_textview);

        //Arrows
        arrow_general = (ImageView)view.findViewById(R.id.vehicle_filter_boats_fragment_general_arrow);
        arrow_performance = (ImageView)view.findViewById(R.id.vehicle_filter_boats_fragment_performance_arrow);
        arrow_purchase = (ImageView)view.findViewById(R.id.vehicle_filter_boats_fragment_purchase_arrow);
        arrow_other = (ImageView)view.findViewById(R.id.vehicle_filter_boats_fragment_other_arrow);

        //Apply
        linlayout_apply = (LinearLayout)view.findViewById(R.id.vehicle_filter_boats_fragment_linlayout_apply);

        spinner_manufacturers = (Spinner)view.findViewById(R.id.vehicle_filter_boats_fragment_spinner_manufacturer);
        spinner_dlc = (Spinner)view.findViewById(R.id.vehicle_filter_boats_fragment_spinner_contained_in_dlc);
        spinner_sort_by = (Spinner)view.findViewById(R.id.vehicle_filter_boats_fragment_spinner_sort_bby);
    }

    /**
     * A field is filled only when its stored value is non-zero, because readInEditTexts stores 0
     * for an empty field; for example a saved 4 passengers shows "4", while 0 leaves the box
     * empty.
     */
    public void setSearchQuerrySettingstoVehicleFilter(SearchQuerySettings sqs){
        if (sqs.getPassengers().getFirstValueInt() != 0)
            passengers.setText(sqs.getPassengers().getFirstValueString());
        if (sqs.getMaxSpeed().getFirstValueInt() != 0)
            max_speed.setText(sqs.getMaxSpeed().getFirstValueString());
        if (sqs.getWeight().getFirstValueInt() != 0)
            weight.setText(sqs.getWeight().getFirstValueString());
        if (sqs.getPriceOnline().getFirstValueInt() != 0)
            price_online.setText(sqs.getPriceOnline().getFirstValueString());
        if (sqs.getPriceStory().getFirstValueInt() != 0)
            price_story.setText(sqs.getPriceStory().getFirstValueString());
        if (sqs.getRocketsNeededToDestroy().getFirstValueInt() != 0)
            rockets_needet_to_destroy.setText(sqs.getRocketsNeededToDestroy().getFirstValueString());

        spinner_manufacturers.setSelection(sqs.getManufacturer().getCurrentSelection());
        spinner_dlc.setSelection(sqs.getContainedInDLC().getCurrentSelection());
        // The sort column and direction are read back from the saved "column asc|desc".
        String[] sortby = sqs.getSortby().split(" ");
        spinner_sort_by.setSelection(Arrays.asList(SQL_Template.VehicleEntry.vehicle_sort_by).indexOf(sortby[0]));
        sortby_imageview.setImageDrawable(sortby[1].equals("desc") ? descending : ascending);

        // Icons are restored after the text; an IGNORED attribute leaves the default smaller-than
        // icon set in createEditTextsETC.
        setSearchParameter(passengers_imageview, sqs.getPassengers());
        setSearchParameter(max_speed_imageview, sqs.getMaxSpeed());
        setSearchParameter(weight_imageview, sqs.getWeight());
        setSearchParameter(price_online_imageview, sqs.getPriceOnline());
        setSearchParameter(price_story_imageview, sqs.getPriceStory());
        setSearchParameter(rockets_needed_to_destroy_imageview, sqs.getRocketsNeededToDestroy());
    }

    /**
     * Uses the platform's simple spinner layouts for the closed and the dropdown view.
     */
    public ArrayAdapter<String> setAdapter(List<String> list){
        ArrayAdapter<String> adapter;
        adapter = new ArrayAdapter<>(getActivity(),android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * isShown is also false when an ancestor is hidden; a collapse starts the slide-up and hides
     * at once, while an expand makes the layout visible first so the slide-down has something to
     * animate. The arrow points down when collapsed and up when open.
     */
    public void slideup_slidedown_layout(LinearLayout linlayout, ImageView arrow){
        if(linlayout.isShown()){
            new Car_Description_Animations().slide_up(getActivity(), linlayout);
            linlayout.setVisibility(View.GONE);
            arrow.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
        }else{
            linlayout.setVisibility(View.VISIBLE);
            arrow.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
            new Car_Description_Animations().slide_down(getActivity(), linlayout);
        }
    }

    /**
     * Builds fresh settings from the current views; it reads the views directly, so it needs
     * createEditTextsETC to have run.
     */
    public SearchQuerySettings createSearchQuerySettings(){
        SearchQuerySettings sqs = new SearchQuerySettings();
        createSearchQuerySettingSuccessfull = true;

        if (sqs != null){
            // The operator is set before the text is read because readInEditTexts overrides it
            // with IGNORED when the field is empty; the reverse order would undo that.
            sqs.getPassengers().setSearchParameter(getSearchParameter(passengers_imageview));
            readInEditTexts(passengers, sqs.getPassengers());

            sqs.getMaxSpeed().setSearchParameter(getSearchParameter(max_speed_imageview));
            readInEditTexts(max_speed, sqs.getMaxSpeed());

            sqs.getWeight().setSearchParameter(getSearchParameter(weight_imageview));
            readInEditTexts(weight, sqs.getWeight());

            sqs.getPriceOnline().setSearchParameter(getSearchParameter(price_online_imageview));
            readInEditTexts(price_online, sqs.getPriceOnline());

            sqs.getPriceStory().setSearchParameter(getSearchParameter(price_story_imageview));
            readInEditTexts(price_story, sqs.getPriceStory());

            sqs.getRocketsNeededToDestroy().setSearchParameter(getSearchParameter(rockets_needed_to_destroy_imageview));
            readInEditTexts(rockets_needet_to_destroy, sqs.getRocketsNeededToDestroy());



            // Every query from this screen is restricted to the exact type "Boat".
            sqs.getType().addValueString("Boat");
            sqs.getType().setSearchParameter(SearchParameter.EXACTLY_LIKE);

            // Both the item text, used for matching, and its position, used by the restore, are
            // stored; the "Any" entry makes the attribute IGNORED through
            // getSpinnerSearchParameter.
            sqs.getManufacturer().addValueString(SQL_Template.VehicleEntry.manufacturers_boats[spinner_manufacturers.getSelectedItemPosition()]);
            sqs.getManufacturer().setCurrentSelection(spinner_manufacturers.getSelectedItemPosition());
            sqs.getManufacturer().setSearchParameter(getSpinnerSearchParameter(spinner_manufacturers, SQL_Template.VehicleEntry.manufacturers_boats));

            sqs.getContainedInDLC().addValueString(SQL_Template.VehicleEntry.gta5_dlcs[spinner_dlc.getSelectedItemPosition()]);
            sqs.getContainedInDLC().setCurrentSelection(spinner_dlc.getSelectedItemPosition());
            sqs.getContainedInDLC().setSearchParameter(getSpinnerSearchParameter(spinner_dlc, SQL_Template.VehicleEntry.gta5_dlcs));

            // The direction is appended after a single space, the format that
            // setSearchQuerrySettingstoVehicleFilter splits apart.
            if (sortby_imageview.getDrawable().equals(ascending)){
                sqs.setSortby(SQL_Template.VehicleEntry.vehicle_sort_by[spinner_sort_by.getSelectedItemPosition()] + " asc");
            }else
                sqs.setSortby(SQL_Template.VehicleEntry.vehicle_sort_by[spinner_sort_by.getSelectedItemPosition()] + " desc");
        }

        return sqs;
    }

    /**
     * Parses the field as an int: "12" stores 12; "" stores 0 with IGNORED; "12a" or a number
     * beyond int range throws, leaves the attribute value unset, clears the success flag and marks
     * the field red and activated.
     */
    public void readInEditTexts(EditText edittext, SearchAttribute searchAttribute){
        // A field read again loses the red and the activated state of an earlier failed apply.
        edittext.setTextColor(getResources().getColor(R.color.colorText));
        // Resetting first means a field fixed by the user loses its error marking on the next
        // build.
        edittext.setActivated(false);

        try {
            searchAttribute.setValueInt(Integer.parseInt(edittext.getText().toString()));
        }catch (NumberFormatException e){
            if (edittext.getText().toString().equals("")){
                searchAttribute.setValueInt(0);
                searchAttribute.setSearchParameter(SearchParameter.IGNORED);
            }else {
                createSearchQuerySettingSuccessfull = false;
                edittext.setTextColor(getResources().getColor(R.color.colorRed));
                edittext.setActivated(true);

            }
        }
    }

    /**
     * Chooses the operator by identity against the three shared drawables, so an icon set from any
     * other drawable object yields null.
     */
    public SearchParameter getSearchParameter(ImageView imageview){
        return (imageview.getDrawable() == smaller_than) ? SearchParameter.SMALLER_THAN
                : (imageview.getDrawable() == bigger_than) ? SearchParameter.BIGGER_THAN
                : (imageview.getDrawable() == exactly_like) ? SearchParameter.EXACTLY_LIKE : null;
    }

    /**
     * IGNORED or any other parameter leaves the icon as it is.
     */
    public void setSearchParameter(ImageView imageview, SearchAttribute searchAttribute){
        if (searchAttribute.getSearchParameter() == SearchParameter.BIGGER_THAN){
            imageview.setImageDrawable(bigger_than);
        }else if (searchAttribute.getSearchParameter() == SearchParameter.SMALLER_THAN){
            imageview.setImageDrawable(smaller_than);
        }else if (searchAttribute.getSearchParameter() == SearchParameter.EXACTLY_LIKE){
            imageview.setImageDrawable(exactly_like);
        }
    }

    /**
     * Only the entry whose text equals "Any" turns the attribute off; every other choice must
     * match exactly.
     */
    public SearchParameter getSpinnerSearchParameter(Spinner spinner, String[] s){
        return (s[spinner.getSelectedItemPosition()].equals("Any")) ? SearchParameter.IGNORED : SearchParameter.EXACTLY_LIKE;
    }

    /**
     * A drawable that is none of the three shared objects is left unchanged.
     */
    public void onClickImageView(ImageView imageview){
        //Cycle the comparison icon: smaller -> bigger -> equals -> smaller
        if (imageview.getDrawable() == smaller_than){
            imageview.setImageDrawable(bigger_than);
        }else if (imageview.getDrawable() == bigger_than){
            imageview.setImageDrawable(exactly_like);
        }else if (imageview.getDrawable() == exactly_like){
            imageview.setImageDrawable(smaller_than);
        }
    }

    /**
     * One instance is attached to each of the six comparison icons; the clicked view is cast to
     * ImageView and its icon advanced.
     */
    class imageClick implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            onClickImageView((ImageView) v);
        }
    }
}
