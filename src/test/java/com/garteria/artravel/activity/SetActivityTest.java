/*
 * Tests the settings screen: the cache size label, the clean button emptying the cache directory,
 * the about page, logging out and the return button. Each open call builds a fresh SetActivity, so
 * the label reflects the cache as written before that call.
 */
package com.garteria.artravel.activity;

import android.content.Intent;
import android.widget.TextView;

import com.garteria.artravel.AppTestBase;
import com.garteria.artravel.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SetActivityTest extends AppTestBase {

    @Test
    public void showsCacheSize() throws IOException {
        assertEquals("0.0Byte", open(SetActivity.class, null).huanchunMB.getText().toString());
        writeCacheFile("a", 2048);
        // 2048 bytes is 2048 / 1024 = 2.00 KB.
        assertEquals("2.00KB", open(SetActivity.class, null).huanchunMB.getText().toString());
    }

    @Test
    public void cleanappClearsCache() throws IOException {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // A 1536-byte file, 1.50 KB, inside a subfolder checks that cleaning also removes nested
        // folders and leaves the cache directory with no entries.
        writeCacheFile("dir/a", 1536);
        SetActivity set = open(SetActivity.class, null);
        set.cleanapp.performClick();
        assertEquals("清除1.50KB", ShadowToast.getTextOfLatestToast());
        assertEquals(0, cache.list().length);
        assertEquals("0.0Byte", set.huanchunMB.getText().toString());
    }

    @Test
    public void forweOpensAboutPageThatCloses() {
        open(SetActivity.class, null).forwe.performClick();
        Intent intent = assertStarted(ForWeActivity.class);
        ForWeActivity about = open(ForWeActivity.class, intent);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.page_title)).getText().toString());
        about.findViewById(R.id.page_return).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void quitloginClearsUserAndOpensLogin() {
        login("1");
        users().edit().putString("userName", "小津").commit();
        SetActivity set = open(SetActivity.class, null);
        set.quitlogin.performClick();
        // Every stored user entry, not only the id, must be gone; the name is added to check that.
        assertTrue(users().getAll().isEmpty());
        assertStarted(LoginActivity.class);
        assertTrue(set.isFinishing());
    }

    @Test
    public void returnCloses() {
        SetActivity set = open(SetActivity.class, null);
        set.setReturn.performClick();
        assertTrue(set.isFinishing());
    }
}
