/*
 * Registers the two destinations of the account settings graph, account details and delete
 * account, on a NavGraphBuilder when the instance is invoked as a function. The constructor only
 * holds services and callbacks. None of them is used here except to be forwarded to the content
 * closures, so each destination receives just the subset it needs. Both destinations move through
 * the same navController and use the same four navTransition-built transitions for enter, exit,
 * pop enter and pop exit. The instance has to be given to a nav host as its builder so that invoke
 * runs while the graph is built.
 */
package velrato.android.virtuagym.presentation.screen.settings

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import velrato.android.activity_core.domain.sync.elralor.send.ElraLorFunction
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
import velrato.android.compose.extensions.ExtensionsLambda
import velrato.android.virtuagym.domain.api.FitnessApiClient
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.settings.screen.account.SettingsAccountStateProvider

/** Builds the destinations of the account settings nav host. */
class AccountNavHostLambda(
    private val navController: NavHostController,
    private val dateFormatter: DateFormatter,
    private val title: String,
    private val onBack: () -> Unit,
    private val onClose: () -> Unit,
    private val parentNavController: NavHostController,
    private val accountStateProvider: SettingsAccountStateProvider,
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
    private val apiClient: FitnessApiClient,
    private val sessionHandler: SessionHandler
) : (NavGraphBuilder) -> Unit {
    /**
     * Both routes are added in one pass, so each call yields exactly these two destinations on the
     * builder. Account details wraps its closure in a new lambda, which builds a fresh closure
     * object every time the content runs and forwards the AnimatedContentScope receiver and the
     * back stack entry. Delete account instead receives a single closure object created during
     * this call, and that object is reused for every visit to the route.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // Each content closure is a @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit object.
        // Account details is the only destination given onClose and the parent controller, so it
        // is the one that can close the nested host; delete account only moves within this host or
        // through the navigator.
        builder.composable(route = AccountRoutes.ACCOUNT_DETAILS.route, enterTransition = navTransition(ElraLorFunction(29)), exitTransition = navTransition(ExtensionsLambda(8)), popEnterTransition = navTransition(ExtensionsLambda(0)), popExitTransition = navTransition(ExtensionsLambda(7)), content = { entry -> FitnessSettingsNavigatorAccountNavHostClosure1x1x1(navController, dateFormatter, title, onBack, onClose, parentNavController, accountStateProvider, userDetails, navigator, genderRepository, userMapper, userRequesterRepository, syncWorkerManager, networkDetector, analyticsInteractor, resourceRetriever, syncPermissionInteractor).invoke(this, entry) })
        // Delete account is the only destination here given apiClient and sessionHandler, and it
        // gets no user details, mappers or sync services. The closure object itself is passed as
        // content, so it must already have the composable lambda shape the builder expects.
        builder.composable(route = AccountRoutes.DELETE_ACCOUNT.route, enterTransition = navTransition(ElraLorFunction(29)), exitTransition = navTransition(ExtensionsLambda(8)), popEnterTransition = navTransition(ExtensionsLambda(0)), popExitTransition = navTransition(ExtensionsLambda(7)), content = FitnessSettingsNavigatorAccountNavHostClosure1x1x2(navController, apiClient, sessionHandler, navigator, resourceRetriever, networkDetector))
    }
}
