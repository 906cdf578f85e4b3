/*
 * Click handler for the female coach area. It does nothing while the composed state shows a video
 * playing. Otherwise, if the live view-model state has the male coach selected, it switches to
 * female and flags the coach as changed, playing and saving. It then calls saveAvatarSettings.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.training

internal class SelectFemaleCoachClick(
    private val state: SettingsTrainingState,
    private val viewModel: SettingsTrainingViewModel
) : Function0<Unit> {
    override fun invoke() {
        if (!state.isVideoPlaying) {
            val stateFlow = viewModel.state
            if (stateFlow.value.hasMaleCoachSelected) {
                viewModel.setState(
                    stateFlow.value.copy(
                        hasMaleCoachSelected = false,
                        hasCoachChanged = true,
                        isVideoPlaying = true,
                        isSavingAvatarSettings = true
                    )
                )
                viewModel.saveAvatarSettings()
            }
        }
    }
}
