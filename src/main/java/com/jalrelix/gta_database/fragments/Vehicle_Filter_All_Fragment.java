/*
 * Builds a vehicle filter screen whose number fields, comparison icons, drop-downs and sort
 * controls are turned into a SearchQuerySettings object and read back from one. onCreateView looks
 * up the views, fills the drop-downs, restores the last settings kept in StaticObjects.sqsAll and
 * wires the click handlers. createSearchQuerySettings and setSearchQuerrySettingstoVehicleFilter
 * are the two directions of that mapping. The comparison chosen for each number field, and the
 * sort direction, exist only as the Drawable instance its icon shows, so the drawable fields must
 * be loaded before any icon is set or read. Apply stores the settings in the shared static fields
 * and restarts Cars_Activity, and onStop and onDestroyView also save them so the form survives
 * being left.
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

/**
 * Every view field is filled by createEditTextsETC during onCreateView, and none of the methods
 * below can run before that.
 */
public class Vehicle_Filter_All_Fragment extends Fragment {

    View view;

    /**
     * Comparison icons are loaded once per onCreateView. getSearchParameter and onClickImageView
     * compare icons with these exact instances using ==, so an icon set from any other Drawable
     * reads back as no comparison.
     */
    Drawable smaller_than;
    Drawable bigger_than;
    Drawable exactly_like;
    /**
     * These are the sort direction markers. createSearchQuerySettings checks the sort icon against
     * ascending with equals, and anything else counts as descending.
     */
    private Drawable ascending;
    private Drawable descending;


    /**
     * There is one comparison toggle beside each number field, and its current drawable is that
     * field's comparison.
     */
    ImageView passengers_imageview;
    ImageView max_speed_imageview;
    ImageView weight_imageview;
    ImageView price_online_imageview;
    ImageView price_story_imageview;
    ImageView rockets_needed_to_destroy_imageview;

    /**
     * These are the arrows of the four section headers, which slideup_slidedown_layout flips
     * between up and down.
     */
    ImageView arrow_general;
    ImageView arrow_performance;
    ImageView arrow_purchase;
    ImageView arrow_other;

    //Sortby
    private ImageView sortby_imageview;

    /**
     * These are the collapsible section bodies, and only the general one starts visible.
     */
    LinearLayout linlayout_general;
    LinearLayout linlayout_performance;
    LinearLayout linlayout_purchase;
    LinearLayout linlayout_other;

    /**
     * These are the header rows whose taps expand or collapse the matching section body.
     */
    LinearLayout linlayout_general_to_press;
    LinearLayout linlayout_performance_to_press;
    LinearLayout linlayout_purchase_to_press;
    LinearLayout linlayout_other_to_press;


    LinearLayout linlayout_apply;


    /**
     * In these number inputs, an empty field switches its attribute off and text that is not an
     * int blocks apply.
     */
    EditText passengers;
    EditText max_speed;
    EditText weight;
    EditText price_online;
    EditText price_story;
    EditText rockets_needet_to_destroy;


    /**
     * Each drop-down's selected position indexes the same array its adapter was built from.
     */
    Spinner spinner_manufacturers;
    Spinner spinner_dlc;
    Spinner spinner_purchase_site;
    Spinner spinner_sort_by;

