/*
 * Shows the help overview in settings. A help view model is built once from an empty
 * SettingsHelpState and the captured club, user, resource and external-action collaborators. It is
 * then passed to SettingsHelpOverviewScreen along with analytics and a back action bound to the
 * navigation controller.
 */
package velrato.android.virtuagym.presentation.screen.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.screen.settings.screen.help.SettingsHelpOverviewScreen
import velrato.android.virtuagym.presentation.screen.settings.screen.help.SettingsHelpState
import velrato.android.virtuagym.presentation.screen.settings.screen.help.SettingsHelpViewModel

/**
 * The analytics interactor goes to the screen itself, not to the view model, and the string field
 * supportEmail is the value the view model receives as screenName.
 */
internal class FitnessSettingsNavigatorFitnessSettingsNavigatorClosure1x1x6(
    private val analyticsInteractor: AnalyticsInteractor,
    private val controller: NavHostController,
    private val repository: ClubRepository,
    private val details: UserDetails,
    private val retriever: ResourceRetriever,
    private val handler: ExternalActionHandler,
    private val supportEmail: String,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // Kept across recompositions so the help state, starting from SettingsHelpState(), is not
        // reset each time the screen redraws.
        val model = remember {
            SettingsHelpViewModel(
                initialState = SettingsHelpState(),
                clubRepository = repository,
                userDetails = details,
                resourceRetriever = retriever,
                externalActionHandler = handler,
                screenName = supportEmail,
            )
        }
        // Back presses call navigateUp on the captured controller and ignore its Boolean result,
        // so when there is nothing to navigate up to, the press has no further effect here.
        SettingsHelpOverviewScreen(
            viewModel = model,
            analyticsInteractor = analyticsInteractor,
            onBackPressed = { controller.navigateUp() },
        )
    }
}
