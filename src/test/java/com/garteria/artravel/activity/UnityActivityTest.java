/*
 * Checks with Robolectric that UnityActivity puts a UnityPlayer as the only child of its scan
 * layout, asks for landscape and full screen, and finishes on Back. It also checks that
 * InitapkActivity loads the url extra it is opened with into its web view.
 */
package com.garteria.artravel.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.garteria.artravel.AppTestBase;
import com.garteria.artravel.R;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UnityActivityTest extends AppTestBase {

    @Test
    public void playerShownInScanInLandscapeFullScreen() {
        // setup() takes the activity through create, start and resume, so the views, the requested
        // orientation and the window flags are set before they are checked.
        UnityActivity activity = Robolectric.buildActivity(UnityActivity.class).setup().get();
        LinearLayout scan = activity.findViewById(R.id.scan);
        assertEquals(1, scan.getChildCount());
        assertTrue(scan.getChildAt(0) instanceof UnityPlayer);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void backCloses() {
        UnityActivity activity = Robolectric.buildActivity(UnityActivity.class).setup().get();
        // Calls onKeyDown directly instead of dispatching the event, so the test covers the
        // activity's own handling of Back; isFinishing turns true once finish() has run.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void installPageLoadsSceneUrl() {
        Intent intent = new Intent().putExtra("url", "http://127.0.0.1:18086/apk/artravel.apk");
        InitapkActivity activity = open(InitapkActivity.class, intent);
        WebView web = activity.findViewById(R.id.apkweb);
        // Robolectric's WebView shadow records the last URL passed to loadUrl, so no request is
        // made to that address.
        assertEquals("http://127.0.0.1:18086/apk/artravel.apk", shadowOf(web).getLastLoadedUrl());
    }
}
