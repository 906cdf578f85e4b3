/*
 * Supplies the notification settings navigation host as the content of a navigation destination,
 * in the form of a composable (AnimatedContentScope, NavBackStackEntry) -> Unit. Every dependency
 * is fixed at construction and forwarded unchanged on each composition; nothing is remembered
 * here, so any state lives inside NotificationNavHost.
 */
package velrato.android.virtuagym.presentation.screen.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.usersettings.requester.UserSettingsRequester
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper

/**
 * Ten collaborators are held for the lifetime of this instance, and the NavHostController passed
 * in becomes the parent controller of the nested host.
 */
internal class FitnessSettingsNavigatorFitnessSettingsNavigatorClosure1x1x4(
    private val controller: NavHostController,
    private val handler: ExternalActionHandler,
    private val requester: UserSettingsRequester,
    private val mapper: DeviceRegistrationDataMapper,
    private val reminderController: ReminderNotificationController,
    private val interactor: AnalyticsInteractor,
    private val features: ClubFeatures,
    private val detector: NetworkDetector,
    private val retriever: ResourceRetriever,
    private val details: UserDetails,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // Neither the animation scope nor the back stack entry reaches the host, so route
        // arguments on the entry are not read here; the retriever is passed under the parameter
        // name resourcesRetriever.
        NotificationNavHost(
            parentNavController = controller,
            externalActionHandler = handler,
            userSettingsRequester = requester,
            deviceRegistrationDataMapper = mapper,
            reminderNotificationController = reminderController,
            analyticsInteractor = interactor,
            clubFeatures = features,
            networkDetector = detector,
            resourcesRetriever = retriever,
            userDetails = details,
        )
    }
}
