/*
 * Update callback for the coach video view. When the captured state says the coach changed and the
 * video is set visible, it loads the view model's coach path as a URI, seeks to 1 and starts
 * playback. Otherwise it does nothing.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.training

import android.net.Uri
import androidx.compose.runtime.MutableState
import velrato.android.ui.activity.presentation.widget.video.activity.view.HackedVideoView

internal class StartCoachVideoOnUpdate(
    private val state: SettingsTrainingState,
    private val viewModel: SettingsTrainingViewModel,
    private val videoVisible: MutableState<Boolean>
) : Function1<HackedVideoView, Unit> {
    override fun invoke(coachView: HackedVideoView) {
        if (state.hasCoachChanged && videoVisible.value) {
            coachView.setVideoURI(Uri.parse(viewModel.getCoachVoicePath()))
            coachView.seekTo(1)
            coachView.start()
        }
    }
}
