package velrato.android.credit_history.screen.credits.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel

/** Content of the detail route: shows the credit detail screen. */
internal class CreditDetailNavigatorCreditDetailNavigatorClosure1x1x1(
    private val model: CreditDetailViewModel,
    private val formatter: DateFormatter,
    private val rangeStart: Long,
    private val rangeEnd: Long,
    private val controller: NavHostController
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    /**
     * Ignores the animation scope and back stack entry; all inputs come from the constructor,
     * captured when the graph was built.
     */
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // The controller is passed on so the detail screen can navigate to the validity route;
        // rangeStart and rangeEnd are forwarded unchanged.
        CreditDetailScreen(
            model,
            formatter,
            rangeStart,
            rangeEnd,
            controller
        )
    }
}
