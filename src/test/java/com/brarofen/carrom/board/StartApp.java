/*
 * Launches the app as the launcher would under Robolectric, then follows the chain of screens,
 * saving each one as a PNG. It resolves the launcher activity through the package manager and
 * makes the launch intent point at it. Each pass builds and sets up the activity for the current
 * intent and runs the main looper for half a second. It then draws the window's decor view into a
 * bitmap, runs the looper five more seconds and reads the next activity this one started. The walk
 * stops when nothing was started or the started intent names no component.
 */
package com.brarofen.carrom.board;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the app the way Android does: the manifest's MAIN/LAUNCHER activity, its main looper run,
 * then each activity that the current one starts, saving a PNG of every screen under
 * target/screenshots. Not part of the test run (see README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first launcher match; if the manifest has none, the list is empty and
        // get throws an index error.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        // setClassName changes launch itself and returns it, so the first pass uses the launcher
        // intent with an explicit component.
        Intent next = launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        File dir = new File("target/screenshots");
        dir.mkdirs();
        // Screen numbers start at 1 and prefix each file name, so the saved PNGs sort in visiting
        // order.
        for (int screen = 1; next != null && next.getComponent() != null; screen++) {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, next).setup().get();
            // Half a second of main-looper time lets posted work and the first frames run before
            // the screen is captured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            save(activity.getWindow().getDecorView(), new File(dir, screen + "-" + cls.getSimpleName() + ".png"));
            // The longer idle gives delayed posts time to run, so an activity that starts the next
            // screen on a timer has done so before getNextStartedActivity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            next = shadowOf(activity).getNextStartedActivity();
            System.out.println("screen " + screen + ": " + cls.getName() + (next == null ? "" : " -> " + next.getComponent()));
        }
    }

    private static void save(View view, File file) throws Exception {
        // The bitmap takes the laid-out size of the view; a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
