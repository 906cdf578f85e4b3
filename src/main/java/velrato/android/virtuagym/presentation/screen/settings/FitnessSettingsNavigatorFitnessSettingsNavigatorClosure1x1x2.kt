/*
 * Supplies the content of the destination that hosts the account section. It wraps the back and
 * action callbacks in ActionInvoker and passes them, with its nav controller and every service
 * field, to AccountNavHost. The entry and scope are never read. The fields cover the account
 * settings services plus the API client and session handler, the same kinds of dependencies the
 * account and delete-account contents in this package take.
 */
package velrato.android.virtuagym.presentation.screen.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.session.SessionHandler
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.user.requester.UserRequesterRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.gender.GenderRepository
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.settings.reusable_components.ActionInvoker
import velrato.android.virtuagym.domain.api.FitnessApiClient
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.settings.screen.account.SettingsAccountStateProvider

internal class FitnessSettingsNavigatorFitnessSettingsNavigatorClosure1x1x2(
    private val navController: NavHostController,
    private val provider: SettingsAccountStateProvider,
    private val userDetails: UserDetails,
    private val navigator: Navigator,
    private val genderRepository: GenderRepository,
    private val userMapper: UserMapper,
    private val userRequesterRepository: UserRequesterRepository,
    private val syncWorkerManager: SyncWorkerManager,
    private val networkDetector: NetworkDetector,
    private val analyticsInteractor: AnalyticsInteractor,
    private val resourceRetriever: ResourceRetriever,
    private val syncPermissionInteractor: SyncPermissionInteractor,
    private val formatter: DateFormatter,
    private val client: FitnessApiClient,
    private val handler: SessionHandler,
    private val onBack: () -> Unit,
    private val onAction: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Each wrapper is keyed on its callback field, so recomposition keeps the same instance
        // unless a different callback is supplied. The casts hand AccountNavHost plain function
        // types.
        val onBack = remember(this.onBack) { ActionInvoker(this.onBack, 14) as () -> Unit }
        val onAction = remember(this.onAction) { ActionInvoker(this.onAction, 15) as () -> Unit }

        // All seventeen arguments are positional and must keep AccountNavHost's parameter order.
        // Several share a type, such as the two trailing callbacks, so a swap would still compile.
        AccountNavHost(
            navController,
            provider,
            userDetails,
            navigator,
            genderRepository,
            userMapper,
            userRequesterRepository,
            syncWorkerManager,
            networkDetector,
            analyticsInteractor,
            resourceRetriever,
            syncPermissionInteractor,
            formatter,
            client,
            handler,
            onBack,
            onAction,
        )
    }
}
