/*
 * Tests the splash screen: its countdown reaching zero opens home, a skip tap opens home at once,
 * and back during the countdown leaves no activity to open. With a Geocoder shadow that answers
 * Tianjin, it also checks that a granted location stores latitude, longitude and city, and that
 * the home screen then shows the city.
 */
package com.garteria.artravel.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.widget.TextView;

import com.garteria.artravel.AppTestBase;
import com.garteria.artravel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void countdownOpensHome() throws Exception {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits for the countdown to end on its own; the label then reads 0.
        await(() -> splash.isFinishing());
        assertStarted(HomeActivity.class);
        assertEquals("0", splash.splashRela.getText().toString());
    }

    @Test
    public void backDuringCountdownOpensNothing() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        final SplashActivity splash = controller.get();
        // Back is pressed and the activity destroyed before the countdown ends; waiting until num
        // drops below zero lets the countdown run past its end.
        splash.onBackPressed();
        controller.pause().stop().destroy();
        await(() -> splash.num < 0);
        // Any intents still queued must have no component, so none of them is an explicit start of
        // a screen such as HomeActivity.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent());
        }
    }

    @Test
    public void skipOpensHomeAtOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.splashRela.performClick();
        assertStarted(HomeActivity.class);
        assertTrue(splash.isFinishing());
    }

    /** The device's address service: Tianjin for every place. */
    @Implements(Geocoder.class)
    public static class TianjinGeocoder {
        /**
         * Ignores its arguments and returns one address whose admin area and locality are both
         * 天津市.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("天津市");
            address.setLocality("天津市");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = TianjinGeocoder.class)
    public void deviceFixStoresLocationAndCityShownOnHome() throws Exception {
        setDeviceLocation(39.1357, 117.1999);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse("no fix before the grant", users().contains("latitude"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The test delivers the grant result itself, with request code 200, after granting the
        // permission in the shadow application.
        splash.onRequestPermissionsResult(200, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The test waits for the city, then checks the coordinates, so all three stored values are
        // covered.
        await(() -> users().contains("city"));
        assertEquals("39.1357", users().getString("latitude", ""));
        assertEquals("117.1999", users().getString("longitude", ""));
        assertEquals("天津市", users().getString("city", ""));
        // A fresh home screen reads the stored city into its city label.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("天津市", ((TextView) home.findViewById(R.id.mycity)).getText().toString());
    }

    @Test
    public void noDeviceLocationStoresNothing() throws Exception {
        // Without a preset device location nothing is stored, even after idling.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(users().contains("latitude"));
        assertNull(users().getString("city", null));
    }
}
