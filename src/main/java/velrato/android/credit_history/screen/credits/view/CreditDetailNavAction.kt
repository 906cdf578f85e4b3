/*
 * Maps an integer action code to a single NavController call. Codes 0 and 1 navigate to this
 * screen's string routes, and codes 5 and 6 navigate to TrainingRoutes destinations. Codes 2 to 4,
 * and any code not matched, pop the back stack.
 */
package velrato.android.credit_history.screen.credits.view

import androidx.navigation.NavController
import velrato.android.virtuagym.presentation.screen.settings.TrainingRoutes

// Runs the navigation step selected by [action].
class CreditDetailNavAction(
    val navController: NavController,
    val action: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (action) {
            0 -> {
                navController.navigate(route = "OVERVIEW")
            }
            1 -> {
                navController.navigate(route = "DETAIL")
            }
            2, 3, 4 -> {
                navController.popBackStack()
            }
            5 -> {
                navController.navigate(route = TrainingRoutes.COACH.route)
            }
            6 -> {
                navController.navigate(route = TrainingRoutes.TRAINING_VIEW.route)
            }
            else -> {
                navController.popBackStack()
            }
        }
    }
}
