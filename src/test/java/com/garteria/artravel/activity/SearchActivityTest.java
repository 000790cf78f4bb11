/*
 * Types one character into the search box and checks that the city list filters to the districts
 * containing it, in order, and that tapping a row toasts its name.
 */
package com.garteria.artravel.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.garteria.artravel.AppTestBase;
import com.garteria.artravel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends AppTestBase {

    @Test
    public void typingListsMatchingCitiesAndTapToastsCity() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.search_address)).setText("河");
        RecyclerView list = activity.findViewById(R.id.list_address);
        // Idling runs the filtering posted by the text change, and measuring and laying out
        // creates the view holders read below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        String[] cities = {"河东区", "河西区", "河北区", "宁河区"};
        assertEquals(cities.length, list.getAdapter().getItemCount());
        for (int i = 0; i < cities.length; i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_name);
            assertEquals(cities[i], name.getText().toString());
        }
        // Position 1 is 河西区, so the toast must carry that name.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("河西区", ShadowToast.getTextOfLatestToast());
    }
}
