/*
 * Bundles the profile screen's state, view model, formatters, image loader and per-page scroll
 * objects once, then is called as a function for each pager page. The page index is looked up in
 * state.pages, and the resulting Page value picks which tab composable to render; each tab gets
 * only the dependencies it uses. The two Long constructor values are only used as colours here:
 * both are converted with toULong into Compose Color values. Posts and Updates take the same set
 * of arguments but separate list and scroll states, so each keeps its own scroll position.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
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
     * Content is chosen from pageIndex alone, together with the UserProfileState captured at
     * construction, so a changed state needs a new instance before it shows up.
     */
    @Composable
    operator fun invoke(pagerScope: PagerScope, pageIndex: Int) {
        // pageIndex must lie within state.pages. For example, with pages [POSTS, UPDATES], index 1
        // resolves to UPDATES and renders UpdatesTab.
        val pageRoute = state.pages[pageIndex]
        when (pageRoute) {
            // Club and Performance receive no list or scroll state from this class. Club also gets
            // the background colour, which Performance does not.
            UserProfileViewModel.Page.CLUB -> ClubTab(
                state = state,
                model = userProfileViewModel,
                collapsingToolbarScaffoldState = collapsingToolbarScaffoldState,
                backgroundColor = Color(statusBarHeight.toULong()),
            )

            UserProfileViewModel.Page.PERFORMANCE -> PerformanceTab(
                state = state,
                model = userProfileViewModel,
                collapsingToolbarScaffoldState = collapsingToolbarScaffoldState,
            )

            // The two colours come in as statusBarHeight (background) and scaffoldContentPadding
            // (text), the same way as on the posts page.
            UserProfileViewModel.Page.UPDATES -> UpdatesTab(
                state = state,
                page = UserProfileViewModel.Page.UPDATES,
                scrollState = updatesPageListState,
                model = userProfileViewModel,
                imageLoader = imageLoader,
                backgroundColor = Color(statusBarHeight.toULong()),
                textColor = Color(scaffoldContentPadding.toULong()),
                deeplinkHandler = deeplinkHandler,
                durationFormatter = durationFormatter,
                dateFormatter = dateFormatter,
                pollApiRepository = pollApiRepository,
                collapsingToolbarScaffoldState = collapsingToolbarScaffoldState,
                scrollStatePostsTab = updatesPageScrollState,
            )

            // Achievements gets the background colour for its progress bars and takes no list or
            // scroll state from this class.
            UserProfileViewModel.Page.ACHIEVEMENTS -> AchievementsTab(
                model = userProfileViewModel,
                imageLoader = imageLoader,
                collapsingToolbarScaffoldState = collapsingToolbarScaffoldState,
                achievementProgressBarColor = Color(statusBarHeight.toULong()),
                dateFormatter = dateFormatter,
            )

            // Updates passes a fixed Page.UPDATES, whereas Posts forwards the looked-up pageRoute,
            // which equals Page.POSTS in this branch. Its list and scroll state are the
            // posts-specific pair, kept apart from the pair used by Updates.
            UserProfileViewModel.Page.POSTS -> PostsTab(
                state = state,
                page = pageRoute,
                scrollState = postsPageListState,
                model = userProfileViewModel,
                imageLoader = imageLoader,
                backgroundColor = Color(statusBarHeight.toULong()),
                textColor = Color(scaffoldContentPadding.toULong()),
                deeplinkHandler = deeplinkHandler,
                durationFormatter = durationFormatter,
                dateFormatter = dateFormatter,
                pollApiRepository = pollApiRepository,
                collapsingToolbarScaffoldState = collapsingToolbarScaffoldState,
                scrollStatePostsTab = postsPageScrollState,
            )
        }
    }
}
