/*
 * Forwards MediaPlayer buffering progress to one of two targets chosen by variant: variant 0
 * stores the percent on a HackedVideoView, and any other variant passes the player and percent to
 * MediaPlayerPlayback.a.
 */
package app.video.listener;

import android.media.MediaPlayer;

import com.brightcove.player.playback.MediaPlayerPlayback;

import velrato.android.ui.activity.presentation.widget.video.activity.view.HackedVideoView;

public final class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    // Selects which of the bundled buffering actions this instance performs.
    public final int variant;
    public final Object target;

    public VideoBufferingListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        Object obj = this.target;
        switch (this.variant) {
            case 0:
                ((HackedVideoView) obj).bufferPercentage = percent;
                return;
            default:
                MediaPlayerPlayback.a((MediaPlayerPlayback) obj, mediaPlayer, percent);
                return;
        }
    }
}
