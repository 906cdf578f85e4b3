/*
 * Builds the Compose content for the me fragment: inside the fitness theme it creates a pager
 * state, stores it on the fragment, and renders the user profile screen with the fragment's view
 * model and helpers.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import velrato.android.compose.theme.FitnessMaterialTheme
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.screen.profile.compose.UserProfileScreen

class HomeMeFragmentOnCreateViewClosure2x1x1(
    private val fragment: HomeMeFragment
) {
    @Composable
    operator fun invoke() {
        FitnessMaterialTheme {
            // The page count lambda reads the view model's current pages on each call, so the
            // pager follows state changes.
            val pagerState = rememberPagerState(pageCount = {
                fragment.viewModel.state.value.pages.size
            })
            // Written during composition; the tab-selected handler reads this field and skips
            // scrolling while it is still null.
            fragment.pagerState = pagerState
            // The cast fails unless the fragment is attached to a HomeActivity.
            UserProfileScreen(
                viewModel = fragment.viewModel,
                imageLoader = fragment.imageLoader,
                deeplinkHandler = fragment.deeplinkHandler,
                durationFormatter = fragment.durationFormatter,
                imageInteractor = fragment.fitnessImageInteractor,
                permissionRequester = fragment.permissionRequester,
                pollApiRepository = fragment.pollApiRepository,
                activity = fragment.activity as HomeActivity,
                dateFormatter = fragment.dateFormatter,
                pagerState = pagerState
            )
        }
    }
}
