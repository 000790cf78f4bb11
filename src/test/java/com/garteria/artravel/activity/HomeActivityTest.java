/*
 * Drives the home screen under Robolectric: each test grants a chosen set of permissions, builds
 * the activity and drains the intents started during setup. It then clicks tabs or tiles and
 * checks the fragment shown, the permission requests made, stored preferences or the next started
 * activity, and the AR tab tests also read a file on mounted external storage.
 */
package com.garteria.artravel.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.garteria.artravel.AppTestBase;
import com.garteria.artravel.R;
import com.garteria.artravel.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTestBase {

    /**
     * Permissions are granted before the activity is built so its startup checks see them; idling
     * the main looper runs posted startup work, and the loop pops every queued start intent so
     * later assertStarted calls and empty-queue checks see only what the test's own clicks start.
     */
    private HomeActivity home(String... granted) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent ask; (ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            shadowOf(home).receiveResult(ask, Activity.RESULT_CANCELED, null); // the start's permission request, closed
        }
        return home;
    }

    @Test
    public void mineTabShowsMinePage() {
        HomeActivity home = home(Manifest.permission.ACCESS_COARSE_LOCATION);
        home.findViewById(R.id.radiobutton3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment top = home.getSupportFragmentManager().findFragmentById(R.id.replace_fram);
        assertTrue(top instanceof MineFragment);
        assertTrue(top.getView().isShown());
        home.findViewById(R.id.radiobutton1).performClick();
        home.findViewById(R.id.radiobutton3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Switching to the first tab and back must leave a single fragment in the manager, so tab
        // changes replace the content rather than stack it.
        assertEquals(1, home.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void missingLocationIsAskedAndLocatedOnGrant() {
        setDeviceLocation(39.1357, 117.1999);
        HomeActivity home = home(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Everything but location was granted, so startup asks for location with request code 200
        // and nothing is stored until the grant arrives.
        assertEquals(200, shadowOf(home).getLastRequestedPermission().requestCode);
        assertFalse(users().contains("latitude"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The test delivers the grant result itself and idles the looper, so the fix from the
        // preset device location, latitude 39.1357, gets saved.
        home.onRequestPermissionsResult(200, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("39.1357", users().getString("latitude", ""));
    }

    @Test
    public void arTabWritesUserIdAndStartsUnityOnce() throws Exception {
        // The AR tab writes text.txt to the external storage root, which needs the mounted state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        login("7");
        HomeActivity home = home(Manifest.permission.CAMERA);
        home.findViewById(R.id.radiobutton2).performClick();
        File txt = new File(Environment.getExternalStorageDirectory(), "text.txt");
        assertEquals("7", new String(Files.readAllBytes(txt.toPath()), "UTF-8"));
        assertStarted(UnityActivity.class);
        // An empty queue after UnityActivity proves the click started exactly one activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void arTabWithoutCameraAsksForIt() {
        HomeActivity home = home(Manifest.permission.ACCESS_COARSE_LOCATION);
        home.findViewById(R.id.radiobutton2).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Without the camera grant, request code 4 asks for camera and storage together, and the
        // only started intent is the system permission dialog, so Unity is not launched.
        assertEquals(4, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void homePageOpensEachScreen() {
        HomeActivity home = home(Manifest.permission.ACCESS_COARSE_LOCATION);
        int[] buttons = {R.id.route_home, R.id.scenic_home, R.id.quanjing_home, R.id.cangbao, R.id.guanggaotu, R.id.search_home};
        Class<?>[] screens = {RouteActivity.class, ScenicSpotsActivity.class, OpenGLActivity.class,
                TreasureActivity.class, HelloActivity.class, SearchActivity.class};
        // The two arrays are paired by index, and each start is checked before the next click so
        // the queue order matches; asSubclass gives assertStarted an Activity type.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertStarted(screens[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void helloReturnCloses() {
        HelloActivity hello = Robolectric.buildActivity(HelloActivity.class).setup().get();
        hello.helloReturn.performClick();
        assertTrue(hello.isFinishing());
    }
}
