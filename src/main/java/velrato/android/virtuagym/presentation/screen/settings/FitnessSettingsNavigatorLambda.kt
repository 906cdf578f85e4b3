/*
 * Registers the seven top-level settings destinations on a NavGraphBuilder when the instance is
 * invoked: overview, account, training, notifications, grant access, help and privacy. The long
 * constructor holds services and callbacks, which invoke splits up so that each destination's
 * content closure receives only the subset it uses. navController is the one value every
 * destination receives, so all moves between these routes go through it. onBack reaches overview,
 * account, training and privacy, while onFinish reaches account alone. Every destination except
 * overview uses the same four navTransition-built transitions.
 */
package velrato.android.virtuagym.presentation.screen.settings

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.session.SessionHandler
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.user.requester.UserRequesterRepository
import velrato.android.common.domain.api.userprivacy.UserPrivacyApiRepository
import velrato.android.common.domain.api.usersettings.requester.UserSettingsRequester
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.gender.GenderRepository
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.domain.prefs.UserSettingsPrefsDataMapper
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.audio.AudioPreferences
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.screen.grantaccess.model.SupportAccessInteractor
import velrato.android.compose.extensions.ExtensionsLambda
import velrato.android.activity_core.domain.sync.elralor.send.ElraLorFunction
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController
import velrato.android.virtuagym.domain.api.FitnessApiClient
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.settings.screen.account.SettingsAccountStateProvider
import velrato.android.virtuagym.presentation.screen.settings.screen.overview.SettingsOverviewProvider

