package velrato.android.virtuagym.presentation.screen.settings

import androidx.navigation.NavController

/**
 * Back action of a settings destination; kind 0 (the only one used) pops [navController]'s back
 * stack.
 */
internal class SettingsNavControllerAction(
    private val navController: NavController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

/**
 * Back action of the first destination of a nested settings graph; kind 0 pops the nested back
 * stack, and once that graph has nothing left to pop, the parent graph's.
 */
internal class SettingsNavControllersAction(
    private val navController: NavController,
    private val rootNavController: NavController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (!navController.popBackStack()) {
            rootNavController.popBackStack()
        }
    }
}
