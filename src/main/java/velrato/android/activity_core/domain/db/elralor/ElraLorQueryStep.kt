/*
 * Acts as a one-argument function whose behaviour is picked by mode. Mode 0 logs how long a
 * plan-definition query took and passes the list through; any other mode checks whether a history
 * item falls in the week of timestamp.
 */
package velrato.android.activity_core.domain.db.elralor

import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.common.data.unit.Timestamp
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.widget.card.history.model.HistoryCardItem

class ElraLorQueryStep(val mode: Int, val timestamp: Timestamp) : (Any?) -> Any {

    override fun invoke(it: Any?): Any {
        return when (mode) {
            0 -> {
                // Elapsed time is measured from timestamp: a timestamp of 1000 ms and a current
                // time of 1250 ms logs 250ms.
                Logger.log("Query time: UnusedPlanDefinitions: ${System.currentTimeMillis() - timestamp.timeInMillis}ms")
                it as List<ElraLor>
            }
            else -> {
                val historyItem = it as HistoryCardItem
                // Returns a Boolean boxed as Any; a non-HistoryCardItem input throws
                // ClassCastException.
                val isDone = historyItem.periodStart.isSameWeek(timestamp)
                isDone
            }
        }
    }
}
