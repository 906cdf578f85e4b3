/*
 * Handles the end of media playback for three kinds of target picked by variant: a
 * HackedVideoView, a coach selector view, or the training settings view model. Variant 0 updates
 * the view's own state fields and then passes the completion on to the listener stored on the
 * view, so outside code hears about the end through that field.
 */
package app.video.listener;

import android.media.MediaPlayer;

import velrato.android.common.presentation.base.BaseViewModel;
import velrato.android.ui.activity.presentation.widget.video.activity.view.HackedVideoView;
import velrato.android.virtuagym.presentation.screen.settings.screen.training.SettingsTrainingState;
import velrato.android.virtuagym.presentation.screen.settings.screen.training.SettingsTrainingViewModel;
import velrato.android.virtuagym.presentation.widget.coachselection.MyCoachSelectorView;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    // Selects which of the bundled completion actions this instance performs.
    public final int variant;
    public final Object target;

    public VideoCompletionListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Object obj = this.target;
        switch (this.variant) {
            case 0:
                HackedVideoView hackedVideoView = (HackedVideoView) obj;
                hackedVideoView.currentState = 5;
                hackedVideoView.targetState = 5;
                // The stored listener is read after both state fields are written, so it sees the
                // updated view, and it receives the view's own player rather than the callback
                // argument.
                MediaPlayer.OnCompletionListener onCompletionListener = hackedVideoView.onCompletionListener;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(hackedVideoView.mediaPlayer);
                    return;
                }
                return;
            case 1:
                ((MyCoachSelectorView) obj).isVideoPlaying = false;
                return;
            default:
                // Other variants read the current state value, build a new one through
                // SettingsTrainingState.copy with seven false flags and 207, and hand it to
                // setState.
                BaseViewModel settingsTrainingViewModel = (SettingsTrainingViewModel) obj;
                settingsTrainingViewModel.setState(SettingsTrainingState.copy((SettingsTrainingState) settingsTrainingViewModel.state.getValue(), false, false, false, false, false, false, false, 207));
                return;
        }
    }
}
