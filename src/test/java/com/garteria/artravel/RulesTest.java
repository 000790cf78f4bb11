/*
 * Checks two app rules through direct static calls: the phone-number check against accepted and
 * rejected samples, and the cache-size label as cached bytes grow past unit boundaries.
 */
package com.garteria.artravel;

import com.garteria.artravel.entity.TelNumMatch;
import com.garteria.artravel.uitls.CleanMessageUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RulesTest extends AppTestBase {

    @Test
    public void phoneNumberIs11DigitsStarting13To19() {
        for (String ok : new String[] {"13800000000", "15912345678", "19999999999"}) {
            assertTrue(ok, TelNumMatch.isValidPhoneNumber(ok));
        }
        // Rejected samples cover ten and twelve digits, a 12 prefix, a trailing letter, the empty
        // string and null, so the check must not throw on null.
        for (String bad : new String[] {"1380000000", "138000000000", "12800000000", "1380000000a", "", null}) {
            assertFalse(bad, TelNumMatch.isValidPhoneNumber(bad));
        }
    }

    @Test
    public void cacheSizeFormat() throws Exception {
        assertEquals("0.0Byte", CleanMessageUtil.getTotalCacheSize(RuntimeEnvironment.getApplication()));
        writeCacheFile("a", 1023);
        assertEquals("1023.0Byte", CleanMessageUtil.getTotalCacheSize(RuntimeEnvironment.getApplication()));
        writeCacheFile("b", 1);
        assertEquals("1.00KB", CleanMessageUtil.getTotalCacheSize(RuntimeEnvironment.getApplication()));
        // Files accumulate, so the total here is 1024 + 1048576 + 524288 - 1024 = 1572864 bytes,
        // exactly 1.5 MB, after 1023 and then 1024 bytes showed the switch from bytes to KB.
        writeCacheFile("c", 1024 * 1024 + 512 * 1024 - 1024);
        assertEquals("1.50MB", CleanMessageUtil.getTotalCacheSize(RuntimeEnvironment.getApplication()));
    }
}
