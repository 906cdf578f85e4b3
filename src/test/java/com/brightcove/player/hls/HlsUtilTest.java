/*
 * Tests the lookup of a subtitle playlist URL for a language in an HLS multivariant playlist. The
 * helper parses the MASTER text with ExoPlayer's HlsPlaylistParser and wraps it in an HlsManifest,
 * the object passed to HlsUtil's companion method, which returns an absolute URL or an empty
 * string.
 */
package com.brightcove.player.hls;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class HlsUtilTest {
    private static final String MASTER = "#EXTM3U\n"
            + "#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"subs\",LANGUAGE=\"en\",NAME=\"English\",URI=\"subs/en.m3u8\"\n"
            + "#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"subs\",LANGUAGE=\"de\",NAME=\"Deutsch\",URI=\"subs/de.m3u8\"\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=1280000,SUBTITLES=\"subs\"\n"
            + "video/720.m3u8\n";

    /** The manifest the player hands over once it has loaded the multivariant playlist. */
    private static HlsManifest manifest(String playlist) throws Exception {
        // The base URI matters because relative URIs in the playlist are resolved against it, so
        // subs/de.m3u8 ends up under the master's /video/ directory.
        HlsMultivariantPlaylist multivariant = (HlsMultivariantPlaylist) new HlsPlaylistParser().parse(
                Uri.parse("http://localhost/video/master.m3u8"),
                new ByteArrayInputStream(playlist.getBytes(StandardCharsets.UTF_8)));
        Constructor<HlsManifest> constructor =
                HlsManifest.class.getDeclaredConstructor(HlsMultivariantPlaylist.class, HlsMediaPlaylist.class);
        // setAccessible lets the test call the constructor even though it is not public; the media
        // playlist argument is passed as null.
        constructor.setAccessible(true);
        return constructor.newInstance(multivariant, null);
    }

    @Test
    public void theSubtitleTrackOfTheLanguageIsFound() throws Exception {
        assertEquals("http://localhost/video/subs/de.m3u8",
                HlsUtil.Companion.getCaptionsURLFromHLSManifest(manifest(MASTER), "de"));
    }

    @Test
    public void anUnknownLanguageOrNoManifestGivesAnEmptyUrl() throws Exception {
        // Language matching is exact and case-sensitive, so "EN" does not find the "en" track, and
        // a null manifest also gives an empty string rather than null.
        assertEquals("", HlsUtil.Companion.getCaptionsURLFromHLSManifest(manifest(MASTER), "fr"));
        assertEquals("", HlsUtil.Companion.getCaptionsURLFromHLSManifest(manifest(MASTER), "EN"));
        assertEquals("", HlsUtil.Companion.getCaptionsURLFromHLSManifest(null, "en"));
    }
}
