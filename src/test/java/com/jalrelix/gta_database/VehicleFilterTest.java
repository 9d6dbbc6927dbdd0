/*
 * Exercises the vehicle filter screen and its effect on the vehicle list the way a user would. The
 * tests tap the tab icons in the app bar, type into fields, cycle the operator icons, pick spinner
 * entries, and press Apply or Delete. An Apply is followed by reading the Intent the filter screen
 * started, building the Cars_Activity it names, waiting for the loading bar to hide and laying out
 * the RecyclerView to read its names. Each activity started through start is kept in opened and
 * closed after the test. The filter inputs live in static fields in StaticObjects, which are
 * cleared before each test; one test also runs AsyncSearchTask directly with hand-built settings.
 */
package com.jalrelix.gta_database;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalrelix.gta_database.activities.Cars_Activity;
import com.jalrelix.gta_database.activities.Vehicles_Filter_Activity;
import com.jalrelix.gta_database.database.SearchParameter;
import com.jalrelix.gta_database.database.SearchQuerySettings;
import com.jalrelix.gta_database.database.multithreading.AsyncSearchTask;
import com.jalrelix.gta_database.database.multithreading.SearchDataHolder;
import com.jalrelix.gta_database.fragments.Vehicle_Filter_Aircrafts_Fragment;
import com.jalrelix.gta_database.fragments.Vehicle_Filter_All_Fragment;
import com.jalrelix.gta_database.fragments.Vehicle_Filter_Boats_Fragment;
import com.jalrelix.gta_database.utils.StaticObjects;
import com.jalrelix.gta_database.utils.VehiclePreview;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** J10 vehicle filter and J11 reset, driven through the filter screen and the vehicle list. */
@RunWith(RobolectricTestRunner.class)
public class VehicleFilterTest {

