/*
 * Returns the settings overview destination content. The provider builds the initial
 * SettingsOverviewState once, and a SettingsOverviewViewModel is created around it with the
 * provider and the remaining services. SettingsOverviewScreen then receives that view model, the
 * nav controller and onBack exactly as given, with none of the ActionInvoker wrapping the account
 * contents use.
 */
package velrato.android.virtuagym.presentation.screen.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.session.SessionHandler
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.settings.screen.overview.SettingsOverviewProvider
import velrato.android.virtuagym.presentation.screen.settings.screen.overview.SettingsOverviewScreen
import velrato.android.virtuagym.presentation.screen.settings.screen.overview.SettingsOverviewState
import velrato.android.virtuagym.presentation.screen.settings.screen.overview.SettingsOverviewViewModel

/**
 * The provider serves twice: it builds the starting state, and it is also handed to the view
 * model.
 */
internal fun FitnessSettingsNavigatorFitnessSettingsNavigatorClosure1x1x1(
    navController: NavHostController,
    onBack: () -> Unit,
    provider: SettingsOverviewProvider,
    externalActionHandler: ExternalActionHandler,
    syncWorkerManager: SyncWorkerManager,
    sessionHandler: SessionHandler,
    navigator: Navigator,
    resourceRetriever: ResourceRetriever,
    analyticsInteractor: AnalyticsInteractor,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val scope = this
    val viewState: SettingsOverviewState = remember { provider.buildState() }
    val viewModel: SettingsOverviewViewModel = remember {
        // Neither this view model nor its state has a remember key. Arguments passed on later
        // compositions, such as a new provider, are not used until the content leaves composition.
        SettingsOverviewViewModel(
            viewState,
            externalActionHandler,
            syncWorkerManager,
            sessionHandler,
            navigator,
            provider,
            resourceRetriever,
            analyticsInteractor
        )
    }

    SettingsOverviewScreen(
        viewModel,
        navController,
        onBack,
    )
}
