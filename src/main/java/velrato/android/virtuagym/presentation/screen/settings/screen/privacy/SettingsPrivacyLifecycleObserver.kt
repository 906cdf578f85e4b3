/*
 * Observes a lifecycle and acts only on ON_RESUME, recording a SETTINGS_PRIVACY screen view
 * through the view model's analytics interactor each time the owner resumes; every other event is
 * ignored.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.privacy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import velrato.android.common.data.analytics.AnalyticsScreen

class SettingsPrivacyLifecycleObserver(
    private val viewModel: SettingsPrivacyViewModel
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                viewModel.networkDetector.isOnline()
                viewModel.analyticsInteractor.trackScreenView(AnalyticsScreen.SETTINGS_PRIVACY)
            }
            else -> Unit
        }
    }
}
