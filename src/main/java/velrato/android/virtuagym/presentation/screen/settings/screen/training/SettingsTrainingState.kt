package velrato.android.virtuagym.presentation.screen.settings.screen.training

import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.DisplayDensity

/**
 * Immutable snapshot of the training settings screen; changes go through copy so each update is a
 * new state.
 */
data class SettingsTrainingState(
    val isRepetitionTickerEnabled: Boolean,
    val isVoiceFeedbackEnabled: Boolean,
    val isSoundEffectsEnabled: Boolean,
    val hasMaleCoachSelected: Boolean,
    val hasCoachChanged: Boolean,
    val isVideoPlaying: Boolean,
    val isUpdateDisplayDensityTriggered: Boolean,
    val selectedDisplayDensity: DisplayDensity?,
    /** Set with a coach switch while its avatar setting is being stored; the clip's end clears it. */
    val isSavingAvatarSettings: Boolean = false,
    // Pro members may switch the repetition ticker and voice feedback; others are offered pro.
    val showPro: Boolean = false,
) {
    companion object {
        /**
         * Everything starts off and no display density is chosen; null means none has been picked
         * yet.
         */
        val defaultState = SettingsTrainingState(
            isRepetitionTickerEnabled = false,
            isVoiceFeedbackEnabled = false,
            isSoundEffectsEnabled = false,
            hasMaleCoachSelected = false,
            hasCoachChanged = false,
            isVideoPlaying = false,
            isUpdateDisplayDensityTriggered = false,
            selectedDisplayDensity = null,
            isSavingAvatarSettings = false,
        )
    }
}
