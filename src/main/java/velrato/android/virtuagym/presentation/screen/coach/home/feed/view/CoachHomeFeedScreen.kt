/*
 * Renders the coach home feed from the view model's state: a full-size Scaffold holds a
 * pull-to-refresh box whose body is built by the 2x1 closure from the list state, formatters,
 * loaders and view model. Pulling down invokes the action dispatcher, and the spinner follows
 * state.isPullDownRefreshing. A second LaunchedEffect runs the 3x1 closure with the same list
 * state, coroutine scope, view model and the shared Mutex. The composable must be hosted in a
 * CoachHomeActivity, because the local context is cast to that type.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.feed.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.zIndex
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.compose.extensions.accentColor
import velrato.android.compose.extensions.primaryColor
import velrato.android.compose.pulltorefresh.PullToRefreshBoxWithHideableIndicator
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.coach.home.feed.model.CoachHomeFeedState
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity
import kotlinx.coroutines.sync.Mutex

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CoachHomeFeedScreen(
    viewModel: CoachHomeFeedViewModel,
    imageLoader: ImageLoader,
    deeplinkHandler: DeeplinkHandler,
    durationFormatter: DurationFormatter,
    dateFormatter: DateFormatter,
    pollApiRepository: PollApiRepository
) {
    val listScrollState = rememberLazyListState()
    val state: CoachHomeFeedState = viewModel.subscribeToState()
    val coroutineScope = rememberCoroutineScope()
    // One Mutex is kept across recompositions, so it serializes next-page loads between passes.
    val mutex = remember { Mutex() }
    // The cast throws if the current context is not a CoachHomeActivity.
    val activity = LocalContext.current as CoachHomeActivity
    val primaryColor = primaryColor()
    val accentColor = accentColor()
    val pullToRefreshState = rememberPullToRefreshState()
    // Keyed on the scope and the view model, so the dispatcher is rebuilt only when one of them
    // changes, not on every recomposition.
    val actionDispatcher = remember(coroutineScope, viewModel) {
        CoachHomeFeedActionDispatcher(
            coroutineScope,
            viewModel
        )
    }
    // Scrolls the feed back to the top and marks it as scrolled.
    LaunchedEffect(state.isScrolled) {
        // Setting isScrolled to true restarts this keyed effect, and this guard makes that second
        // run do nothing, so only a change back to false scrolls again.
        if (!state.isScrolled) {
            listScrollState.animateScrollToItem(0)
            // Reads the current state value rather than the captured state, because the animation
            // suspends and the captured copy may be stale by the time it resumes.
            viewModel.setState(viewModel.state.value.copy(isScrolled = true))
        }
    }
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(-1f),
        containerColor = colorResource(R.color.bg_screen_primary)
    ) {
        PullToRefreshBoxWithHideableIndicator(
            state = pullToRefreshState,
            refreshing = state.isPullDownRefreshing,
            indicatorColor = accentColor,
            onRefresh = { actionDispatcher() },
            content = CoachHomeFeedScreenCoachHomeFeedScreenClosure2x1(
                primaryColor = primaryColor,
                accentColor = accentColor,
                listScrollState = listScrollState,
                pollApiRepository = pollApiRepository,
                dateFormatter = dateFormatter,
                durationFormatter = durationFormatter,
                imageLoader = imageLoader,
                deeplinkHandler = deeplinkHandler,
                state = state,
                viewModel = viewModel,
                activity = activity,
                coroutineScope = coroutineScope
            )
        )
    }
    // Compose cancels the running block and starts it again whenever the list state, clientUpdates
    // or isLoadingNextPage changes.
    LaunchedEffect(
        listScrollState,
        state.clientUpdates,
        state.isLoadingNextPage,
        block = CoachHomeFeedScreenCoachHomeFeedScreenClosure3x1(
            listState = listScrollState,
            state = state,
            coroutineScope = coroutineScope,
            mutex = mutex,
            viewModel = viewModel
        )
    )
}
