/*
 * Checks the route map's markers under a preset device location with coarse location granted.
 * Logged out it shows 22 built-in places, logged in as user 1 it shows 8, and a user with no lit
 * places gets an empty toast.
 */
package com.garteria.artravel.activity;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.MapView;
import com.garteria.artravel.AppTestBase;
import com.garteria.artravel.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RouteActivityTest extends AppTestBase {

    private MapView map;

    @Before
    public void locate() {
        setDeviceLocation(39.1357, 117.1999);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void open() {
        map = (MapView) Robolectric.buildActivity(RouteActivity.class).setup().get().findViewById(R.id.map);
    }

    /**
     * Finds the map child whose content description equals the title, clicks it and returns the
     * latest toast text; a title with no marker fails the test.
     */
    private String tap(String title) {
        for (int i = 0; i < map.getChildCount(); i++) {
            View marker = map.getChildAt(i);
            if (title.contentEquals(marker.getContentDescription())) {
                marker.performClick();
                return ShadowToast.getTextOfLatestToast();
            }
        }
        throw new AssertionError("no marker " + title);
    }

    @Test
    public void loggedOutShowsBuiltInPlaces() throws Exception {
        open();
        await(() -> map.getMap().getMapScreenMarkers().size() == 22);
        assertEquals("意式风情区", tap("0"));
        assertEquals("名流茶馆", tap("21"));
    }

    @Test
    public void loggedInShowsBackendAndLitPlaces() throws Exception {
        login("1");
        open();
        // Titles are marker indexes, so 0 and 7 are the first and last of the eight markers.
        await(() -> map.getMap().getMapScreenMarkers().size() == 8);
        assertEquals("意式风情区", tap("0"));
        assertEquals("古文化街", tap("6"));
        assertEquals("天津之眼", tap("7"));
    }

    @Test
    public void noLitPlaceToastsEmpty() throws Exception {
        login("99");
        open();
        await(() -> "空的".equals(ShadowToast.getTextOfLatestToast()));
        // User 99 gets the empty toast yet still sees eight markers.
        assertEquals(8, map.getMap().getMapScreenMarkers().size());
    }
}
