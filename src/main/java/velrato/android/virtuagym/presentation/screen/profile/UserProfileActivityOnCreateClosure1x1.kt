/*
 * Renders the user profile screen from the activity's content. It passes on the dependencies the
 * activity holds, plus a pager state created here. The pager reads its page count live from the
 * view model's current state, so the number of pages follows that state rather than a value fixed
 * at first composition.
 */
package velrato.android.virtuagym.presentation.screen.profile

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import velrato.android.virtuagym.presentation.screen.profile.compose.UserProfileScreen

// Content set by UserProfileActivity.onCreate: the profile screen bound to the activity's dependencies.
internal class UserProfileActivityOnCreateClosure1x1(
    private val activity: UserProfileActivity,
) {
    @Composable
    operator fun invoke() {
        // Remembered per activity instance; the lambda reads pages.size on each call, so an empty
        // list gives zero pages.
        val pageCount: () -> Int = remember(activity) { { activity.viewModel.state.value.pages.size } }
        val createState = rememberPagerState(initialPage = 0, pageCount = pageCount)
        val viewModel = activity.viewModel
        val imageLoader = activity.imageLoader
        val deeplinkHandler = activity.deeplinkHandler
        val durationFormatter = activity.durationFormatter
        val fitnessImageInteractor = activity.fitnessImageInteractor
        val permissionRequester = activity.permissionRequester
        val pollApiRepository = activity.pollApiRepository
        // The activity itself is handed on as the activity argument.
        val pollAnalyticsTracker = activity
        val dateFormatter = activity.dateFormatter
        UserProfileScreen(
            viewModel = viewModel,
            imageLoader = imageLoader,
            deeplinkHandler = deeplinkHandler,
            durationFormatter = durationFormatter,
            imageInteractor = fitnessImageInteractor,
            permissionRequester = permissionRequester,
            pollApiRepository = pollApiRepository,
            activity = pollAnalyticsTracker,
            dateFormatter = dateFormatter,
            pagerState = createState,
        )
    }
}
