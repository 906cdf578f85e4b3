/*
 * Fitness-app variant of the notification permission activity that renders the shared
 * NotificationPermissionScreen inside FitnessMaterialTheme. It passes along the viewModel
 * inherited from NotificationPermissionActivity.
 */
package velrato.android.virtuagym.presentation.notification

import androidx.compose.runtime.Composable

import velrato.android.compose.theme.FitnessMaterialTheme
import velrato.android.features.notifications.presentation.NotificationPermissionActivity
import velrato.android.features.notifications.presentation.NotificationPermissionScreen

class FitnessNotificationPermissionActivity : NotificationPermissionActivity() {

    @Composable
    override fun SetContent() {
        FitnessMaterialTheme {
            NotificationPermissionScreen(viewModel = viewModel)
        }
    }

    companion object
}
