/*
 * Checks the treasure screen's nine pieces. For user 1, pieces one, three and five show at alpha
 * 0.99 and the rest stay at 0, while a logged-out screen and a user with no pieces show none.
 */
package com.garteria.artravel.activity;

import android.widget.ImageView;

import com.garteria.artravel.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TreasureActivityTest extends AppTestBase {

    private static ImageView[] pieces(TreasureActivity t) {
        // Index i holds piece i + 1, matching the assertion messages.
        return new ImageView[]{t.one, t.two, t.there, t.si, t.wu, t.liu, t.qi, t.ba, t.jiu};
    }

    @Test
    public void heldPiecesShowOthersStayHidden() throws Exception {
        login("1");
        final TreasureActivity t = open(TreasureActivity.class, null);
        // The first piece turning visible marks that the answer has loaded.
        await(() -> t.one.getAlpha() > 0);
        float[] alphas = {0.99f, 0, 0.99f, 0, 0.99f, 0, 0, 0, 0};
        for (int i = 0; i < 9; i++) {
            assertEquals("piece " + (i + 1), alphas[i], pieces(t)[i].getAlpha(), 0.001f);
        }
    }

    @Test
    public void noPiecesHeldOrLoggedOutShowsNone() throws Exception {
        TreasureActivity out = open(TreasureActivity.class, null);
        login("99");
        TreasureActivity none = open(TreasureActivity.class, null);
        // One getpic log entry appears for the logged-in screen; the pause and a further await
        // give any second request time to log before the count is checked to be one.
        await(() -> !ShadowLog.getLogsForTag("getpic").isEmpty());
        Thread.sleep(300);
        await(() -> true);
        assertEquals("only the logged-in screen asks", 1, ShadowLog.getLogsForTag("getpic").size());
        for (int i = 0; i < 9; i++) {
            assertEquals(0f, pieces(out)[i].getAlpha(), 0f);
            assertEquals(0f, pieces(none)[i].getAlpha(), 0f);
        }
    }

    @Test
    public void returnCloses() {
        TreasureActivity t = open(TreasureActivity.class, null);
        t.treasureReturn.performClick();
        assertTrue(t.isFinishing());
    }
}
