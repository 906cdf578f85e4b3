/*
 * Wraps one history entry and gives a numeric value and a display label for each metric index, as
 * defined by subclasses.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.graph

import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryItem

abstract class ActivityHistoryGraphItem(val item: ActivityHistoryItem) {

    abstract fun getValue(index: Int): Float
    abstract fun getLabel(index: Int): String
}
