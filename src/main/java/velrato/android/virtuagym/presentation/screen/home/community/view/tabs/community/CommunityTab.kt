/*
 * Lays out the community tab as a lazy list at least one screen tall and attaches two side effects
 * to it. The items come from CommunityTabListContent. One LaunchedEffect runs the
 * CommunityTabCommunityTabClosure2x1 block with the list state, current state, scope, a shared
 * Mutex and the view model. The other runs the CommunityTabCommunityTabClosure3x1 block whenever
 * state.isScrolled changes.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.tabs.community

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.home.community.model.CommunityState
import velrato.android.virtuagym.presentation.screen.home.community.view.CommunityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

@Composable
fun CommunityTab(
    state: CommunityState,
    viewModel: CommunityViewModel,
    listState: LazyListState,
    imageLoader: ImageLoader,
    deeplinkHandler: DeeplinkHandler,
    durationFormatter: DurationFormatter,
    dateFormatter: DateFormatter,
    pollApiRepository: PollApiRepository,
    scope: CoroutineScope,
    accentColor: Color
) {
    // Screen height in dp from the current configuration: a screenHeightDp of 800 gives 800.dp as
    // the list's minimum height, so a short feed still spans the full screen.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    // The content lambda is remembered against every input it captures, so recompositions with
    // equal inputs reuse the same item builder. listState is left out because LazyColumn receives
    // it directly.
    LazyColumn(
        modifier = Modifier.heightIn(min = screenHeight),
        state = listState,
        content = remember(
            state,
            viewModel,
            imageLoader,
            accentColor,
            deeplinkHandler,
            pollApiRepository,
            durationFormatter,
            dateFormatter,
            scope
        ) {
            CommunityTabListContent(
                state = state,
                viewModel = viewModel,
                imageLoader = imageLoader,
                deeplinkHandler = deeplinkHandler,
                durationFormatter = durationFormatter,
                dateFormatter = dateFormatter,
                pollApiRepository = pollApiRepository,
                coroutineScope = scope,
                accentColor = accentColor
            )
        }
    )

    // One Mutex is kept across recompositions, so it serialises next-page loads between passes.
    val loadScope = remember { Mutex() }
    // The effect restarts only when the list state, socialUpdates or isLoadingNextPage changes. A
    // closure rebuilt from newer values between those changes is used at the next restart.
    LaunchedEffect(
        listState,
        state.socialUpdates,
        state.isLoadingNextPage,
        remember(state, listState, scope, loadScope, viewModel) {
            CommunityTabCommunityTabClosure2x1(listState, state, scope, loadScope, viewModel)
        }
    )

    LaunchedEffect(
        state.isScrolled,
        remember(state, listState, viewModel) {
            CommunityTabCommunityTabClosure3x1(state, listState, viewModel)
        }
    )
}
