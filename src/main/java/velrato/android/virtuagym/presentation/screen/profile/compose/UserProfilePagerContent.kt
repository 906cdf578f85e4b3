package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.compose.collapsingscaffold.CollapsingToolbarScaffoldState
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileState
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel

/**
 * Renders the body of a single pager page.
 */
class UserProfilePagerContent(
    private val state: UserProfileState,
    private val userProfileViewModel: UserProfileViewModel,
    private val collapsingToolbarScaffoldState: CollapsingToolbarScaffoldState,
    private val statusBarHeight: Long,
    private val postsPageListState: LazyListState,
    private val imageLoader: ImageLoader,
    private val scaffoldContentPadding: Long,
    private val deeplinkHandler: DeeplinkHandler,
    private val durationFormatter: DurationFormatter,
    private val dateFormatter: DateFormatter,
    private val pollApiRepository: PollApiRepository,
    private val postsPageScrollState: ScrollState,
    private val updatesPageListState: LazyListState,
    private val updatesPageScrollState: ScrollState,
) {
    /**
     * pageIndex must be within state.pages. An index outside it throws before any page is drawn.
     */
    @Composable
    operator fun invoke(pagerScope: PagerScope, pageIndex: Int) {
        val pageRoute = state.pages[pageIndex]
        // The when covers each Page value, so every route renders exactly one tab.
        when (pageRoute) {
            UserProfileViewModel.Page.CLUB -> clubTab(
                state = state,
                userProfileViewModel = userProfileViewModel,
                collapsingToolbarScaffoldState = collapsingToolbarScaffoldState,
                statusBarHeight = statusBarHeight,
            )

            UserProfileViewModel.Page.PERFORMANCE -> performanceTab(
                state = state,
                userProfileViewModel = userProfileViewModel,
                collapsingToolbarScaffoldState = collapsingToolbarScaffoldState,
            )

            // Top padding comes from statusBarHeight. The class's scaffoldContentPadding is passed
            // on as the bottom navigation bar height, the same way as on the posts page.
            UserProfileViewModel.Page.UPDATES -> updatesTab(
                state = state,
                route = UserProfileViewModel.Page.UPDATES,
                lazyListState = updatesPageListState,
                userProfileViewModel = userProfileViewModel,
                imageLoader = imageLoader,
                scaffoldContentPadding = statusBarHeight,
                bottomNavigationBarHeight = scaffoldContentPadding,
                deeplinkHandler = deeplinkHandler,
                durationFormatter = durationFormatter,
                dateFormatter = dateFormatter,
                pollApiRepository = pollApiRepository,
                collapsingToolbarScaffoldState = collapsingToolbarScaffoldState,
                scrollState = updatesPageScrollState,
            )

            // Achievements gets statusBarHeight as its content padding and takes no list or scroll
            // state from this class.
            UserProfileViewModel.Page.ACHIEVEMENTS -> achievementsTab(
                userProfileViewModel = userProfileViewModel,
                imageLoader = imageLoader,
                collapsingToolbarScaffoldState = collapsingToolbarScaffoldState,
                scaffoldContentPadding = statusBarHeight,
                dateFormatter = dateFormatter,
            )

            // Posts and updates each get their own list and scroll state, so moving between them
            // keeps each page's position separate. pageRoute here always equals Page.POSTS.
            UserProfileViewModel.Page.POSTS -> postsTab(
                state = state,
                route = pageRoute,
                lazyListState = postsPageListState,
                userProfileViewModel = userProfileViewModel,
                imageLoader = imageLoader,
                scaffoldContentPadding = statusBarHeight,
                bottomNavigationBarHeight = scaffoldContentPadding,
                deeplinkHandler = deeplinkHandler,
                durationFormatter = durationFormatter,
                dateFormatter = dateFormatter,
                pollApiRepository = pollApiRepository,
                collapsingToolbarScaffoldState = collapsingToolbarScaffoldState,
                scrollState = postsPageScrollState,
            )
        }
    }
}
