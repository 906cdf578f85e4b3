/*
 * Wraps a target and a fixed index into a no-argument callback. Indices 0 to 5 each navigate a
 * NavController to one fixed settings route, and any other index runs the target as a function
 * instead.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.overview

import androidx.navigation.NavController
import velrato.android.virtuagym.presentation.screen.settings.FitnessSettingScreenRoutes

class SettingsNavigationAction(val target: Any, val routeIndex: Int) : () -> Unit {
  override fun invoke() {
    when (routeIndex) {
      0 -> {
        val route = FitnessSettingScreenRoutes.GRANT_ACCESS.route
        (target as NavController).navigate(route)
      }

      1 -> {
        val route = FitnessSettingScreenRoutes.HELP.route
        (target as NavController).navigate(route)
      }

      2 -> {
        val route = FitnessSettingScreenRoutes.ACCOUNT.route
        (target as NavController).navigate(route)
      }

      3 -> {
        val route = FitnessSettingScreenRoutes.TRAINING.route
        (target as NavController).navigate(route)
      }

      4 -> {
        val route = FitnessSettingScreenRoutes.NOTIFICATIONS.route
        (target as NavController).navigate(route)
      }

      5 -> {
        val route = FitnessSettingScreenRoutes.PRIVACY.route
        (target as NavController).navigate(route)
      }

      else -> {
        (target as Function0<*>).invoke()
      }
    }
  }
}
