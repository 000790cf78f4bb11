/*
 * Edits the stored user's name and sex. Each test stores 小津 and 女 before building the activity,
 * then checks the fields shown, the sex toggle on tap, saving on the save button and closing
 * without saving on return.
 */
package com.garteria.artravel.activity;

import android.os.Looper;

import com.garteria.artravel.AppTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SetMessageActivityTest extends AppTestBase {

    private SetMessageActivity edit;

    @Before
    public void openWithStoredUser() {
        // Stored before building so the activity reads them when it is created.
        users().edit().putString("userName", "小津").putString("userSex", "女").commit();
        edit = Robolectric.buildActivity(SetMessageActivity.class).setup().get();
    }

    @Test
    public void showsStoredUserAndTapSwitchesSex() {
        assertEquals("小津", edit.upUsername.getText().toString());
        assertEquals("女", edit.upUsersex.getText().toString());
        // Each tap flips the sex between 女 and 男.
        edit.upUsersex.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("男", edit.upUsersex.getText().toString());
        edit.upUsersex.performClick();
        assertEquals("女", edit.upUsersex.getText().toString());
    }

    @Test
    public void saveStoresNameAndSexAndCloses() {
        edit.upUsername.setText("阿津");
        edit.upUsersex.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        edit.saveUser.performClick();
        // Save writes both the edited name and the toggled sex.
        assertEquals("阿津", users().getString("userName", ""));
        assertEquals("男", users().getString("userSex", ""));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void returnClosesWithoutSaving() {
        edit.upUsername.setText("阿津");
        edit.returnSetuser.performClick();
        // The typed name is not saved, so the stored name is unchanged.
        assertEquals("小津", users().getString("userName", ""));
        assertTrue(edit.isFinishing());
    }
}
