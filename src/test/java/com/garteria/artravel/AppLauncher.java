package com.garteria.artravel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.garteria.artravel.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part and no more. Runs the backend stand-in on artravel.host, opens
 * the launcher activity as a phone's launcher would, lets the splash countdown run and writes a
 * screenshot of each screen shown to target/. Asserts nothing; run it with
 * mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Started first so it is listening before any screen is created.
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // A 15-second budget for the whole walk, counting both the screens and the waits between
        // them.
        long end = System.currentTimeMillis() + 15000;
        // resolveActivity returns null when no activity matches the intent, and then .activityInfo
        // throws NullPointerException.
        ActivityInfo launcher = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
        intent.setClassName(launcher.packageName, launcher.name);
        while (intent != null && System.currentTimeMillis() < end) {
            String name = intent.getComponent().getClassName();
            // setup drives create, start, postCreate, resume and visible, so the decor view is
            // laid out before the screenshot.
            Activity screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            // Runs the queued main-thread tasks so the screenshot shows the screen after they have
            // run.
            shadowOf(Looper.getMainLooper()).idle();
            screenshot(screen, name.substring(name.lastIndexOf('.') + 1));
            // the next screen of the app; permission requests have no component and are passed over
            while (((intent = shadowOf(app).getNextStartedActivity()) == null || intent.getComponent() == null)
                    && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                // Polls every 50 ms until another activity is started or the budget runs out.
                Thread.sleep(50);
            }
        }
    }

    private static void screenshot(Activity screen, String name) throws Exception {
        View view = screen.getWindow().getDecorView();
        // The decor view must have a non-zero size, or createBitmap throws
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // target/ must already exist. Files are named by simple class name, so a screen shown
        // twice overwrites its earlier image.
        try (FileOutputStream out = new FileOutputStream("target/screen-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
