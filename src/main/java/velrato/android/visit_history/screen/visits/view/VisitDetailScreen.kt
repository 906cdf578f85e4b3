/*
 * Lays out the visits screen. A scaffold's top bar closes the hosting activity on back, and its
 * body is a full-width box drawn by VisitDetailScreenVisitDetailScreenBoxContentClosure. The list
 * state, view model state, coroutine scope and box constraints made here are all passed to that
 * content. The same list state also decides whether the top bar is elevated.
 */
package velrato.android.visit_history.screen.visits.view

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.visit_history.screen.visits.VisitDetailActivity
import velrato.android.visit_history.screen.visits.model.VisitDetailViewModel

@Composable
fun VisitDetailScreen(
    viewModel: VisitDetailViewModel,
    dateFormatter: DateFormatter,
    primaryColor: Color,
    networkDetector: NetworkDetector,
) {
    val listState = rememberLazyListState()
    // The cast means this screen must be hosted by VisitDetailActivity; under any other activity
    // it throws ClassCastException.
    val activity = LocalActivity.current as VisitDetailActivity
    val state = viewModel.subscribeToState()
    // This scope is tied to this composition and handed to the box content, so its coroutines are
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val isScrolled = remember { mutableStateOf(false) }
    // Tracks whether the list has been scrolled away from the top, for the top bar.
    LaunchedEffect(listState.isScrollInProgress) {
        // The effect restarts each time scrolling starts or stops, so the flag is recomputed then
        // rather than every frame. For example, stopping at item 0 with offset 0 gives false and a
        // flat bar, while stopping at item 2 gives true.
        isScrolled.value = listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0
    }

    Scaffold(
        topBar = {
            VgTopAppBar(
                title = stringResource(R.string.last_visits),
                elevated = isScrolled.value,
                onBackNavigationButtonClicked = { activity.finish() },
            )
        },
        content = { paddingValues ->
            BoxWithConstraints(
                modifier = Modifier
                    .padding(paddingValues = paddingValues)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopCenter,
            ) {
                // Passing this box scope lets the full-height items size themselves to maxHeight.
                // Sharing listState makes the list's scroll position the one read by the effect
                // above.
                VisitDetailScreenVisitDetailScreenBoxContentClosure(
                    boxScope = this,
                    listState = listState,
                    state = state,
                    primaryColor = primaryColor,
                    networkDetector = networkDetector,
                    dateFormatter = dateFormatter,
                    scope = coroutineScope,
                    viewModel = viewModel,
                )
            }
        },
    )
}