/** Builds the top-level destinations of the fitness settings nav host. */
class FitnessSettingsNavigatorLambda(
    private val navController: NavHostController,
    private val onBack: () -> Unit,
    private val overviewProvider: SettingsOverviewProvider,
    private val externalActionHandler: ExternalActionHandler,
    private val syncWorkerManager: SyncWorkerManager,
    private val sessionHandler: SessionHandler,
    private val navigator: Navigator,
    private val resourceRetriever: ResourceRetriever,
    private val analyticsInteractor: AnalyticsInteractor,
    private val accountStateProvider: SettingsAccountStateProvider,
    private val userDetails: UserDetails,
    private val genderRepository: GenderRepository,
    private val userMapper: UserMapper,
    private val userRequesterRepository: UserRequesterRepository,
    private val networkDetector: NetworkDetector,
    private val syncPermissionInteractor: SyncPermissionInteractor,
    private val dateFormatter: DateFormatter,
    private val apiClient: FitnessApiClient,
    private val onFinish: () -> Unit,
    private val audioPreferences: AudioPreferences,
    private val userSettingsPrefsMapper: UserSettingsPrefsDataMapper,
    private val displayDensityInteractor: TrainingSettingsDisplayDensityInteractor,
    private val routes: FitnessSettingScreenRoutes,
    private val userSettingsRequester: UserSettingsRequester,
    private val deviceRegistrationMapper: DeviceRegistrationDataMapper,
    private val reminderNotificationController: ReminderNotificationController,
    private val clubFeatures: ClubFeatures,
    private val supportAccessInteractor: SupportAccessInteractor,
    private val clubRepository: ClubRepository,
    private val helpText: String,
    private val userPrivacyApiRepository: UserPrivacyApiRepository
) : (NavGraphBuilder) -> Unit {
    // The order of registration does not decide where the host starts, because in Navigation
    // Compose that comes from the nav host's start destination. Six of the content lambdas build a
    // new closure object each time they run. The overview local, by contrast, is one object shared
    // by every visit to that route for the life of this graph.
    override fun invoke(builder: NavGraphBuilder) {
        // Each content closure is a @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit object.
        // The overview content is built once into a local only for readability; it receives the
        // back callback and session handler because it is the screen that can leave settings or
        // act on the session.
        val content = FitnessSettingsNavigatorFitnessSettingsNavigatorClosure1x1x1(navController, onBack, overviewProvider, externalActionHandler, syncWorkerManager, sessionHandler, navigator, resourceRetriever, analyticsInteractor)
        // Only exit and pop enter are set, so enter and pop exit fall back to the host's defaults.
        // The two transitions set here play when another settings screen is pushed over the
        // overview and when the stack is popped back to it.
        builder.composable(route = FitnessSettingScreenRoutes.OVERVIEW.route, exitTransition = navTransition(ExtensionsLambda(3)), popEnterTransition = navTransition(ExtensionsLambda(2)), content = content)
        // Account receives every service that AccountNavHostLambda takes, though not its title,
        // onClose or parent controller. It also receives onFinish, which no other destination here
        // gets, and it is the only destination that dateFormatter is forwarded to.
        builder.composable(route = FitnessSettingScreenRoutes.ACCOUNT.route, enterTransition = navTransition(ElraLorFunction(29)), exitTransition = navTransition(ExtensionsLambda(8)), popEnterTransition = navTransition(ExtensionsLambda(0)), popExitTransition = navTransition(ExtensionsLambda(7)), content = { entry -> FitnessSettingsNavigatorFitnessSettingsNavigatorClosure1x1x2(navController, accountStateProvider, userDetails, navigator, genderRepository, userMapper, userRequesterRepository, syncWorkerManager, networkDetector, analyticsInteractor, resourceRetriever, syncPermissionInteractor, dateFormatter, apiClient, sessionHandler, onBack, onFinish).invoke(this, entry) })
        // Training takes this class's routes value and the back callback, together with the audio
        // preferences, display density interactor and user settings mapper, which no other
        // destination receives.
        builder.composable(route = FitnessSettingScreenRoutes.TRAINING.route, enterTransition = navTransition(ElraLorFunction(29)), exitTransition = navTransition(ExtensionsLambda(8)), popEnterTransition = navTransition(ExtensionsLambda(0)), popExitTransition = navTransition(ExtensionsLambda(7)), content = { entry -> FitnessSettingsNavigatorFitnessSettingsNavigatorClosure1x1x3(navController, audioPreferences, userDetails, userSettingsPrefsMapper, displayDensityInteractor, routes, onBack, navigator).invoke(this, entry) })
        // Notifications is the only destination given the reminder controller, the device
        // registration mapper and the user settings requester, and it receives no back callback.
        builder.composable(route = FitnessSettingScreenRoutes.NOTIFICATIONS.route, enterTransition = navTransition(ElraLorFunction(29)), exitTransition = navTransition(ExtensionsLambda(8)), popEnterTransition = navTransition(ExtensionsLambda(0)), popExitTransition = navTransition(ExtensionsLambda(7)), content = { entry -> FitnessSettingsNavigatorFitnessSettingsNavigatorClosure1x1x4(navController, externalActionHandler, userSettingsRequester, deviceRegistrationMapper, reminderNotificationController, analyticsInteractor, clubFeatures, networkDetector, resourceRetriever, userDetails).invoke(this, entry) })
        // Grant access is the narrowest destination, needing only the controller, the network
        // detector and supportAccessInteractor.
        builder.composable(route = FitnessSettingScreenRoutes.GRANT_ACCESS.route, enterTransition = navTransition(ElraLorFunction(29)), exitTransition = navTransition(ExtensionsLambda(8)), popEnterTransition = navTransition(ExtensionsLambda(0)), popExitTransition = navTransition(ExtensionsLambda(7)), content = { entry -> FitnessSettingsNavigatorFitnessSettingsNavigatorClosure1x1x5(navController, networkDetector, supportAccessInteractor).invoke(this, entry) })
        // Help is the only destination given clubRepository and the helpText string.
        // analyticsInteractor comes first in its argument list, ahead of navController, and
        // because these arguments are positional their order must match the closure's constructor.
        builder.composable(route = FitnessSettingScreenRoutes.HELP.route, enterTransition = navTransition(ElraLorFunction(29)), exitTransition = navTransition(ExtensionsLambda(8)), popEnterTransition = navTransition(ExtensionsLambda(0)), popExitTransition = navTransition(ExtensionsLambda(7)), content = { entry -> FitnessSettingsNavigatorFitnessSettingsNavigatorClosure1x1x6(analyticsInteractor, navController, clubRepository, userDetails, resourceRetriever, externalActionHandler, helpText).invoke(this, entry) })
        // Privacy, like training, receives routes and onBack. It is the only destination given
        // userPrivacyApiRepository, and it shares clubFeatures with notifications.
        builder.composable(route = FitnessSettingScreenRoutes.PRIVACY.route, enterTransition = navTransition(ElraLorFunction(29)), exitTransition = navTransition(ExtensionsLambda(8)), popEnterTransition = navTransition(ExtensionsLambda(0)), popExitTransition = navTransition(ExtensionsLambda(7)), content = { entry -> FitnessSettingsNavigatorFitnessSettingsNavigatorClosure1x1x7(routes, onBack, navController, clubFeatures, networkDetector, userDetails, analyticsInteractor, userPrivacyApiRepository, resourceRetriever).invoke(this, entry) })
    }
}
