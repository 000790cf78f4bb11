/*
 * Checks the scenic spots screen's three tabs, each a ViewPager page whose RecyclerView lists
 * three spots. It also checks the popup opened by tapping a spot: its text, the dimmed window, its
 * navigate button, and both ways of closing it. The last navigation intent is then opened to check
 * that the map centres on that spot and marks it.
 */
package com.garteria.artravel.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.garteria.artravel.AppTestBase;
import com.garteria.artravel.R;
import com.garteria.artravel.adapter.ScenicAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScenicSpotsActivityTest extends AppTestBase {

    /**
     * Expected names, one row per tab and one column per list position.
     */
    private static final String[][] SPOTS = {{"五大道", "天津之眼", "古文化街"},
            {"盘山", "黄崖关长城", "独乐寺"}, {"意式风情区", "南市食品街", "滨江道"}};

    /**
     * Selects page i, takes its fragment's root view as the list and waits until three items are
     * bound. It then measures and lays the list out at 480 by 1600 so that
     * findViewHolderForAdapterPosition has holders to return.
     */
    private static RecyclerView page(ScenicSpotsActivity activity, int i) throws Exception {
        ViewPager pager = activity.findViewById(R.id.scenic_vip);
        pager.setCurrentItem(i);
        final RecyclerView list = (RecyclerView) ((ScenicAdapter) pager.getAdapter()).getItem(i).getView();
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void eachTabListsItsOwnSpots() throws Exception {
        ScenicSpotsActivity activity = Robolectric.buildActivity(ScenicSpotsActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.near_tab);
        assertEquals(3, tabs.getTabCount());
        String[] titles = {"必游推荐", "津门十景", "网红街区"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            RecyclerView list = page(activity, i);
            for (int j = 0; j < 3; j++) {
                View item = list.findViewHolderForAdapterPosition(j).itemView;
                assertEquals(SPOTS[i][j], ((TextView) item.findViewById(R.id.item_name)).getText().toString());
            }
        }
    }

    @Test
    public void itemTapShowsSpotAndNavigatesThere() throws Exception {
        ScenicSpotsActivity activity = Robolectric.buildActivity(ScenicSpotsActivity.class).setup().get();
        // Expected tour way, latitude and longitude of the second spot on each tab, in tab order.
        String[][] expected = {{"乘坐摩天轮", "39.154161", "117.186310"},
                {"登城步行", "40.244864", "117.445879"}, {"步行品尝", "39.132927", "117.183941"}};
        Intent navi = null;
        for (int i = 0; i < 3; i++) {
            page(activity, i).findViewHolderForAdapterPosition(1).itemView.performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            View content = popup.getContentView();
            assertEquals("游览方式：" + expected[i][0], ((TextView) content.findViewById(R.id.tourWay)).getText().toString());
            assertEquals("联系电话：12301", ((TextView) content.findViewById(R.id.telephone)).getText().toString());
            // The popup dims the window to alpha 0.5 while shown; both ways of closing must bring
            // it back to 1.
            assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0.001f);
            content.findViewById(R.id.navlocation).performClick();
            // NaviActivity gets the coordinates as string extras, which is why the expected table
            // keeps them as text.
            navi = assertStarted(NaviActivity.class);
            assertEquals(expected[i][1], navi.getStringExtra("latitude"));
            assertEquals(expected[i][2], navi.getStringExtra("longitude"));
            content.findViewById(R.id.dissmisspop).performClick();
            assertFalse(popup.isShowing());
            assertEquals(1f, activity.getWindow().getAttributes().alpha, 0.001f);
            page(activity, i).findViewHolderForAdapterPosition(1).itemView.performClick();
            popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // An ACTION_OUTSIDE touch on the popup's root view must dismiss it just as the close
            // button does.
            content.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
            assertFalse("closed by a touch outside", popup.isShowing());
            assertEquals(1f, activity.getWindow().getAttributes().alpha, 0.001f);
        }
        // navi now holds the intent from the third tab's second spot, so the map must centre on
        // 39.132927, 117.183941 and show exactly one marker there.
        AMap map = ((MapView) open(NaviActivity.class, navi).findViewById(R.id.navi_map)).getMap();
        assertEquals(39.132927, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(117.183941, map.getCameraPosition().target.longitude, 1e-9);
        assertEquals(1, map.getMapScreenMarkers().size());
        assertEquals(39.132927, map.getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(117.183941, map.getMapScreenMarkers().get(0).getPosition().longitude, 1e-9);
    }
}
