package velrato.android.credit_history.screen.credits.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel

/**
 * Content of the overview route: shows the credit validity overview screen. Receives the same
 * model instance as the detail route, so both screens share its state.
 */
@Composable
internal fun CreditDetailNavigatorCreditDetailNavigatorOverviewRouteClosure(
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
    model: CreditDetailViewModel,
    controller: NavHostController,
    formatter: DateFormatter
) {
    // The controller lets this screen navigate, for example back to the detail route.
    CreditValidityOverviewScreen(
        model,
        controller,
        formatter
    )
}
