/*
 * Refreshes account settings data each time the lifecycle owner resumes: it records a screen view,
 * reloads the weight into user details and view state, and turns off both given toggle states when
 * there is no connection.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Weight

internal class ResumeStateObserver(
    private val viewModel: SettingsAccountViewModel,
    private val stateOne: MutableState<Boolean>,
    private val stateTwo: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.analyticsInteractor.trackScreenView(AnalyticsScreen.SETTINGS_ACCOUNT)

            // With a local coach client, the weight comes from shared preferences in the user's
            // weight unit; a missing key gives NaN, not a default weight.
            val weight = if (viewModel.userDetails.hasLocalCoachClient()) {
                val weightUnit = viewModel.userDetails.weightUnit
                Weight(
                    VelratoAppBase.prefs.sharedPreferences.getFloat("selected_coach_client.weight", Float.NaN),
                    weightUnit
                )
            } else {
                viewModel.userDetails.weight
            }

            // Writing the same value to user details and to state keeps both in step on every
            // resume.
            viewModel.userDetails.setWeight(weight)
            viewModel.setState(viewModel.state.value.copy(weight = weight))

            // Without a connection the toggles are switched off
            if (!viewModel.networkDetector.isConnected()) {
                stateOne.value = false
                stateTwo.value = false
            }
        }
    }
}
