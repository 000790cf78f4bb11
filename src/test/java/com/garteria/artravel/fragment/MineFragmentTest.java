/*
 * Builds HomeActivity under Robolectric with the third radio tab clicked and checks that tab's
 * screen. When logged out it should show the login banner. When logged in it should show the
 * stored user name or a fallback, and the avatar. Each link should start a given screen or raise a
 * given toast. Tests that need a logged-in user call login and write user preferences before
 * mine() builds the activity, so the tab is shown with that state already in place.
 */
package com.garteria.artravel.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.garteria.artravel.AppTestBase;
import com.garteria.artravel.R;
import com.garteria.artravel.activity.FunctionActivity;
import com.garteria.artravel.activity.HomeActivity;
import com.garteria.artravel.activity.LoginActivity;
import com.garteria.artravel.activity.MyMoneyActivity;
import com.garteria.artravel.activity.SetActivity;
import com.garteria.artravel.activity.SetMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends AppTestBase {

    /** Home with the 我的 tab tapped. */
    private static HomeActivity mine() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.radiobutton3).performClick();
        // Runs what the click queued on the main looper, so the tab's views are in place before
        // the test looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the activities started while building the home screen, so later checks of started
        // activities see only those that the test's own clicks start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return home;
    }

    @Test
    public void loggedOutShowsLoginBanner() {
        HomeActivity home = mine();
        assertEquals(View.VISIBLE, home.findViewById(R.id.zhuye).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.zhuye_login).getVisibility());
        // The banner's login link is the only way shown to reach LoginActivity while logged out.
        home.findViewById(R.id.login_regs).performClick();
        assertStarted(LoginActivity.class);
    }

    @Test
    public void loggedInShowsNameOrDefault() {
        login("1");
        users().edit().putString("userName", "小津").commit();
        HomeActivity home = mine();
        assertEquals("小津", ((TextView) home.findViewById(R.id.user_name)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.zhuye).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.zhuye_login).getVisibility());
        // A fresh HomeActivity is built by the next mine() call so that the now empty name is read
        // again and the fallback text is expected in its place.
        users().edit().putString("userName", "").commit();
        assertEquals("不爱吃鱼的猫", ((TextView) mine().findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void loggedInLoadsAvatarIntoHeadAndHeader() throws Exception {
        File head = new File(RuntimeEnvironment.getApplication().getFilesDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(head)) {
            // A real 10 by 10 PNG is needed so that Glide can decode the file behind the file URI
            // stored as userHead; that width is what the header check below waits for.
            Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        login("1");
        users().edit().putString("userHead", Uri.fromFile(head).toString()).commit();
        HomeActivity home = mine();
        ImageView userHead = (ImageView) home.findViewById(R.id.user_head);
        ImageView header = (ImageView) home.findViewById(R.id.zhuye_login);
        // Glide waits for the view's size, which comes with a drawn frame; the header then holds
        // the file's 10 px picture in place of its 64 px placeholder
        await(() -> {
            // Each check moves the main looper on by 50 ms, so Glide's callbacks posted to the
            // main thread can run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return userHead.getDrawable() instanceof GlideDrawable
                    && ((BitmapDrawable) header.getDrawable()).getBitmap().getWidth() == 10;
        });
    }

    @Test
    public void linksOpenScreens() {
        login("1");
        HomeActivity home = mine();
        // links and screens are parallel arrays: the link at index i must start the screen at
        // index i. For example, index 1 (set_login) must open SetActivity, just as setup_mine at
        // index 0 does.
        int[] links = {R.id.setup_mine, R.id.set_login, R.id.my_money, R.id.awlews_function, R.id.upUserMsg};
        Class<?>[] screens = {SetActivity.class, SetActivity.class, MyMoneyActivity.class, FunctionActivity.class,
                SetMessageActivity.class};
        for (int i = 0; i < links.length; i++) {
            home.findViewById(links[i]).performClick();
            // asSubclass turns the Class<?> element into the Activity class type that
            // assertStarted takes, and throws if an entry is not an Activity.
            assertStarted(screens[i].asSubclass(Activity.class));
        }
        for (int id : new int[] {R.id.my_vip, R.id.my_action}) {
            // Cleared before each click so that the toast text read afterwards comes from this
            // click and not from the one before.
            ShadowToast.reset();
            home.findViewById(id).performClick();
            assertEquals("程序猿正在努力", ShadowToast.getTextOfLatestToast());
        }
    }
}
