// Stand-in for Brightcove's Player SDK (com.brightcove.player:android-sdk, served only by
// Brightcove's own repository, not by the registry reached here), written from its callers: the
// SDK's MediaPlayer playback, whose MediaPlayer callbacks the app's merged listeners hand on under
// R8's names. The stand-in video views play through no MediaPlayer, so none is made and the
// callbacks change nothing.
package com.brightcove.player.playback;

import android.media.MediaPlayer;

public class MediaPlayerPlayback {

    private MediaPlayerPlayback() {
    }

    /** The buffering update of the playback's MediaPlayer. */
    public static void a(MediaPlayerPlayback playback, MediaPlayer mediaPlayer, int percent) {
    }

    /** The video size change of the playback's MediaPlayer. */
    public static void c(MediaPlayerPlayback playback, MediaPlayer mediaPlayer, int width, int height) {
    }

    /** The error of the playback's MediaPlayer; answers whether it was handled (never, here). */
    public static boolean j(MediaPlayerPlayback playback, MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }
}
