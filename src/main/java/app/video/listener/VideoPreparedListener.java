/*
 * Acts once a MediaPlayer finishes preparing, for one of three targets chosen by variant. Variant
 * 0 loops the clip, marks an ActivityVideoView's presenter as prepared, then either starts
 * playback or hands off to handleNotPlaying. Variant 1 passes the player to HackedVideoView, and
 * any other variant sets a Compose MutableState to true so anything reading it sees the video is
 * ready.
 */
package app.video.listener;

import android.media.MediaPlayer;

import androidx.compose.runtime.MutableState;

import velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityVideoViewPresenter;
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.PlaybackStarter;
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView;
import velrato.android.ui.activity.presentation.widget.video.activity.view.HackedVideoView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    // Selects which of the bundled prepared actions this instance performs.
    public final int variant;
    public final Object target;

    public VideoPreparedListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        Object obj = this.target;
        switch (this.variant) {
            case 0:
                // Looping is set on the player before any presenter check, so it applies even when
                // playback does not start.
                mediaPlayer.setLooping(true);
                ActivityVideoViewPresenter presenter = ((ActivityVideoView) obj).getPresenter();
                presenter.log("onVideoPrepared");
                presenter.isVideoPrepared = true;
                // Clearing the request flag before the checks below lets the later test start
                // playback unless something in between sets it again.
                presenter.isPlaybackRequested = false;
                // An inactive presenter or an unplayable video keeps the prepared flag set but
                // goes to handleNotPlaying instead of playing.
                if (!presenter.isActive || !presenter.isPlayable()) {
                    presenter.handleNotPlaying();
                    return;
                }
                presenter.log("playPreparedVideo");
                if (!presenter.isPlaybackRequested) {
                    // Playback is wrapped in a PlaybackStarter with variant 2 and run through
                    // runPlaybackAction rather than started directly.
                    presenter.runPlaybackAction(new PlaybackStarter(presenter, 2));
                    return;
                }
                return;
            case 1:
                HackedVideoView.handlePrepared((HackedVideoView) obj, mediaPlayer);
                return;
            default:
                ((MutableState) obj).setValue(Boolean.TRUE);
                return;
        }
    }
}
