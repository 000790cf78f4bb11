/*
 * Gives Robolectric app tests one base: BackendServer starts before each test, and the main looper
 * is drained after it. Helpers write the "Users" preferences, poll until a condition holds while
 * running main-thread tasks, check the next started screen, build and start screens, write cache
 * files and set a last-known GPS location. Tests use await after triggering network work, because
 * replies reach the UI only when the looper runs.
 */
package com.garteria.artravel;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.garteria.artravel.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared set-up: the backend stand-in on artravel.host, the "Users" file, waits and started screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startBackend() {
        // Runs before every test, so each screen can reach the server from the moment it starts.
        BackendServer.start();
    }

    /** ButterKnife re-enables clicks by a posted message: run it before the looper is reset. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static SharedPreferences users() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Users", 0);
    }

    /**
     * Logged-in state is only the "userID" key in "Users"; commit makes it visible before the next
     * screen reads it.
     */
    protected static void login(String userID) {
        users().edit().putString("userID", userID).commit();
    }

    /** Runs the main looper until the condition holds: answers from the backend arrive on other threads. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        // Gives the condition ten seconds of wall time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Drains posted main-thread work before each check, so callbacks queued by other
            // threads run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which ends the loop.
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    protected static Intent assertStarted(Class<? extends Activity> screen) {
        // getNextStartedActivity removes one started intent each call, so successive checks walk
        // the starts in order.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs the screen through create, start and resume, so its onCreate hooks have run
        // when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static void writeCacheFile(String name, int bytes) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Creates any subfolders in name, so names like "a/b.bin" make nested cache content.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    protected static void setDeviceLocation(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // "location" is the Context.LOCATION_SERVICE name.
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService("location");
        // Only the GPS provider's last-known location is set; other providers keep their own.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }
}
