package velrato.android.credit_history.screen.credits.view

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel

/**
 * Hosts the credit detail flow with two routes: "DETAIL" opens first and "VALIDITY" is reached
 * from it through the shared controller.
 */
@Composable
fun CreditDetailNavigator(
    model: CreditDetailViewModel,
    dateFormatter: DateFormatter,
    rangeStart: Long,
    rangeEnd: Long
) {
    val controller = rememberNavController()
    // Route strings must match the routes registered in CreditDetailNavGraph, or navigation to
    // them fails at runtime.
    NavHost(
        navController = controller,
        startDestination = "DETAIL",
        modifier = Modifier.statusBarsPadding(),
        builder = remember(model, dateFormatter, rangeStart, rangeEnd, controller) {
            CreditDetailNavGraph(
                model = model,
                formatter = dateFormatter,
                rangeStart = rangeStart,
                rangeEnd = rangeEnd,
                controller = controller
            )
        }
    )
}

/**
 * Returns the builder lambda rather than building directly, so the caller can remember it.
 */
private fun CreditDetailNavGraph(
    model: CreditDetailViewModel,
    formatter: DateFormatter,
    rangeStart: Long,
    rangeEnd: Long,
    controller: NavHostController
): NavGraphBuilder.() -> Unit = {
    composable(
        route = "DETAIL",
        content = CreditDetailNavigatorCreditDetailNavigatorClosure1x1x1(model, formatter, rangeStart, rangeEnd, controller)
    )
    composable(
        route = "VALIDITY",
        content = CreditDetailNavigatorCreditDetailNavigatorClosure1x1x6(model, controller, formatter)
    )
}
