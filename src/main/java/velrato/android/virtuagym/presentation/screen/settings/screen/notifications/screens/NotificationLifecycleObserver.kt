/*
 * Handles lifecycle events for the notification settings screen on a view model's behalf, with the
 * constructor kind choosing the behaviour. Kinds 0 and 1 show progress on create and launch a
 * settings refresh in the owner's lifecycle scope on resume. Any other kind, on resume, refreshes
 * the network state, writes the system notification permission into a Boolean state holder,
 * rebuilds the view model state from device registration and stored preferences, and then tracks a
 * screen view.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel
import kotlinx.coroutines.launch

/**
 * owner has to be a LifecycleOwner for kinds 0 and 1 and a MutableState<Boolean> for any other
 * kind; a mismatch throws ClassCastException when the resume event arrives.
 */
class NotificationLifecycleObserver(
    private val kind: Int,
    private val viewModel: FitnessSettingsNotificationViewModel,
    private val owner: Any,
) : LifecycleEventObserver {
    public override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> when (event) {
                Lifecycle.Event.ON_CREATE -> viewModel.showProgress()
                Lifecycle.Event.ON_RESUME -> {
                    ((owner as LifecycleOwner)).lifecycleScope.launch { viewModel.refreshNotificationSettings() }
                }
                else -> {
                }
            }
            1 -> when (event) {
                Lifecycle.Event.ON_CREATE -> viewModel.showProgress()
                Lifecycle.Event.ON_RESUME -> {
                    ((owner as LifecycleOwner)).lifecycleScope.launch { viewModel.refreshNotificationSettings() }
                }
                else -> {
                }
            }
            else -> when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    viewModel.updateNetworkState()
                    ((owner as MutableState<Boolean>)).value = NotificationManagerCompat.from(VelratoAppBase.getInstance().applicationContext).areNotificationsEnabled()
                    val deviceRegistration = DeviceRegistrationDataMapper.loadRegistration()
                    // Notifications only count as enabled by default for a registered device with system notifications on
                    var notificationsEnabled = false
                    // Example: with neither a token nor a device id stored, the default stays
                    // false even when the system allows notifications; either one present makes
                    // the default follow the system setting.
                    if (deviceRegistration.token != null || deviceRegistration.deviceId != null) {
                        notificationsEnabled = NotificationManagerCompat.from(VelratoAppBase.getInstance().applicationContext).areNotificationsEnabled()
                    }
                    // A stored notifications_enabled preference takes precedence over the computed
                    // default, so the registration check only decides the toggle while that key is
                    // unset.
                    viewModel.setState(
                        viewModel.state.value.copy(
                            isNotificationToggleEnabled = VelratoAppBase.getPrefs().getBoolean("notifications_enabled", notificationsEnabled),
                            isNotificationPermissionEnabled = NotificationManagerCompat.from(VelratoAppBase.getInstance().applicationContext).areNotificationsEnabled(),
                        ),
                    )
                    viewModel.analyticsInteractor.trackScreenView(AnalyticsScreen.SETTINGS_NOTFICATIONS)
                }
                else -> {
                }
            }
        }
    }
}
