/*
 * Feeds three catch notices to a MarqueeLinearLayout and reads what MarqueeDataManager then holds.
 * Each notice is built as a Wire message, encoded, and parsed back as the Msg.GrantNotify that
 * onGrantNotify takes. Of types 1, 2 and 140, the assertions show type 2 left out and the other
 * two merged into a single notice.
 */
package com.cymevio.claw.widget.home;

import static org.junit.Assert.assertEquals;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.proto.gateway.Ext;
import com.cymevio.claw.proto.gateway.GrantNotify;
import com.cymevio.claw.proto.gateway.Msg;
import com.prinonix.lib.proto.gateway.WawaInfo;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The home marquee: catch notices from the socket reach it only for the prize types, newest
 * first, two to a line, with the picture and room of the richer prize.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MarqueeLinearLayoutTest {

    @Test
    public void prizeNoticesPairUpNewestFirstUnderTheRicherPrize() throws Exception {
        // The data manager is a shared instance, so it is cleared first; a notice left from
        // another test would change both the count and the pairing.
        MarqueeDataManager.getInstance().clear();
        MarqueeLinearLayout marquee = new MarqueeLinearLayout(RuntimeEnvironment.getApplication());
        marquee.onGrantNotify(notice(1, 11, 5, "a.png", "A caught a bear"));
        marquee.onGrantNotify(notice(2, 12, 9, "b.png", "not for the marquee"));
        marquee.onGrantNotify(notice(140, 13, 3, "c.png", "C caught a cat"));

        List<MarqueeView.MarqueeNotice> notices = MarqueeDataManager.getInstance().getNotices();
        // Trace: C, the newest, fills the first line and A the second; A's level 5 is above C's
        // level 3, so the picture a.png and room 11 come from A.
        assertEquals(1, notices.size());
        assertEquals("C caught a cat", notices.get(0).getFirstLine());
        assertEquals("A caught a bear", notices.get(0).getSecondLine());
        assertEquals("a.png", notices.get(0).getPicUrl());
        assertEquals(11, notices.get(0).getRoomId());
    }

    private static Msg.GrantNotify notice(int type, int rid, int level, String pic, String text) throws Exception {
        Ext ext = new Ext.Builder().txt(text).build();
        GrantNotify wire = new GrantNotify(type, rid, 0, Collections.singletonList(ext),
                new WawaInfo(level, "doll", pic, 1, ByteString.EMPTY), null, Collections.emptyList());
        // Encoding with the Wire adapter and parsing the bytes back gives the message class
        // onGrantNotify takes, carrying the same field values.
        return Msg.GrantNotify.parseFrom(GrantNotify.ADAPTER.encode(wire));
    }
}
