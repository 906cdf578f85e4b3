package velrato.android.features.notifications.presentation

import android.app.Activity
import androidx.compose.runtime.Composable
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.features.notifications.model.NotificationPermissionState
import velrato.android.virtuagym.presentation.navigation.Navigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the notification permission screen's state. Asking for the permission goes through
 * [NotificationPermissionCallback]; a result moves the state's permissionResult off "none", which
 * makes the screen leave.
 */
class NotificationPermissionViewModel(
    state: NotificationPermissionState,
    val activity: Activity,
    val permissionRequester: PermissionRequester,
    val proNavigator: Navigator,
    val homeNavigator: Navigator,
    val clubFeatures: ClubFeatures,
) : BaseViewModel<NotificationPermissionState>(MutableStateFlow(state)) {

    val stateFlow: StateFlow<NotificationPermissionState>
        get() = state

    /** Called once the permission is granted. */
    val onDismiss: () -> Unit = {}

    @Composable
    fun collectState(): NotificationPermissionState = subscribeToState()

    fun requestNotificationPermission() {
        NotificationPermissionCallback(this, 0).invoke()
    }

    /** Back or "maybe later": the user goes on without answering, as a denial would. */
    fun skip() {
        setState(state.value.withPermissionResult("skipped"))
    }
}
