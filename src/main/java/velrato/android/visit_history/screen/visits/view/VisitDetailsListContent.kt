package velrato.android.visit_history.screen.visits.view

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.visit_history.screen.visits.model.VisitDetailState

/**
 * The items of the visit list: a loader, an offline or empty message, or the visits grouped by
 * month, each month under its header.
 */
internal class VisitDetailsListContent(
    private val state: VisitDetailState,
    private val networkDetector: NetworkDetector,
    private val boxScope: BoxWithConstraintsScope,
    private val color: Color,
    private val dateFormatter: DateFormatter,
) : (LazyListScope) -> Unit {
    /**
     * The header spacer is always emitted first, whatever the state.
     */
    override fun invoke(listScope: LazyListScope) =
        listScope.run {
            item(content = topSpacerItem)
            if (state.isLoading && state.visits.isEmpty()) {
                item { VisitDetailScreenVisitDetailScreenLoaderItemClosure(boxScope, color) }
            } else if (!networkDetector.isConnected()) {
                item { VisitDetailScreenVisitDetailScreenOfflineItemClosure(boxScope, color) }
            } else {
                // An empty list only shows the empty placeholder once loading is done and the
                // device is online; loading and offline states take precedence in that order.
                if (state.visits.isEmpty()) {
                    item { VisitDetailScreenVisitDetailScreenNoVisitsItemClosure(boxScope, color) }
                } else {
                    // Group by month
                    val setOfVisitsPerMonth = state.visits.groupBy { it.checkInTimestamp.startOfMonth() }

                    // Each month emits a header item, one row per visit, then a 12dp spacer, so
                    // the item count per month is visits plus two.
                    setOfVisitsPerMonth.forEach { (timestamp, visits) ->
                        item { VisitDetailScreenVisitDetailScreenMonthHeaderItemClosure(timestamp) }
                        for (visit in visits) {
                            item { VisitDetailScreenVisitDetailScreenVisitItemClosure(visit, dateFormatter) }
                        }
                        item { Spacer(modifier = Modifier.size(12.dp)) }
                    }

                    // A loader below the visits while the next page is fetched.
                    if (state.showLoader) {
                        item { VisitDetailScreenVisitDetailScreenLoaderItemClosure(null, color) }
                    }
                    // Trailing spacer keeps the last row clear of the navigation bar.
                    item(content = navigationBarSpacerItem)
                }
            }
        }
}
