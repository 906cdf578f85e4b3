package velrato.android.visit_history.screen.visits.view

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.visit_history.screen.visits.model.VisitDetailState

internal class VisitDetailsListContent(
    private val state: VisitDetailState,
    private val networkDetector: NetworkDetector,
    private val boxScope: BoxWithConstraintsScope,
    private val widthHint: Long,
    private val dateFormatter: DateFormatter,
) : (LazyListScope) -> Unit {
    /**
     * The header item is always emitted first, whatever the state.
     */
    override fun invoke(listScope: LazyListScope) =
        listScope.run {
            item { VisitDetailListHeader() }
            if (state.isLoading) {
                item(content = VisitDetailScreenVisitDetailScreenClosure3x1x1x1x1(boxScope, widthHint))
            } else if (!networkDetector.isConnected()) {
                item(content = VisitDetailScreenVisitDetailScreenClosure3x1x1x1x2(boxScope, widthHint))
            } else {
                // An empty list only shows the empty placeholder once loading is done and the
                // device is online; loading and offline states take precedence in that order.
                if (state.visits.isEmpty()) {
                    item(content = VisitDetailScreenVisitDetailScreenClosure3x1x1x1x3(boxScope, widthHint))
                } else {
                    // Group by month
                    val setOfVisitsPerMonth = state.visits.groupBy { it.checkInTimestamp.startOfMonth }

                    // Each month emits a header item, one row per visit, then a 12dp spacer, so
                    // the item count per month is visits plus two.
                    setOfVisitsPerMonth.forEach { (timestamp, visits) ->
                        item(content = VisitDetailScreenVisitDetailScreenClosure3x1x1x1x5x1(dateFormatter, timestamp))
                        for (visit in visits) {
                            item(content = VisitDetailScreenVisitDetailScreenClosure3x1x1x1x5x2x1(visit, dateFormatter))
                        }
                        item { Spacer(modifier = Modifier.size(12.dp)) }
                    }

                    // Trailing spacer keeps the last row clear of the bottom edge.
                    item {
                        Spacer(modifier = Modifier.size(horizontalPadding))
                    }
                }
            }
        }
}
