/*
 * Taps each row of the panorama list and checks that the intent carries that row's drawable id
 * under the 360gl extra. It then opens ShowOpenGL with that intent and checks the image was
 * created from the same resource.
 */
package com.garteria.artravel.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.garteria.artravel.AppTestBase;
import com.garteria.artravel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OpenGLActivityTest extends AppTestBase {

    @Test
    public void tapOpensThatPanorama() {
        OpenGLActivity activity = Robolectric.buildActivity(OpenGLActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.opengl_list);
        // Row i maps to panoramas[i], so this array fixes the list order.
        int[] panoramas = {R.drawable.quanjing1, R.drawable.quanjing2};
        for (int i = 0; i < panoramas.length; i++) {
            shadowOf(list).performItemClick(i);
            Intent intent = assertStarted(ShowOpenGL.class);
            assertEquals(panoramas[i], intent.getIntExtra("360gl", 0));
            ImageView view = open(ShowOpenGL.class, intent).findViewById(R.id.showopenGL);
            assertEquals(panoramas[i], shadowOf(view.getDrawable()).getCreatedFromResId());
        }
    }
}