    /**
     * Controllers of the activities started through start; closeAll closes each one after the
     * test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void forgetFilters() {
        // All six static fields are set to null so each test opens empty forms;
        // leavingAndReopeningShowsTheLastInputs shows these inputs otherwise outlive an activity.
        StaticObjects.sqs = StaticObjects.sqsVehicle = StaticObjects.sqsAll = null;
        StaticObjects.sqsCars = StaticObjects.sqsBoats = StaticObjects.sqsAircrafts = null;
    }

    @After
    public void closeAll() {
        for (ActivityController<?> c : opened) c.close();
    }

    @Test
    public void applyRestartsTheListWithTheMatchingVehiclesInTheChosenOrder() throws Exception {
        // Unfiltered, the list holds all 8 vehicles.
        Cars_Activity list = start(Cars_Activity.class, null).get();
        assertEquals(8, listed(list).size());
        list.findViewById(R.id.image_button_vehicle_filter).performClick();
        // Robolectric records the started Intent instead of launching it, so the test builds the
        // filter screen from that Intent itself.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(Vehicles_Filter_Activity.class.getName(), open.getComponent().getClassName());
        Vehicles_Filter_Activity f = start(Vehicles_Filter_Activity.class, open).get();
        // The all tab opens first, and its marker in the app bar is the one hidden; switching to
        // boats moves both.
        assertTrue(current(f) instanceof Vehicle_Filter_All_Fragment);
        assertOnlyHiddenMarker(f, R.id.app_bar_vehicle_filter_view_all);
        tab(f, R.id.app_bar_vehicle_filter_imageview_boat);
        assertTrue(current(f) instanceof Vehicle_Filter_Boats_Fragment);
        assertOnlyHiddenMarker(f, R.id.app_bar_vehicle_filter_view_boat);
        tab(f, R.id.app_bar_vehicle_filter_imageview_all);

        f.findViewById(R.id.vehicle_filter_all_fragment_imageview_max_speed).performClick(); // <= becomes >=
        type(f, R.id.vehicle_filter_all_fragment_edittext_max_speed, "190");
        Spinner sort = f.findViewById(R.id.vehicle_filter_all_fragment_spinner_sort_by);
        // Position 2 of the all tab's sort spinner must be Max Speed, so the selection below sorts
        // by speed.
        assertEquals("Max Speed", sort.getItemAtPosition(2));
        sort.setSelection(2);
        f.findViewById(R.id.vehicle_filter_all_fragment_imageview_sortby).performClick(); // asc becomes desc
        // Three vehicles pass the speed condition of 190, and they are expected in this exact
        // order after the sort direction is flipped.
        assertEquals(asList("Skylark Trainer", "Hornet Gunship", "Alpha Coupe"),
                apply(f, R.id.vehicle_filter_all_fragment_linlayout_apply));
    }

    @Test
    public void deleteGivesFreshFormsForgetsTheOtherTabsAndSaysSo() {
        Vehicles_Filter_Activity f = start(Vehicles_Filter_Activity.class, null).get();
        tab(f, R.id.app_bar_vehicle_filter_imageview_boat);
        // The boat input is typed and the tab is left before Delete, so Delete has to clear a tab
        // that is not on screen.
        type(f, R.id.vehicle_filter_boats_fragment_edittext_weight, "5000");
        tab(f, R.id.app_bar_vehicle_filter_imageview_car);
        ((CheckBox) f.findViewById(R.id.vehicle_filter_cars_fragment_checkbox_armed)).setChecked(true);
        type(f, R.id.vehicle_filter_cars_fragment_edittext_passengers, "2");
        // Leaving the boat tab has already stored its inputs in sqsBoats.
        assertNotNull(StaticObjects.sqsBoats);

        // Delete is found by its label text, since the test has no id for it.
        withText(f.getWindow().getDecorView(), "Delete").performClick();
        idle();
        assertFalse(((CheckBox) f.findViewById(R.id.vehicle_filter_cars_fragment_checkbox_armed)).isChecked());
        assertEquals("", text(f, R.id.vehicle_filter_cars_fragment_edittext_passengers));
        assertNotNull(withText(f.getWindow().getDecorView(), "Deleted All Settings"));
        // Delete clears the stored inputs of the other tabs too, and the boat tab opens empty
        // again afterwards.
        assertNull(StaticObjects.sqsBoats);
        tab(f, R.id.app_bar_vehicle_filter_imageview_boat);
        assertEquals("", text(f, R.id.vehicle_filter_boats_fragment_edittext_weight));
    }

    @Test
    public void deleteAfterTheScreenWasTurnedGivesFreshFormsAndApplyListsAll() throws Exception {
        ActivityController<Vehicles_Filter_Activity> c = start(Vehicles_Filter_Activity.class, null);
        c.get().findViewById(R.id.vehicle_filter_all_fragment_imageview_weight).performClick(); // <= becomes >=
        type(c.get(), R.id.vehicle_filter_all_fragment_edittext_weight, "5000");
        // recreate destroys the activity and builds a new one, as a screen turn does; the typed
        // weight must still show in the new one.
        c.recreate();
        idle();
        Vehicles_Filter_Activity f = c.get();
        assertEquals("5000", text(f, R.id.vehicle_filter_all_fragment_edittext_weight));
        withText(f.getWindow().getDecorView(), "Delete").performClick();
        idle();
        assertEquals("", text(f, R.id.vehicle_filter_all_fragment_edittext_weight));
        // With the form cleared, Apply lists all 8 vehicles again.
        assertEquals(8, apply(f, R.id.vehicle_filter_all_fragment_linlayout_apply).size());
    }

    @Test
    public void theAllTabsPurchaseSiteFindsTheVehiclesBoughtThere() throws Exception {
        Vehicles_Filter_Activity f = start(Vehicles_Filter_Activity.class, null).get();
        Spinner site = f.findViewById(R.id.vehicle_filter_all_fragment_spinner_purchase_site);
        // Position 3 of the purchase site spinner; only Alpha Coupe is bought there in the test
        // data.
        assertEquals("legendarymotorsport.net", site.getItemAtPosition(3));
        site.setSelection(3);
        assertEquals(asList("Alpha Coupe"), apply(f, R.id.vehicle_filter_all_fragment_linlayout_apply));
    }

    @Test
    public void operatorIconCyclesAndReadsBackAndHeadersToggleSections() {
        Vehicles_Filter_Activity f = start(Vehicles_Filter_Activity.class, null).get();
        Vehicle_Filter_All_Fragment all = (Vehicle_Filter_All_Fragment) current(f);
        // The passengers icon starts at SMALLER_THAN, and each click moves it on: BIGGER_THAN,
        // EXACTLY_LIKE, then back to SMALLER_THAN. getSearchParameter reads that state back from
        // the icon itself.
        ImageView op = f.findViewById(R.id.vehicle_filter_all_fragment_imageview_passengers);
        assertEquals(SearchParameter.SMALLER_THAN, all.getSearchParameter(op));
        for (SearchParameter next : new SearchParameter[]{SearchParameter.BIGGER_THAN,
                SearchParameter.EXACTLY_LIKE, SearchParameter.SMALLER_THAN}) {
            op.performClick();
            assertEquals(next, all.getSearchParameter(op));
        }
        // Tapping the General header sets its body to GONE, and a second tap makes it VISIBLE
        // again.
        View general = f.findViewById(R.id.vehicle_filter_all_fragment_linlayout_general);
        View header = f.findViewById(R.id.vehicle_filter_all_fragment_linlayout_general_textview);
        header.performClick();
        assertEquals(View.GONE, general.getVisibility());
        header.performClick();
        assertEquals(View.VISIBLE, general.getVisibility());
    }

    @Test
    public void aBadNumberTurnsRedAndAppliesNothingAnEmptyFieldIsIgnored() throws Exception {
        Vehicles_Filter_Activity f = start(Vehicles_Filter_Activity.class, null).get();
        int red = ContextCompat.getColor(f, R.color.colorRed);
        // Each row holds a tab icon, that tab's passengers field and that tab's Apply button, for
        // the aircraft and boat tabs.
        int[][] tabs = {
                {R.id.app_bar_vehicle_filter_imageview_plane, R.id.vehicle_filter_aircrafts_fragment_edittext_passengers,
                        R.id.vehicle_filter_aircrafts_fragment_linlayout_apply},
                {R.id.app_bar_vehicle_filter_imageview_boat, R.id.vehicle_filter_boats_fragment_edittext_passengers,
                        R.id.vehicle_filter_boats_fragment_linlayout_apply}};
        for (int[] t : tabs) {
            tab(f, t[0]);
            type(f, t[1], "12a"); // the first field is bad, every later one empty
            f.findViewById(t[2]).performClick();
            // A rejected Apply starts no activity, leaves the screen open and turns the bad field
            // red.
            assertNull(shadowOf(f).getNextStartedActivity());
            assertFalse(f.isFinishing());
            assertEquals(red, ((EditText) f.findViewById(t[1])).getCurrentTextColor());
        }
        // Once the bad field is empty, Apply passes; an empty field adds no condition, so the
        // boats tab lists both boats.
        type(f, R.id.vehicle_filter_boats_fragment_edittext_passengers, "");
        assertEquals(asList("Deepwell Explorer", "Marlin Runabout"),
                apply(f, R.id.vehicle_filter_boats_fragment_linlayout_apply));
    }

    @Test
    public void anyIsNoFilterAndTheCarBoxesNarrowTheCarsTab() throws Exception {
        Vehicles_Filter_Activity f = start(Vehicles_Filter_Activity.class, null).get();
        tab(f, R.id.app_bar_vehicle_filter_imageview_car);
        // The cars tab's sort spinner has Acceleration at position 2, where the all tab has Max
        // Speed, so each tab has its own sort entries.
        assertEquals("Acceleration", ((Spinner) f.findViewById(R.id.vehicle_filter_cars_fragment_spinner_sort_by)).getItemAtPosition(2));
        // With each spinner on its first entry, the cars tab lists all four cars, so that entry
        // adds no filter.
        assertEquals(asList("Alpha Coupe", "Brightwater Sedan", "Ironside Tracker", "Vexa Streetfighter"),
                apply(f, R.id.vehicle_filter_cars_fragment_linlayout_apply));

        // A second filter screen: ticking armed narrows the cars down to the one armed car.
        f = start(Vehicles_Filter_Activity.class, null).get();
        tab(f, R.id.app_bar_vehicle_filter_imageview_car);
        ((CheckBox) f.findViewById(R.id.vehicle_filter_cars_fragment_checkbox_armed)).setChecked(true);
        assertEquals(asList("Ironside Tracker"), apply(f, R.id.vehicle_filter_cars_fragment_linlayout_apply));
    }

    @Test
    public void leavingAndReopeningShowsTheLastInputs() {
        ActivityController<Vehicles_Filter_Activity> c = start(Vehicles_Filter_Activity.class, null);
        // Text, operator and two spinner positions are set on the aircraft tab, and all of them
        // must outlive the closed activity.
        tab(c.get(), R.id.app_bar_vehicle_filter_imageview_plane);
        c.get().findViewById(R.id.vehicle_filter_aircrafts_fragment_imageview_max_speed).performClick();
        type(c.get(), R.id.vehicle_filter_aircrafts_fragment_edittext_max_speed, "200");
        ((Spinner) c.get().findViewById(R.id.vehicle_filter_aircrafts_fragment_spinner_manufacturer)).setSelection(1);
        ((Spinner) c.get().findViewById(R.id.vehicle_filter_aircrafts_fragment_spinner_contained_in_dlc)).setSelection(7);
        c.close();

        // The static fields are not cleared between the two screens, so the new one shows the same
        // inputs again.
        Vehicles_Filter_Activity f = start(Vehicles_Filter_Activity.class, null).get();
        tab(f, R.id.app_bar_vehicle_filter_imageview_plane);
        assertEquals("200", text(f, R.id.vehicle_filter_aircrafts_fragment_edittext_max_speed));
        assertEquals(SearchParameter.BIGGER_THAN, ((Vehicle_Filter_Aircrafts_Fragment) current(f))
                .getSearchParameter((ImageView) f.findViewById(R.id.vehicle_filter_aircrafts_fragment_imageview_max_speed)));
        assertEquals(1, ((Spinner) f.findViewById(R.id.vehicle_filter_aircrafts_fragment_spinner_manufacturer)).getSelectedItemPosition());
        assertEquals(7, ((Spinner) f.findViewById(R.id.vehicle_filter_aircrafts_fragment_spinner_contained_in_dlc)).getSelectedItemPosition());
    }

    @Test
    public void searchTaskJoinsConditionsWithAndAndQuotesValues() throws Exception {
        // Builds the settings by hand and runs the search task directly, without the filter
        // screen.
        SearchQuerySettings sqs = new SearchQuerySettings();
        // The two type values with EXACTLY_LIKE admit cars and bikes, speed must be over 160, and
        // NOT_ALLOWED on armed leaves out armed vehicles.
        sqs.getType().setSearchParameter(SearchParameter.EXACTLY_LIKE);
        sqs.getType().addValueString("Car");
        sqs.getType().addValueString("Bike");
        sqs.getMaxSpeed().setSearchParameter(SearchParameter.BIGGER_THAN);
        sqs.getMaxSpeed().addValueString("160");
        sqs.getArmed().setSearchParameter(SearchParameter.NOT_ALLOWED);
        sqs.getManufacturer().addValueString("Brute"); // a value, but IGNORED
        // The expected names follow the ORDER BY text, fastest first.
        assertEquals(asList("Alpha Coupe", "Vexa Streetfighter", "Brightwater Sedan"), search(sqs, "maxSpeed desc"));

        sqs = new SearchQuerySettings();
        sqs.getContainedInDLC().setSearchParameter(SearchParameter.EXACTLY_LIKE);
        // The apostrophe in the DLC name shows that values are quoted so the SQL stays valid.
        sqs.getContainedInDLC().addValueString("I'm Not a Hipster Update");
        sqs.getPassengers().setSearchParameter(SearchParameter.EXACTLY_LIKE);
        sqs.getPassengers().addValueString("4");
        assertEquals(asList("Brightwater Sedan"), search(sqs, "name asc"));
    }

    /**
     * Gives AsyncSearchTask a SearchDataHolder with the settings and the ORDER BY text, blocks on
     * get() for the previews, and returns their names in result order. The idle afterwards runs
     * the task's completion on the main thread, so nothing is left queued for the next step.
     */
    private List<String> search(SearchQuerySettings sqs, String order) throws Exception {
        SearchDataHolder holder = new SearchDataHolder();
        holder.sqs = sqs;
        holder.sqlOrderBy = order;
        AsyncSearchTask task = new AsyncSearchTask();
        task.execute(holder);
        List<String> names = new ArrayList<>();
        for (VehiclePreview p : task.get()) names.add(p.getName());
        idle();
        return names;
    }

