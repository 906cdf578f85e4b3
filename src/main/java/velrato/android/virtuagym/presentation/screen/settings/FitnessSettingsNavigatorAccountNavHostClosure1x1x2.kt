/*
 * Returns the delete-account destination content. On first composition it builds a
 * DeleteAccountViewModel that starts from DeleteAccountState.EMPTY and uses the API client,
 * session handler, navigator, resources and network detector. It then shows DeleteAccountScreen
 * with a back action over the nav controller.
 */
package velrato.android.virtuagym.presentation.screen.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.session.SessionHandler
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.screen.deleteaccount.DeleteAccountState
import velrato.android.common.presentation.screen.deleteaccount.DeleteAccountViewModel
import velrato.android.settings.screens.DeleteAccountScreen
import velrato.android.virtuagym.domain.api.FitnessApiClient
import velrato.android.virtuagym.presentation.navigation.Navigator

internal fun FitnessSettingsNavigatorAccountNavHostClosure1x1x2(
    navController: NavHostController,
    client: FitnessApiClient,
    handler: SessionHandler,
    navigator: Navigator,
    resourceRetriever: ResourceRetriever,
    networkDetector: NetworkDetector,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val scope = this
    val viewState = DeleteAccountState.EMPTY
    val viewModel = remember {
        // Remembered without keys, so dependencies passed on later compositions are ignored once
        // it exists. The back action below is rebuilt only when the nav controller changes.
        DeleteAccountViewModel(
            viewState,
            client,
            handler,
            navigator,
            resourceRetriever,
            networkDetector,
        )
    }
    val onBack = remember(navController) { SettingsNavControllerAction(navController, 0) }

    DeleteAccountScreen(
        viewModel,
        onBack,
    )
}
