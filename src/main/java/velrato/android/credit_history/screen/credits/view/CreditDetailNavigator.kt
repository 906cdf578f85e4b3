/*
 * Builds the credit detail navigation: one remembered controller drives the host and is also
 * handed to the graph builder, so screens inside the graph can navigate.
 */
package velrato.android.credit_history.screen.credits.view

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel

/**
 * Hosts the credit detail flow with two routes: "DETAIL" opens first and "OVERVIEW" is reached
 * from it through the shared controller.
 */
@Composable
fun CreditDetailNavigator(
    model: CreditDetailViewModel,
    dateFormatter: DateFormatter,
    primaryColor: Color,
    accentColor: Color
) {
    // Remembered so recomposition keeps the same controller and its back stack instead of
    // restarting at the start route.
    val controller = rememberNavController()
    NavHost(
        navController = controller,
        startDestination = "DETAIL",
        modifier = Modifier.statusBarsPadding(),
        builder = remember(model, dateFormatter, primaryColor, accentColor, controller) {
            // The builder is rebuilt only when one of the five keys changes, for example a new
            // model instance.
            CreditDetailNavGraph(
                model,
                dateFormatter,
                primaryColor,
                accentColor,
                controller
            )
        }
    )
}
