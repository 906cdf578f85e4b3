/*
 * Sets up the privacy settings screen. A one-off SettingsPrivacyState is assembled from EMPTY,
 * using a SettingsPrivacyStateProvider built from the club features, network detector and user
 * details. A view model is then created from that state and the analytics, privacy API, network,
 * user and resource collaborators. The screen receives the model plus a back action, and where
 * back leads depends on which route the settings were opened with.
 */
package velrato.android.virtuagym.presentation.screen.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.userprivacy.UserPrivacyApiRepository
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.SettingsPrivacyState
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.SettingsPrivacyStateProvider
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.SettingsPrivacyViewModel
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.SettingsPrivacyScreen

/**
 * routes is fixed at construction, so every back press from one instance takes the same branch.
 */
internal class FitnessSettingsNavigatorFitnessSettingsNavigatorClosure1x1x7(
    private val routes: FitnessSettingScreenRoutes,
    private val onBack: () -> Unit,
    private val controller: NavHostController,
    private val features: ClubFeatures,
    private val detector: NetworkDetector,
    private val details: UserDetails,
    private val interactor: AnalyticsInteractor,
    private val repository: UserPrivacyApiRepository,
    private val retriever: ResourceRetriever,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // The provider is built inside this block, so it is created only on the first composition
        // and its option lists are read once; the connectivity flag is likewise a snapshot taken
        // at that moment.
        val state =
            remember {
                val provider =
                    SettingsPrivacyStateProvider(
                        features,
                        detector,
                        details,
                    )
                // Non-fitness, fitpoints and club membership flags come from static ClubFeatures and
                // UserDetails calls, while the option lists come from the injected instances
                // through the provider. Fitpoints is read with true as its second argument.
                SettingsPrivacyState.EMPTY
                    .copy(
                        isNonFitness = ClubFeatures.isNonFitness(),
                        isFitpointsFrontendEnabled = ClubFeatures.isFeatureEnabled(ClubFeatureOption.FITPOINTS_FRONTEND, true),
                        hasNetworkConnection = detector.isConnected(),
                        isInClub = UserDetails.hasPrimaryClub(),
                        nameVisibilityOptions = provider.nameVisibilityOptions,
                        postAndFollowOptions = provider.postAndFollowOptions,
                        generalOptions = provider.generalOptions,
                        visibilityOptions = provider.visibilityOptions,
                    )
            }
        // Remembered after the state because it takes that state as its starting value; both are
        // dropped together when the destination leaves the composition.
        val model =
            remember {
                SettingsPrivacyViewModel(
                    state,
                    interactor,
                    repository,
                    detector,
                    details,
                    retriever,
                )
            }
        SettingsPrivacyScreen(
            viewModel = model,
            goBack = {
                // Opened directly on this screen: leave the settings, otherwise go back within them
                if (routes == FitnessSettingScreenRoutes.PRIVACY) {
                    // Example: routes equal to PRIVACY takes this branch, so the controller's
                    // stack is left untouched and onBack decides what happens.
                    onBack()
                } else {
                    // For every other routes value, back goes up one step in the settings
                    // controller, and the Boolean result of navigateUp is ignored.
                    controller.navigateUp()
                }
            },
        )
    }
}
