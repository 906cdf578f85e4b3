package velrato.android.credit_history.screen.credits.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel

/**
 * Content of the detail route: shows the credit detail screen. Ignores the animation scope and
 * back stack entry; all inputs come from the graph that registered the route.
 */
@Composable
internal fun CreditDetailNavigatorCreditDetailNavigatorDetailRouteClosure(
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
    model: CreditDetailViewModel,
    formatter: DateFormatter,
    primaryColor: Color,
    accentColor: Color,
    controller: NavHostController
) {
    // The controller is passed on so the detail screen can navigate to the overview route.
    CreditDetailScreen(
        model,
        formatter,
        primaryColor,
        accentColor,
        controller
    )
}
