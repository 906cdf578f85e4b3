/*
 * Passes cast playback progress from the remote media client to the presenter, which is fetched
 * from the video workout detail activity at each update.
 */
package app.video.detail;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity;

public final class VideoProgressListener implements RemoteMediaClient.ProgressListener {
    public final VideoWorkoutDetailActivity activity;

    public VideoProgressListener(VideoWorkoutDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressUpdated(long progressMs, long durationMs) {
        // The duration is dropped, and the millisecond position is narrowed to int, which keeps
        // positions up to about 24.8 days exact.
        this.activity.getPresenter().onCastProgress((int) progressMs);
    }
}
