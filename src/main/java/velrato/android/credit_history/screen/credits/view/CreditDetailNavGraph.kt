package velrato.android.credit_history.screen.credits.view

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.compose.extensions.ExtensionsLambda
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel

/**
 * Builds the credit navigation graph with two destinations, "DETAIL" and "OVERVIEW", which
 * navigate between each other by those route strings.
 */
class CreditDetailNavGraph(
    val viewModel: CreditDetailViewModel,
    val dateFormatter: DateFormatter,
    val startTime: Long,
    val endTime: Long,
    val navController: NavHostController,
) : Function1<NavGraphBuilder, Unit> {

    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // The detail screen declares only exit and pop-enter transitions, so entering it and
        // leaving it by back navigation use the navigation library's defaults.
        navGraphBuilder.composable(
            route = "DETAIL",
            exitTransition = ExtensionsLambda(3),
            popEnterTransition = ExtensionsLambda(2),
            content = CreditDetailNavigatorCreditDetailNavigatorClosure1x1x1(
                viewModel,
                dateFormatter,
                startTime,
                endTime,
                navController,
            ),
        )

        // The overview destination needs no start and end times; only the detail screen receives
        // the time window.
        navGraphBuilder.composable(
            route = "OVERVIEW",
            enterTransition = ExtensionsLambda(14),
            exitTransition = ExtensionsLambda(15),
            popEnterTransition = ExtensionsLambda(16),
            popExitTransition = ExtensionsLambda(17),
            content = CreditDetailNavigatorCreditDetailNavigatorClosure1x1x6(
                viewModel,
                navController,
                dateFormatter,
            ),
        )
    }
}
