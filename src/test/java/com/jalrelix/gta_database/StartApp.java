/*
 * Launches the app the way the launcher would and reports what its first screen shows. The launch
 * Intent comes from the package manager, so the activity class is whichever one the manifest's
 * MAIN/LAUNCHER filter names. Robolectric builds it through setup, the main looper is drained, and
 * the window's decor view is walked for visible text and then drawn into a PNG. Native graphics
 * mode and the fixed qualifiers give the drawing real pixels and a fixed screen of 360 by 640 dp
 * at xhdpi.
 */
package com.jalrelix.gta_database;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android does (README: mvn test -Dtest=StartApp): the manifest's Application,
 * then the activity of the manifest's MAIN/LAUNCHER filter. Prints the texts its first screen
 * shows and writes target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no activity has the launcher filter, and the
        // next line would then throw a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException when the named class is not an Activity, so the
        // controller below is never built for another kind of class.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup()) {
            // Runs tasks posted during creation so the views are in their final state before they
            // are read and drawn.
            shadowOf(getMainLooper()).idle();
            View root = controller.get().getWindow().getDecorView();
            System.out.println("Started " + context.getClass().getSimpleName() + ", then " + launcher.getSimpleName() + "; it shows:");
            printTexts(root);
            // At xhdpi's factor of 2 the screen is 720 by 1280 pixels; createBitmap throws if the
            // decor view has a width or height of 0.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screenshots/start.png");
            // mkdirs creates target/screenshots when it is missing; its result is not checked, and
            // a failure surfaces as an exception from FileOutputStream.
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so compress ignores the quality value of 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getPath());
        }
    }

    /**
     * Depth-first walk that prints each non-empty TextView text in view order with two spaces of
     * indent. isShown is false when the view or any ancestor is not visible, so a hidden subtree
     * is skipped whole. Buttons extend TextView, so their labels print too.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
