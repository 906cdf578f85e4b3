package velrato.android.visit_history.screen.visits.view

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.compose.extensions.OnScrollToBottom
import velrato.android.visit_history.screen.visits.model.VisitDetailState
import velrato.android.visit_history.screen.visits.model.VisitDetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Body of the screen's box: shows the visit list and asks for more visits when the user nears the
 * end of it. Reads the box size through the given scope.
 */
internal class VisitDetailScreenVisitDetailScreenClosure3x1(
    val listState: LazyListState,
    val state: VisitDetailState,
    val memberId: Long,
    val networkDetector: NetworkDetector,
    val dateFormatter: DateFormatter,
    val scope: CoroutineScope,
    val viewModel: VisitDetailViewModel
) : @Composable BoxWithConstraintsScope.() -> Unit {

    @Composable
    override fun invoke(
        boxScope: BoxWithConstraintsScope
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            content = remember(state, boxScope, memberId, networkDetector, dateFormatter) {
                VisitDetailsListContent(
                    state = state,
                    networkDetector = networkDetector,
                    boxScope = boxScope,
                    memberId = memberId,
                    dateFormatter = dateFormatter
                )
            },
        )
        // Runs after the list so it watches the same listState; 9 is passed as the threshold for
        // loading more.
        listState.OnScrollToBottom(
            9,
            onLoadMore = remember(state, scope, viewModel) {
                VisitDetailLaunchAction(
                    state = state,
                    scope = scope,
                    viewModel = viewModel
                )
            }
        )
    }

}
