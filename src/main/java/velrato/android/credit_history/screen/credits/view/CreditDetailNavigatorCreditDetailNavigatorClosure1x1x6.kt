package velrato.android.credit_history.screen.credits.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel

/** Content of the validity route: shows the credit validity overview screen. */
internal class CreditDetailNavigatorCreditDetailNavigatorClosure1x1x6(
    private val model: CreditDetailViewModel,
    private val controller: NavHostController,
    private val formatter: DateFormatter
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    /**
     * Receives the same model instance as the detail route, so both screens share its state.
     */
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // The controller lets this screen navigate, for example back to the detail route.
        CreditValidityOverviewScreen(
            model,
            controller,
            formatter
        )
    }
}
