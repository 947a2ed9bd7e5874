/*
 * Checks how StreamUrlParser turns a room's stream address into query parameters. A plain address
 * yields percent-decoded hd and normal values, a device address yields its oblatix keys, and an
 * empty address yields null. Several addresses joined by '|' are picked by index, with
 * out-of-range indexes giving null.
 */
package com.quararen.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A room's stream address picks the camera stream: a plain hd/normal URL or an Ezviz device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StreamUrlParserTest {
    @Test
    public void roomStreamKeepsHdAndEzvizDevice() {
        Map<String, String> plain = StreamUrlParser.parseQuery("stream://room?hd=rtmp%3A%2F%2Fh%2Fa&normal=n");
        assertEquals("rtmp://h/a", plain.get("hd"));
        assertFalse(plain.containsKey("oblatix"));
        Map<String, String> device = StreamUrlParser.parseQuery("stream://room?oblatix=D1&oblatix_channel=2");
        assertEquals("D1", device.get("oblatix"));
        assertEquals("2", device.get("oblatix_channel"));
        // An empty address gives null rather than an empty map.
        assertNull(StreamUrlParser.parseQuery(""));
    }

    @Test
    public void secondCameraComesFromItsIndexAndOutOfRangeGivesNothing() {
        String url = "a://x?hd=front|b://y?hd=side&flag=1";
        // Index 1 takes the part after '|', so its query gives hd "side" and flag "1".
        assertEquals("side", StreamUrlParser.parseIndexedQuery(url, 1).get("hd"));
        assertEquals("1", StreamUrlParser.parseIndexedQuery(url, 1).get("flag"));
        // The address has only two parts, so index 2 gives null.
        assertNull(StreamUrlParser.parseIndexedQuery(url, 2));
    }
}
