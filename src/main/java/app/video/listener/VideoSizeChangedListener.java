/*
 * Forwards video size changes by variant: variant 0 passes the player to
 * HackedVideoView.handleVideoSizeChanged, and any other variant passes the player, width and
 * height to MediaPlayerPlayback.c.
 */
package app.video.listener;

import android.media.MediaPlayer;

import com.brightcove.player.playback.MediaPlayerPlayback;

import velrato.android.ui.activity.presentation.widget.video.activity.view.HackedVideoView;

public final class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {

    // Selects which of the bundled size change actions this instance performs.
    public final int variant;
    public final Object target;

    public VideoSizeChangedListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        Object obj = this.target;
        switch (this.variant) {
            case 0:
                // This handler receives only the player, not the width and height given to this
                // callback.
                HackedVideoView.handleVideoSizeChanged((HackedVideoView) obj, mediaPlayer);
                return;
            default:
                MediaPlayerPlayback.c((MediaPlayerPlayback) obj, mediaPlayer, width, height);
                return;
        }
    }
}
