/*
 * Holds the training-settings screen state and writes each change to preferences before publishing
 * it. The repetition-ticker, voice-feedback and sound-effects toggles each store a boolean under a
 * sound.* key through ActivitySyncCallbacks. Each then copies the new flag into the state flow.
 * The coach choice is stored as an avatar type plus a last-modified timestamp. Pro rows send the
 * user to the pro offer through the navigator.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.training

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.prefs.UserSettingsPrefsDataMapper
import velrato.android.common.presentation.audio.AudioPreferences
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.flow.MutableStateFlow

class SettingsTrainingViewModel(
    initialState: SettingsTrainingState,
    val audioPreferences: AudioPreferences,
    val videoPrefixPath: String,
    val userSettingsPrefsDataMapper: UserSettingsPrefsDataMapper,
    val displayDensityInteractor: TrainingSettingsDisplayDensityInteractor,
    val navigator: Navigator,
) : BaseViewModel<SettingsTrainingState>(MutableStateFlow(initialState)) {

    init {
        // This runs during construction, so the initial coach is saved at once; for example,
        // defaultState has hasMaleCoachSelected false and stores avatar type 1.
        saveAvatarSettings()
    }

    /**
     * The raw resource id is an Int and is joined to the prefix as decimal digits, so the result
     * is the prefix followed by a number.
     */
    fun getCoachVoicePath(): String =
        videoPrefixPath + if (state.value.hasMaleCoachSelected) R.raw.coach_selected_male else R.raw.coach_selected_female

    fun saveAvatarSettings() {
        // Avatar type 0 is the male coach, 1 the female coach
        VelratoAppBase.prefs.putInt(
            if (state.value.hasMaleCoachSelected) 0 else 1,
            "usersettings.avatar_type"
        )
        // The change time is saved in milliseconds after the avatar type, on every call.
        VelratoAppBase.prefs.putLong(Timestamp.now().timeInMillis, "usersettings.lastmodified")
    }

    /** The coach clip played to its end: a new coach can be picked again. */
    fun onVideoCompleted() {
        // Clearing isSavingAvatarSettings here ends the saving phase that a coach switch started.
        setState(state.value.copy(isVideoPlaying = false, isSavingAvatarSettings = false))
    }

    /** The clip stopped early (the screen was paused). */
    fun onVideoStopped() {
        // isSavingAvatarSettings stays set here, so the saving phase lasts beyond an early stop.
        setState(state.value.copy(isVideoPlaying = false))
    }

    fun onRepetitionTickerToggled(enabled: Boolean) = setRepetitionTickerEnabled(enabled)

    /** The repetition ticker is a pro feature: without pro, tapping its row opens the pro offer. */
    fun onRepetitionTickerProClicked() = navigator.openBecomePro(null)

    /** Voice feedback is a pro feature too; see onRepetitionTickerProClicked. */
    fun onVoiceFeedbackProClicked() = navigator.openBecomePro(null)

    fun onVoiceFeedbackToggled(enabled: Boolean) = setVoiceFeedbackEnabled(enabled)

    /**
     * These are fixed-value wrappers for callers that have no boolean to pass.
     */
    fun onSoundEffectsEnabled() = setSoundEffectsEnabled(true)

    fun onSoundEffectDisabled() = setSoundEffectsEnabled(false)

    fun setRepetitionTickerEnabled(enabled: Boolean) {
        // The preference is written before the state changes, so the stored value is already in
        // place when the UI updates.
        ActivitySyncCallbacks.setPreferenceBoolean(
            companion = VelratoAppBase,
            key = "sound.repticker",
            value = enabled,
        )
        // copy keeps all other fields unchanged, and the new instance is what the state flow
        // publishes.
        setState(
            state.value.copy(isRepetitionTickerEnabled = enabled)
        )
    }

    fun setSoundEffectsEnabled(enabled: Boolean) {
        // This follows the same write-then-publish order as the ticker, under its own key.
        ActivitySyncCallbacks.setPreferenceBoolean(
            companion = VelratoAppBase,
            key = "sound.effects",
            value = enabled,
        )
        setState(
            state.value.copy(isSoundEffectsEnabled = enabled)
        )
    }

    fun setVoiceFeedbackEnabled(enabled: Boolean) {
        ActivitySyncCallbacks.setPreferenceBoolean(
            companion = VelratoAppBase,
            key = "sound.voice_feedback",
            value = enabled,
        )
        setState(
            state.value.copy(isVoiceFeedbackEnabled = enabled)
        )
    }
}
