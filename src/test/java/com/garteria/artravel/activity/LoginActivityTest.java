/*
 * Exercises the SMS login screen against a backend that prints each code it sends to standard
 * output. The test tees System.out into a buffer and reads the code back with a pattern. It then
 * checks local refusals, server refusals, a successful login with stored user fields, and the back
 * key; each test builds a fresh LoginActivity first and afterwards restores output and stops the
 * countdown.
 */
package com.garteria.artravel.activity;

import android.os.Looper;
import android.view.KeyEvent;

import com.garteria.artravel.AppTestBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {

    /**
     * The real output stream, kept so the wrapper still prints and restoreOut can put it back.
     */
    private final PrintStream stdout = System.out;
    /**
     * StringBuffer is synchronized, so appends from whichever thread prints and reads from the
     * test thread are serialized.
     */
    private final StringBuffer sms = new StringBuffer();
    private LoginActivity login;

    @Before
    public void openLogin() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Only println(String) is captured, with a newline added per line so the pattern can find
        // each sent code.
        System.setOut(new PrintStream(stdout) {
            @Override
            public void println(String line) {
                super.println(line);
                sms.append(line).append('\n');
            }
        });
    }

    /** Also ends the countdown, whose thread would post into later tests for a minute. */
    @After
    public void restoreOut() {
        System.setOut(stdout);
        ReflectionHelpers.setField(login, "num", -1000);
    }

    /** Asks the backend for a code for this phone and returns the code it sent. */
    private int requestCode(String phone) throws Exception {
        login.userPhone.setText(phone);
        login.getcode.performClick();
        // The backend's line has the form SMS to <phone>: <digits>; the phone is inserted into the
        // pattern literally, which works because the numbers used are plain digits.
        Pattern sent = Pattern.compile("SMS to " + phone + ": (\\d+)");
        // Waiting for both the printed code and a numeric button label means the request finished
        // and the countdown began.
        await(() -> sent.matcher(sms).find() && login.getcode.getText().toString().matches("\\d+"));
        // A fresh matcher scans from the start of the buffer, so when several codes were sent the
        // first one for this phone is returned.
        Matcher m = sent.matcher(sms);
        m.find();
        return Integer.parseInt(m.group(1));
    }

    @Test
    public void wrongPhoneIsRefusedWithoutRequest() throws Exception {
        for (String phone : new String[] {"", "1380000000", "12800000000", "13800000000x"}) {
            login.userPhone.setText(phone);
            login.getcode.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(phone, "请输入正确的手机号", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        // The pause gives any request that slipped through time to print before the buffer is
        // checked; the button stays enabled because no countdown began.
        Thread.sleep(300);
        assertFalse(sms.toString().contains("SMS to"));
        assertTrue(login.getcode.isEnabled());
    }

    @Test
    public void codeStartsCountdown() throws Exception {
        requestCode("13912345678");
        await(() -> login.getcode.getText().toString().matches("\\d+"));
        assertTrue(Integer.parseInt(login.getcode.getText().toString()) <= 60);
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        int code = requestCode("13800000000");
        // Both an empty code and one off by one are refused with a toast after only idling the
        // main looper.
        for (String typed : new String[] {"", String.valueOf(code + 1)}) {
            login.userCode.setText(typed);
            login.login.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(users().contains("userID"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void serverRefusesCodeNotSentToThatPhone() throws Exception {
        // The server must refuse here: first a code never requested, then a real code that was
        // sent to a different phone.
        login.userPhone.setText("13800000000");
        login.userCode.setText("0");
        login.login.performClick();
        await(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        int code = requestCode("13912345678");
        login.userPhone.setText("13800000000");
        login.userCode.setText(String.valueOf(code));
        login.login.performClick();
        await(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(users().contains("userID"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void rightCodeStoresUserAndOpensHome() throws Exception {
        login.userCode.setText(String.valueOf(requestCode("13800000000")));
        login.login.performClick();
        await(() -> login.isFinishing());
        assertEquals("1", users().getString("userID", ""));
        assertEquals("13800000000", users().getString("phone", ""));
        assertEquals("小津", users().getString("userName", ""));
        assertEquals("女", users().getString("userSex", ""));
        assertStarted(HomeActivity.class);
    }

    @Test
    public void backKeyOpensHome() {
        // Back opens the home screen and finishes, rather than only closing login.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertStarted(HomeActivity.class);
        assertTrue(login.isFinishing());
    }
}
