package velrato.android.virtuagym.presentation.screen.settings

import androidx.navigation.NavHostController

/** Pops the nested graph back to its start route (chosen by [index]) and then navigates up in the root controller. */
class NavigateUpAction(
    private val navController: NavHostController,
    private val rootNavController: NavHostController,
    private val index: Int
) : Function0<Unit> {
    /**
     * Index 0 is the account graph; any other value falls back to the notification graph, so an
     * unexpected index never throws.
     */
    override fun invoke() {
        when(index) {
            // The nested stack is popped inclusively to its start route before the root navigates
            // up, so no nested screens remain behind when settings are reopened.
            0 -> { navController.popBackStack(AccountRoutes.ACCOUNT_DETAILS.route, true); rootNavController.navigateUp() }
            else -> { navController.popBackStack(NotificationRoutes.OVERVIEW.route, true); rootNavController.navigateUp() }
        }
    }
}
