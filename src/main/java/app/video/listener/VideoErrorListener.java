/*
 * Routes MediaPlayer error callbacks by variant to a HackedVideoView handler or to
 * MediaPlayerPlayback.j, reporting back whether the error was handled.
 */
package app.video.listener;

import android.media.MediaPlayer;

import com.brightcove.player.playback.MediaPlayerPlayback;

import velrato.android.ui.activity.presentation.widget.video.activity.view.HackedVideoView;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {

    // Selects which of the bundled error actions this instance performs.
    public final int variant;
    public final Object target;

    public VideoErrorListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Object obj = this.target;
        switch (this.variant) {
            case 0:
                HackedVideoView.handleError((HackedVideoView) obj, what, extra);
                // Returning true tells MediaPlayer the error was handled, so it does not go on to
                // call the completion listener.
                return true;
            default:
                // Other variants return whatever MediaPlayerPlayback.j reports, so that call
                // decides whether completion still follows.
                return MediaPlayerPlayback.j((MediaPlayerPlayback) obj, mediaPlayer, what, extra);
        }
    }
}