    /**
     * setup runs the activity through create, start and resume; the controller is recorded for
     * closeAll, and the idle runs work posted while starting.
     */
    private <T extends Activity> ActivityController<T> start(Class<T> activity, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(activity, intent).setup();
        opened.add(c);
        idle();
        return c;
    }

    /** Taps Apply, follows the restart of the vehicle list and returns the names it shows. */
    private List<String> apply(Vehicles_Filter_Activity f, int applyId) throws InterruptedException {
        f.findViewById(applyId).performClick();
        // Apply must start Cars_Activity and finish the filter screen, so the list is built anew
        // with the new filter.
        Intent restart = shadowOf(f).getNextStartedActivity();
        assertEquals(Cars_Activity.class.getName(), restart.getComponent().getClassName());
        assertTrue(f.isFinishing());
        return listed(start(Cars_Activity.class, restart).get());
    }

    /**
     * Polls up to 1000 times at 10 ms, about 10 seconds, for the loading bar to become GONE,
     * idling between polls so results posted to the main thread are delivered. It then measures
     * and lays out the RecyclerView at 720 by 4000 pixels, since a RecyclerView creates row views
     * only during layout. The loop does not assert, so if the bar never hides, the names come from
     * whatever rows exist.
     */
    private List<String> listed(Cars_Activity list) throws InterruptedException {
        View loading = list.findViewById(R.id.vehicle_loading_bar);
        for (int i = 0; i < 1000 && loading.getVisibility() != View.GONE; i++) {
            Thread.sleep(10);
            idle();
        }
        RecyclerView rv = list.findViewById(R.id.vehicle_preview_recyclerview);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++)
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.preview_name)).getText().toString());
        return names;
    }

    /**
     * Clicks an app bar icon and idles so the tab's fragment transaction is committed before
     * current reads the container.
     */
    private static void tab(Vehicles_Filter_Activity f, int icon) {
        f.findViewById(icon).performClick();
        idle();
    }

    /**
     * The fragment now in the filter screen's container, that is, the tab on screen.
     */
    private static Fragment current(Vehicles_Filter_Activity f) {
        return f.getSupportFragmentManager().findFragmentById(R.id.content_vehicle_filter_fragment_container);
    }

    /**
     * Checks that the marker of the given tab is INVISIBLE and the other three are VISIBLE.
     */
    private static void assertOnlyHiddenMarker(Activity f, int hidden) {
        for (int id : new int[]{R.id.app_bar_vehicle_filter_view_all, R.id.app_bar_vehicle_filter_view_car,
                R.id.app_bar_vehicle_filter_view_boat, R.id.app_bar_vehicle_filter_view_aircraft})
            assertEquals(id == hidden ? View.INVISIBLE : View.VISIBLE, f.findViewById(id).getVisibility());
    }

    /**
     * Sets the text directly; text watchers run synchronously inside setText, so no idle follows.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for the first TextView whose text equals s exactly; contentEquals also
     * compares against a Spanned text. Returns null when no view matches, and a caller that clicks
     * the result would then throw NullPointerException.
     */
    private static View withText(View v, String s) {
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), s);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Runs every task due on the paused main looper.
     */
    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }
}
