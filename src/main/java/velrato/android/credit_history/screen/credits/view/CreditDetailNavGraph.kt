/*
 * Registers two composable destinations, "DETAIL" and "OVERVIEW", on the given NavGraphBuilder.
 * Each one renders its content with the view model, date formatter and nav controller supplied at
 * construction. Transitions are ExtensionsLambda instances selected by an integer kind through
 * enter and exit. The route strings must match those navigated to elsewhere, such as in
 * CreditDetailNavAction, because NavController rejects a route that is not in the graph.
 */
package velrato.android.credit_history.screen.credits.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.compose.extensions.ExtensionsLambda
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel

class CreditDetailNavGraph(
    val viewModel: CreditDetailViewModel,
    val dateFormatter: DateFormatter,
    val primaryColor: Color,
    val accentColor: Color,
    val navController: NavHostController,
) : Function1<NavGraphBuilder, Unit> {

    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // DETAIL sets only its exit and pop-enter transitions; its enter and pop-exit transitions
        // are left unset, so the host's defaults apply to them.
        navGraphBuilder.composable(
            route = "DETAIL",
            exitTransition = exit(3),
            popEnterTransition = enter(2),
        ) { entry ->
            CreditDetailNavigatorCreditDetailNavigatorDetailRouteClosure(
                this,
                entry,
                viewModel,
                dateFormatter,
                primaryColor,
                accentColor,
                navController,
            )
        }

        // The overview destination needs no colours; only the detail screen receives them.
        navGraphBuilder.composable(
            route = "OVERVIEW",
            enterTransition = enter(14),
            exitTransition = exit(15),
            popEnterTransition = enter(16),
            popExitTransition = exit(17),
        ) { entry ->
            CreditDetailNavigatorCreditDetailNavigatorOverviewRouteClosure(
                this,
                entry,
                viewModel,
                navController,
                dateFormatter,
            )
        }
    }

    /**
     * The cast checks only that ExtensionsLambda is a one-argument function. Because of erasure,
     * the receiver and result types are not verified at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun enter(kind: Int) =
        ExtensionsLambda(kind) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?

    @Suppress("UNCHECKED_CAST")
    private fun exit(kind: Int) =
        ExtensionsLambda(kind) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?
}
