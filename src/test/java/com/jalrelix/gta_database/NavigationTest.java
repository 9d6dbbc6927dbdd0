/*
 * Robolectric tests of moving between the five drawer screens, the share action, the fixed side
 * list used on large screens, and how the ad counter is saved and read back. reset clears the
 * static search settings and the ad counter, and makes AsyncTasks run inline, so each test starts
 * from the same shared state. On phone layouts the tests open the drawer and draw frames so its
 * slide finishes. They then find an entry by its visible text and click the nearest clickable
 * ancestor. Started activities are taken from the shadow's queue rather than launched.
 */
package com.jalrelix.gta_database;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrelix.gta_database.activities.*;
import com.jalrelix.gta_database.utils.StaticObjects;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/** J2 drawer, J3 share, J4 large-screen side list, ad counter of J9 (and J16: banner screens run their lifecycle). */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * The three arrays run in parallel: index s gives a screen, its drawer item id and its drawer
     * title.
     */
    private static final Class<?>[] SCREENS = {Main_Activity.class, Cars_Activity.class, Favourites_Activity.class, Cheats_Activity.class, SettingsActivity.class};
    private static final int[] ITEMS = {R.id.nav_main_page, R.id.nav_cars, R.id.nav_favourites, R.id.nav_cheats, R.id.nav_settings};
    private static final String[] TITLES = {"Main Page", "Vehicles", "Favourites", "Cheats", "Settings"};
    private static final String SHARE_TEXT = "Check out this vehicle and cheat reference: https://play.google.com/store/apps/details?id=com.jalrelix.gta_database";
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // StaticObjects fields outlive a single test in the same JVM, so values left by earlier
        // tests would change what screens load.
        StaticObjects.sqs = StaticObjects.sqsVehicle = StaticObjects.sqsAll = null;
        StaticObjects.sqsCars = StaticObjects.sqsBoats = StaticObjects.sqsAircrafts = null;
        StaticObjects.adCounter = 0;
        // AsyncTasks run on the calling thread, so lists are ready after a single looper idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @SuppressWarnings("unchecked")
    private ActivityController<Activity> start(Class<?> screen) {
        // setup runs the activity up to resumed and visible; the idle then runs work it posted.
        ActivityController<Activity> c = Robolectric.buildActivity((Class<Activity>) screen).setup();
        shadowOf(getMainLooper()).idle();
        return c;
    }

    /** Lets the drawer's slide run: it moves only while the window is drawn. */
    private static void frames(Activity a) {
        View decor = a.getWindow().getDecorView();
        // Drawing needs a canvas of the decor's size; twenty 50 ms steps give the slide one
        // second.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(canvas);
        }
    }

    private static View find(View v, String text) {
        // Depth-first search that returns the first TextView whose text matches exactly, or null.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void tapDrawerItem(Activity a, DrawerLayout drawer, String title) {
        drawer.openDrawer(GravityCompat.START, false);
        frames(a);
        // Child 1 of the DrawerLayout is the NavigationView, so titles in the content behind it
        // are not matched; the title's own view may have no listener, hence the climb to the row
        // that has one.
        View v = find(drawer.getChildAt(1), title);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        frames(a);
    }

    private static void assertShare(Intent chooser) {
        // Share goes through a chooser that wraps an ACTION_SEND intent with a fixed subject and
        // text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Vehicles and Cheats", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(SHARE_TEXT, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void drawerOnEveryScreenOpensTheOthersAndShares() {
        // Each screen is started fresh and checked for its own item, back with the drawer open,
        // every drawer entry, share, the checked item after pause and resume, and back leaving the
        // screen.
        for (int s = 0; s < SCREENS.length; s++) {
            try (ActivityController<Activity> c = start(SCREENS[s])) {
                Activity a = c.get();
                // The drawer is the root of the content view, and the NavigationView is its second
                // child.
                DrawerLayout drawer = (DrawerLayout) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
                NavigationView nav = (NavigationView) drawer.getChildAt(1);
                assertEquals(ITEMS[s], nav.getCheckedItem().getItemId());

                // back closes the open drawer first, then leaves the screen
                drawer.openDrawer(GravityCompat.START, false);
                // With the drawer open, back only closes it and the activity stays.
                a.onBackPressed();
                frames(a);
                assertFalse(drawer.isDrawerOpen(GravityCompat.START));
                assertFalse(a.isFinishing());

                for (int i = 0; i < ITEMS.length; i++) {
                    tapDrawerItem(a, drawer, TITLES[i]);
                    // getNextStartedActivity removes the intent from the shadow's queue, so each
                    // tap is checked against its own intent.
                    Intent next = shadowOf(a).getNextStartedActivity();
                    assertFalse(drawer.isDrawerOpen(GravityCompat.START));
                    if (i == s) {
                        assertNull(next); // the current screen only closes the drawer
                    } else {
                        assertEquals(SCREENS[i].getName(), next.getComponent().getClassName());
                    }
                }
                tapDrawerItem(a, drawer, "Share");
                assertShare(shadowOf(a).getNextStartedActivity());
                // Pause and resume run itemSelected again, so the screen's own item is checked
                // even after other items were tapped.
                c.pause().resume();
                assertEquals(ITEMS[s], nav.getCheckedItem().getItemId());
                // With the drawer closed, back reaches the default handling and finishes the
                // activity.
                a.onBackPressed();
                assertTrue(a.isFinishing());
            }
        }
    }

    /**
     * The qualifiers give an 800dp-wide portrait xhdpi screen, where the layouts have no drawer.
     */
    @Test
    @Config(qualifiers = "sw800dp-w800dp-h1280dp-port-xhdpi")
    public void largeScreensShowTheSideListWithTheCurrentSectionHighlighted() {
        // side list order: main, vehicles, cheats, favourites, settings, share
        Class<?>[] order = {Main_Activity.class, Cars_Activity.class, Cheats_Activity.class, Favourites_Activity.class, SettingsActivity.class};
        // The row of the current section has this colour as its background.
        int highlight = app.getResources().getColor(R.color.colorLiteGrey);
        for (int s = 0; s < order.length; s++) {
            try (ActivityController<Activity> c = start(order[s])) {
                Activity a = c.get();
                // No DrawerLayout at the root: these layouts show the side list instead.
                assertFalse(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0) instanceof DrawerLayout);
                ListView list = a.findViewById(R.id.fragment_nav_view_list_view);
                // Six rows: the five screens plus share, each with an icon.
                assertEquals(6, list.getChildCount());
                for (int i = 0; i < 6; i++) {
                    View row = list.getChildAt(i);
                    assertTrue(((ImageView) row.findViewById(R.id.drawer_list_item_image_view)).getDrawable() != null);
                    boolean lit = row.getBackground() instanceof ColorDrawable && ((ColorDrawable) row.getBackground()).getColor() == highlight;
                    assertEquals("row " + i + " on " + order[s].getSimpleName(), i == s, lit);
                    // performItemClick calls the list's item listener as a tap would; index 5 is
                    // share, and the screen's own row starts nothing.
                    list.performItemClick(row, i, list.getItemIdAtPosition(i));
                    Intent next = shadowOf(a).getNextStartedActivity();
                    if (i == 5) assertShare(next);
                    else if (i == s) assertNull(next);
                    else assertEquals(order[i].getName(), next.getComponent().getClassName());
                }
                if (a instanceof Cars_Activity) {
                    // Without a drawer the cars toolbar shows no navigation icon.
                    assertNull(((Toolbar) a.findViewById(R.id.toolbar_cars)).getNavigationIcon());
                }
                if (a instanceof Favourites_Activity) {
                    // the tab row fills the room beside the 260dp list (in pixels)
                    assertEquals((800 - 260) * 2, a.findViewById(R.id.app_bar_favourites_linlaout).getWidth());
                }
            }
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void adCounterIsSavedOnStopByEveryBannerScreenAndReadAtTheNextStart() {
        // The vehicle_id extra gives the vehicle detail screen vehicle 1 to load.
        Class<?>[] banners = {Cars_Activity.class, Cheats_Activity.class, Favourites_Activity.class, Vehicles_Filter_Activity.class, Vehicle_Detail_Activity.class};
        String key = app.getString(R.string.adViewCounter);
        for (int i = 0; i < banners.length; i++) {
            Intent intent = new Intent(app, banners[i]).putExtra("vehicle_id", 1);
            try (ActivityController<Activity> c = Robolectric.buildActivity((Class<Activity>) banners[i], intent).setup()) {
                shadowOf(getMainLooper()).idle();
                // A different value per screen shows that this screen's onStop wrote it, not an
                // earlier screen.
                StaticObjects.adCounter = i + 3;
                c.pause().stop();
                // The default of -1 makes the check fail if nothing was written.
                assertEquals(i + 3, app.getSharedPreferences(app.getString(R.string.sharedPreferencesName), Context.MODE_PRIVATE).getInt(key, -1));
                c.destroy();
            }
        }
        // Zeroing first shows that the value comes from preferences; calling the application's
        // onCreate again reads it back, and the last screen, index 4, saved 4 + 3 = 7, which
        // equals banners.length + 2.
        StaticObjects.adCounter = 0;
        ((GTA_V_Manual) app).onCreate();
        assertEquals(banners.length + 2, StaticObjects.adCounter);
    }
}
