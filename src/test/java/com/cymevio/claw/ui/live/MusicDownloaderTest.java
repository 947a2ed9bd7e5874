/*
 * Starts a local HTTP server that answers every path with the same fixed bytes, then asks
 * MusicDownloader for two songs from it. The song given the bytes' real MD5 must yield one file
 * path holding exactly those bytes. The song given a different MD5 must yield only the failure
 * callback. The helper turns both callbacks into list entries and polls for them.
 */
package com.cymevio.claw.ui.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.cymevio.claw.models.core.MusicBean;
import com.quararen.util.AppContext;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A room's background music is fetched from the music CDN and kept only when its MD5 matches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicDownloaderTest {
    private static final byte[] SONG = "ID3 claw room tune".getBytes(StandardCharsets.UTF_8);
    private HttpServer cdn;

    @After
    public void stopCdn() {
        // cdn is null if the test stopped before creating the server. The cache is cleared so that
        // a later test cannot reuse the file kept here.
        if (cdn != null) cdn.stop(0);
        MusicDownloader.getInstance().clearCache();
    }

    @Test
    public void songIsKeptWhenItsMd5MatchesAndRefusedOtherwise() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below through getAddress.
        cdn = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        cdn.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, SONG.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(SONG);
            }
        });
        cdn.start();
        AppContext.setContext(RuntimeEnvironment.getApplication());
        String base = "http://127.0.0.1:" + cdn.getAddress().getPort() + "/";
        // The digest is printed as an unsigned number in hex, zero-padded to 32 digits, so a
        // digest that starts with zero bytes still gives 32 characters.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(SONG)));

        List<String> results = download(base + "game_bg_music_star.mp3", md5);
        assertEquals(1, results.size());
        assertEquals("ID3 claw room tune", new String(Files.readAllBytes(new File(results.get(0)).toPath()), StandardCharsets.UTF_8));

        // A list holding only the failure marker prints as [failure].
        assertEquals("[failure]", download(base + "game_bg_music_moon.mp3", "0123456789abcdef0123456789abcdef").toString());
    }

    private static List<String> download(String url, String md5) throws InterruptedException {
        MusicBean bean = new MusicBean();
        bean.fileUrl = url;
        bean.fileMd5 = md5;
        final List<String> results = new ArrayList<>();
        MusicDownloader.getInstance().download(bean, new MusicDownloader.DownloadCallback() {
            public void onSuccess(String path) { results.add(path); }
            public void onFailure() { results.add("failure"); }
        });
        // Polls at most 100 times at 50 ms, about five seconds in all. Each round idles the main
        // looper so that callbacks posted to it can run.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results;
    }
}