    /**
     * readInEditTexts clears this when a field holds text that is not an int. It is reset to true
     * at the start of every createSearchQuerySettings, so it reports only the latest build.
     */
    boolean createSearchQuerySettingSuccessfull = true;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_vehicle_filter_all, container, false);


        // These drawables must exist before createEditTextsETC runs, because it sets them as the
        // starting icons.
        smaller_than = AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.ic_smaller_than_black_24dp);
        bigger_than = AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.ic_bigger_than_black_24dp);
        exactly_like = AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.ic_equals_black_24dp);

        ascending = AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.ic_ascending_black_24dp);
        descending = AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.ic_descending_black_24dp);

        // The view lookup must come before the adapters and the restore below, because both write
        // into these fields.
        createEditTextsETC();
        setSpinnerAdapters();


        //Restore the previously stored search query
        if(StaticObjects.sqsAll != null) setSearchQuerrySettingstoVehicleFilter(StaticObjects.sqsAll);

        // Each tap swaps the sort icon between the ascending and descending instances.
        sortby_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sortby_imageview.getDrawable().equals(ascending)) {
                    sortby_imageview.setImageDrawable(descending);
                }
                else {
                    sortby_imageview.setImageDrawable(ascending);
                }
            }
        });

        linlayout_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is stored even when parsing failed, so the screen shows the same
                // state when revisited. Only a successful build goes on to restart the activity.
                StaticObjects.sqsAll = createSearchQuerySettings();
                if(createSearchQuerySettingSuccessfull) {
                    // All three static fields now refer to the same object, so a later change made
                    // through any of them is seen through the others.
                    StaticObjects.sqs = StaticObjects.sqsAll;
                    StaticObjects.sqsVehicle = StaticObjects.sqsAll;

                    //Restart Activity
                    Intent intent = new Intent(getActivity(), Cars_Activity.class);
                    // The current activity is finished and a new Cars_Activity is started.
                    // CLEAR_TOP removes any activities above an existing Cars_Activity in the
                    // task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getActivity().finish();
                    getActivity().startActivity(intent);
                }
            }
        });
        // Each header toggles its own section body and arrow.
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


    /**
     * This saves the form without checking createSearchQuerySettingSuccessfull, so leaving the
     * screen keeps entries that were never applied.
     */
    @Override
    public void onStop() {
        super.onStop();
        StaticObjects.sqsAll = createSearchQuerySettings();
    }
    /**
     * The form is saved again when the view is torn down, and this call also resets the success
     * flag.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        StaticObjects.sqsAll = createSearchQuerySettings();
    }

    /**
     * Looks up every view in the inflated layout and gives each comparison icon smaller_than and a
     * click handler. All sections except general start collapsed.
     */
    public void createEditTextsETC() {
        //General
        passengers = (EditText) view.findViewById(R.id.vehicle_filter_all_fragment_edittext_passengers);
        max_speed = (EditText) view.findViewById(R.id.vehicle_filter_all_fragment_edittext_max_speed);
        weight = (EditText) view.findViewById(R.id.vehicle_filter_all_fragment_edittext_weight);
        price_online = (EditText) view.findViewById(R.id.vehicle_filter_all_fragment_edittext_price_online);

        price_story = (EditText) view.findViewById(R.id.vehicle_filter_all_fragment_edittext_price_story);

        //Performance
        rockets_needet_to_destroy = (EditText) view.findViewById(R.id.vehicle_filter_all_fragment_edittext_rockets_needed_to_destroy);


        //General
        passengers_imageview = (ImageView) view.findViewById(R.id.vehicle_filter_all_fragment_imageview_passengers);
        // Every comparison starts as smaller than, and a restore may replace it later.
        passengers_imageview.setImageDrawable(smaller_than);
        // Each icon gets its own ImageClick, which only forwards the tapped view to
        // onClickImageView.
        passengers_imageview.setOnClickListener(new ImageClick());
        max_speed_imageview = (ImageView) view.findViewById(R.id.vehicle_filter_all_fragment_imageview_max_speed);
        max_speed_imageview.setImageDrawable(smaller_than);
        max_speed_imageview.setOnClickListener(new ImageClick());
        weight_imageview = (ImageView) view.findViewById(R.id.vehicle_filter_all_fragment_imageview_weight);
        weight_imageview.setImageDrawable(smaller_than);
        weight_imageview.setOnClickListener(new ImageClick());
        price_online_imageview = (ImageView) view.findViewById(R.id.vehicle_filter_all_fragment_imageview_price_online);
        price_online_imageview.setImageDrawable(smaller_than);
        price_online_imageview.setOnClickListener(new ImageClick());

        price_story_imageview = (ImageView) view.findViewById(R.id.vehicle_filter_all_fragment_imageview_price_story);
        price_story_imageview.setImageDrawable(smaller_than);
        price_story_imageview.setOnClickListener(new ImageClick());

        //Performance
        rockets_needed_to_destroy_imageview = (ImageView) view.findViewById(R.id.vehicle_filter_all_fragment_imageview_rockets_needed_to_destroy);
        rockets_needed_to_destroy_imageview.setImageDrawable(smaller_than);
        rockets_needed_to_destroy_imageview.setOnClickListener(new ImageClick());

        //Sortby
        sortby_imageview = (ImageView) view.findViewById(R.id.vehicle_filter_all_fragment_imageview_sortby);
        // Sorting starts as ascending; setSearchQuerrySettingstoVehicleFilter restores a saved
        // direction.
        sortby_imageview.setImageDrawable(ascending);

        //Layouts
        linlayout_general = (LinearLayout) view.findViewById(R.id.vehicle_filter_all_fragment_linlayout_general);
        linlayout_general.setVisibility(View.VISIBLE);
        linlayout_performance = (LinearLayout) view.findViewById(R.id.vehicle_filter_all_fragment_linlayout_performance);
        linlayout_performance.setVisibility(View.GONE);
        linlayout_purchase = (LinearLayout) view.findViewById(R.id.vehicle_filter_all_fragment_linlayout_purchase);
        linlayout_purchase.setVisibility(View.GONE);
        linlayout_other = (LinearLayout) view.findViewById(R.id.vehicle_filter_all_fragment_linlayout_other);
        linlayout_other.setVisibility(View.GONE);

        linlayout_general_to_press = (LinearLayout) view.findViewById(R.id.vehicle_filter_all_fragment_linlayout_general_textview);
        linlayout_performance_to_press = (LinearLayout) view.findViewById(R.id.vehicle_filter_all_fragment_linlayout_performance_textview);
        linlayout_purchase_to_press = (LinearLayout) view.findViewById(R.id.vehicle_filter_all_fragment_linlayout_purchase_textview);
        linlayout_other_to_press = (LinearLayout) view.findViewById(R.id.vehicle_filter_all_fragment_linlayout_other_textview);

        arrow_general = (ImageView) view.findViewById(R.id.vehicle_filter_all_fragment_general_arrow);
        arrow_performance = (ImageView) view.findViewById(R.id.vehicle_filter_all_fragment_performance_arrow);
        arrow_purchase = (ImageView) view.findViewById(R.id.vehicle_filter_all_fragment_purchase_arrow);
        arrow_other = (ImageView) view.findViewById(R.id.vehicle_filter_all_fragment_other_arrow);

        //Apply
        linlayout_apply = (LinearLayout) view.findViewById(R.id.vehicle_filter_all_fragment_linlayout_apply);


        //Spinner
        spinner_manufacturers = (Spinner) view.findViewById(R.id.vehicle_filter_all_fragment_spinner_manufacturer);
        spinner_dlc = (Spinner) view.findViewById(R.id.vehicle_filter_all_fragment_spinner_contained_in_dlc);
        spinner_purchase_site = (Spinner) view.findViewById(R.id.vehicle_filter_all_fragment_spinner_purchase_site);

        //Sort by
        spinner_sort_by = (Spinner) view.findViewById(R.id.vehicle_filter_all_fragment_spinner_sort_by);

    }

    /**
     * Wraps a list in a spinner adapter that uses the platform's stock item and drop-down layouts.
     */
    public ArrayAdapter<String> setAdapter(List<String> list) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * Each adapter is built from the same array that createSearchQuerySettings later indexes with
     * the selected position, so position n in a spinner is element n of its array.
     */
    public void setSpinnerAdapters() {
        List<String> list_dlc = Arrays.asList(SQL_Template.VehicleEntry.gta5_dlcs);
        // The sort labels come from a string resource, but createSearchQuerySettings indexes
        // SQL_Template.VehicleEntry.vehicle_sort_by with the selected position. Both arrays must
        // therefore list the columns in the same order and length.
        List<String> list_sort_by = Arrays.asList(getResources().getStringArray(R.array.vehicle_sort_by));
        List<String> list_purchase_site = Arrays.asList(SQL_Template.VehicleEntry.purchase_sites_all);
        List<String> list_manufacturers = Arrays.asList(SQL_Template.VehicleEntry.manufacturers_all);


        spinner_manufacturers.setAdapter(setAdapter(list_manufacturers));
        spinner_dlc.setAdapter(setAdapter(list_dlc));
        spinner_purchase_site.setAdapter(setAdapter(list_purchase_site));
        spinner_sort_by.setAdapter(setAdapter(list_sort_by));
    }

    /**
     * Collapses a visible section or expands a hidden one, and sets the header arrow to match.
     */
    public void slideup_slidedown_layout(LinearLayout linlayout , ImageView arrow) {
        // isShown is false if the layout or any of its ancestors is not visible.
        if (linlayout.isShown()) {
            new Car_Description_Animations().slide_up(getActivity(), linlayout);
            linlayout.setVisibility(View.GONE);
            arrow.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
        } else {
            // The section is made visible before the slide_down animation runs on it.
            linlayout.setVisibility(View.VISIBLE);
            arrow.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
            new Car_Description_Animations().slide_down(getActivity(), linlayout);
        }
    }


    /**
     * Builds a fresh settings object from the current form. For each number field the comparison
     * is set first and readInEditTexts runs second, because its empty-field case overwrites that
     * comparison with IGNORED.
     */
    public SearchQuerySettings createSearchQuerySettings() {
        SearchQuerySettings sqs = new SearchQuerySettings();
        createSearchQuerySettingSuccessfull = true;

        //General
        sqs.getPassengers().setSearchParameter(getSearchParameter(passengers_imageview));
        // Example: an empty field gives value 0 and IGNORED, "4" with the bigger icon gives 4 and
        // BIGGER_THAN, and "4a" clears the flag and turns the field red.
        readInEditTexts(passengers, sqs.getPassengers());

        sqs.getMaxSpeed().setSearchParameter(getSearchParameter(max_speed_imageview));
        readInEditTexts(max_speed, sqs.getMaxSpeed());
        sqs.getWeight().setSearchParameter(getSearchParameter(weight_imageview));
        readInEditTexts(weight, sqs.getWeight());
        sqs.getPriceOnline().setSearchParameter(getSearchParameter(price_online_imageview));
        readInEditTexts(price_online, sqs.getPriceOnline());
        sqs.getPriceStory().setSearchParameter(getSearchParameter(price_story_imageview));
        readInEditTexts(price_story, sqs.getPriceStory());

        //Performance
        sqs.getRocketsNeededToDestroy().setSearchParameter(getSearchParameter(rockets_needed_to_destroy_imageview));
        readInEditTexts(rockets_needet_to_destroy, sqs.getRocketsNeededToDestroy());


        // Type is not offered on this screen, so it is always excluded from the search.
        sqs.getType().setSearchParameter(SearchParameter.IGNORED);

        //Spinner
        sqs.getManufacturer().addValueString(SQL_Template.VehicleEntry.manufacturers_all[spinner_manufacturers.getSelectedItemPosition()]);
        sqs.getManufacturer().setCurrentSelection(spinner_manufacturers.getSelectedItemPosition());
        sqs.getManufacturer().setSearchParameter(getSpinnerSearchParameter(spinner_manufacturers, SQL_Template.VehicleEntry.manufacturers_all));
        sqs.getContainedInDLC().addValueString(SQL_Template.VehicleEntry.gta5_dlcs[spinner_dlc.getSelectedItemPosition()]);
        sqs.getContainedInDLC().setCurrentSelection(spinner_dlc.getSelectedItemPosition());
        sqs.getContainedInDLC().setSearchParameter(getSpinnerSearchParameter(spinner_dlc, SQL_Template.VehicleEntry.gta5_dlcs));

        sqs.getPurchaseSite().addValueString(SQL_Template.VehicleEntry.purchase_sites_all[spinner_purchase_site.getSelectedItemPosition()]);
        sqs.getPurchaseSite().setCurrentSelection(spinner_purchase_site.getSelectedItemPosition());
        sqs.getPurchaseSite().setSearchParameter(getSpinnerSearchParameter(spinner_purchase_site, SQL_Template.VehicleEntry.purchase_sites_all));


        //Sortby
        if(sortby_imageview.getDrawable().equals(ascending)) sqs.setSortby(SQL_Template.VehicleEntry.vehicle_sort_by[spinner_sort_by.getSelectedItemPosition()] + " asc");
        else sqs.setSortby(SQL_Template.VehicleEntry.vehicle_sort_by[spinner_sort_by.getSelectedItemPosition()] + " desc");

        // The returned sort string is a column name from vehicle_sort_by followed by " asc" or "
        // desc". setSearchQuerrySettingstoVehicleFilter splits this same format on the space.
        return sqs;
    }

    /**
     * Writes stored settings back into the form. It must run after createEditTextsETC and
     * setSpinnerAdapters, because it sets text, selections and icons on those views.
     */
    public void setSearchQuerrySettingstoVehicleFilter(SearchQuerySettings sqs) {
        // A value of 0 is what readInEditTexts stores for an empty field, so a stored 0 leaves the
        // field blank and the next read treats it as ignored.
        if (sqs.getPassengers().getFirstValueInt() != 0) passengers.setText(sqs.getPassengers().getFirstValueString());
        if (sqs.getMaxSpeed().getFirstValueInt() != 0) max_speed.setText(sqs.getMaxSpeed().getFirstValueString());
        if (sqs.getPriceOnline().getFirstValueInt() != 0) price_online.setText(sqs.getPriceOnline().getFirstValueString());
        if (sqs.getPriceStory().getFirstValueInt() != 0) price_story.setText(sqs.getPriceStory().getFirstValueString());
        if (sqs.getRocketsNeededToDestroy().getFirstValueInt() != 0) rockets_needet_to_destroy.setText(sqs.getRocketsNeededToDestroy().getFirstValueString());
        if (sqs.getWeight().getFirstValueInt() != 0) weight.setText(sqs.getWeight().getFirstValueString());


        // Saved positions are applied directly, so they match the right entries only while the
        // arrays behind the adapters keep their order.
        spinner_manufacturers.setSelection(sqs.getManufacturer().getCurrentSelection());
        spinner_dlc.setSelection(sqs.getContainedInDLC().getCurrentSelection());
        spinner_purchase_site.setSelection(sqs.getPurchaseSite().getCurrentSelection());
        // The sort column and direction are read back from the saved "column asc|desc".
        String[] sortby = sqs.getSortby().split(" ");
        // Example: a saved "column desc" selects that column's index in vehicle_sort_by and shows
        // the descending icon. Any second word other than "desc" gives ascending.
        spinner_sort_by.setSelection(Arrays.asList(SQL_Template.VehicleEntry.vehicle_sort_by).indexOf(sortby[0]));
        sortby_imageview.setImageDrawable(sortby[1].equals("desc") ? descending : ascending);

        // Icons are restored last. An attribute whose parameter is IGNORED or null leaves its icon
        // at the smaller_than starting value.
        setSearchParameter(passengers_imageview, sqs.getPassengers());
        setSearchParameter(max_speed_imageview, sqs.getMaxSpeed());
        setSearchParameter(weight_imageview, sqs.getWeight());
        setSearchParameter(price_online_imageview, sqs.getPriceOnline());
        setSearchParameter(price_story_imageview, sqs.getPriceStory());
        setSearchParameter(rockets_needed_to_destroy_imageview, sqs.getRocketsNeededToDestroy());


    }


    /**
     * Parses the field as an int into the attribute. Integer.parseInt accepts a leading sign, so
     * "-3" is taken, while "12.5" or a number above 2147483647 throws and is handled below.
     */
    public void readInEditTexts (EditText edittext, SearchAttribute searchAttribute){
        // A field read again loses the red and the activated state of an earlier failed apply.
        edittext.setTextColor(getResources().getColor(R.color.colorText));
        edittext.setActivated(false);
        try {
            searchAttribute.setValueInt(Integer.parseInt(edittext.getText().toString()));
        } catch (NumberFormatException e) {
            // An empty field is not an error and only switches this attribute off.
            if (edittext.getText().toString().equals("")) {
                searchAttribute.setValueInt(0);
                searchAttribute.setSearchParameter(SearchParameter.IGNORED);
            } else {
                // Invalid text leaves the attribute's value unset, and the apply listener then
                // stays on this screen.
                createSearchQuerySettingSuccessfull = false;
                edittext.setTextColor(getResources().getColor(R.color.colorRed));
                edittext.setActivated(true);
            }
        }
    }

    /**
     * Maps the icon instance to a comparison. An icon that shows none of the three drawables
     * yields null.
     */
    public SearchParameter getSearchParameter(ImageView imageview) {
        SearchParameter searchParameter = imageview.getDrawable() == smaller_than ? SearchParameter.SMALLER_THAN :
                imageview.getDrawable() == bigger_than ? SearchParameter.BIGGER_THAN :
                        imageview.getDrawable() == exactly_like ? SearchParameter.EXACTLY_LIKE : null;
        return searchParameter;
    }
    /**
     * This is the inverse of getSearchParameter, and IGNORED or null leave the icon unchanged.
     */
    public void setSearchParameter(ImageView imageview, SearchAttribute searchAttribute) {
        if (searchAttribute.getSearchParameter() == SearchParameter.BIGGER_THAN) imageview.setImageDrawable(bigger_than);
        else if (searchAttribute.getSearchParameter() == SearchParameter.SMALLER_THAN) imageview.setImageDrawable(smaller_than);
        else if (searchAttribute.getSearchParameter() == SearchParameter.EXACTLY_LIKE) imageview.setImageDrawable(exactly_like);
    }
    /**
     * An entry equal to "Any" means no constraint, and every other entry must match exactly.
     */
    public SearchParameter getSpinnerSearchParameter(Spinner spinner, String[] s) {
        return s[spinner.getSelectedItemPosition()].equals("Any") ? SearchParameter.IGNORED : SearchParameter.EXACTLY_LIKE;
    }

    /**
     * Cycles smaller, then bigger, then exactly, then back to smaller. An icon that shows some
     * other drawable is left as it is.
     */
    public void onClickImageView (ImageView imageview) {
        if (imageview.getDrawable() == smaller_than) {
            imageview.setImageDrawable(bigger_than);
        } else {
            if (imageview.getDrawable() == bigger_than) {
                imageview.setImageDrawable(exactly_like);
            } else {
                if (imageview.getDrawable() == exactly_like) {
                    imageview.setImageDrawable(smaller_than);
                }
            }
        }
    }


    /**
     * Because this listener class is an inner class, it can call onClickImageView on the fragment
     * that created it.
     */
    class ImageClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onClickImageView((ImageView) v);
        }
    }
}
