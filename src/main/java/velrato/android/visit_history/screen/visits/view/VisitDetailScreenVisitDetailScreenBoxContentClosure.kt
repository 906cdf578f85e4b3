package velrato.android.visit_history.screen.visits.view

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.compose.extensions.OnScrollToBottom
import velrato.android.visit_history.screen.visits.model.VisitDetailState
import velrato.android.visit_history.screen.visits.model.VisitDetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Body of the screen's box: shows the visit list and asks for more visits when the user nears the
 * end of it. Reads the box size through [boxScope].
 */
@Composable
internal fun VisitDetailScreenVisitDetailScreenBoxContentClosure(
    boxScope: BoxWithConstraintsScope,
    listState: LazyListState,
    state: VisitDetailState,
    primaryColor: Color,
    networkDetector: NetworkDetector,
    dateFormatter: DateFormatter,
    scope: CoroutineScope,
    viewModel: VisitDetailViewModel,
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        content = VisitDetailsListContent(
            state = state,
            networkDetector = networkDetector,
            boxScope = boxScope,
            color = primaryColor,
            dateFormatter = dateFormatter,
        ),
    )
    // Runs after the list so it watches the same listState; within 9 items of the end the next
    // page is requested.
    listState.OnScrollToBottom(
        9,
        onBottomReachedAction = remember(state, scope, viewModel) {
            VisitDetailLaunchAction(state, scope, viewModel)
        },
    )
}
