/*
 * Cardio graph entry mapping indices 0 to 3 to duration in minutes, distance, speed and calories.
 * Each value is computed lazily once.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.graph

import velrato.android.common.extensions.formatDecimalTrimmed
import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryItem

class ActivityHistoryGraphItemCardio(item: ActivityHistoryItem) : ActivityHistoryGraphItem(item) {

    /**
     * Construction throws a ClassCastException when the entry's type data is not cardio data.
     */
    val cardioData = item.typeData as ActivityHistoryItem.CardioTypeData

    /** Duration in minutes. */
    val value0: Float by lazy { cardioData.duration.totalSeconds / 60f }
    /**
     * Duration converts seconds to minutes, so 5400 seconds gives 90.
     */
    val value1: Float by lazy { cardioData.distance.value }
    val value2: Float by lazy { cardioData.speed.value }
    val value3: Float by lazy { cardioData.calories.toFloat() }

    /**
     * Indices outside 0 to 3 give a value of 0 and an empty label.
     */
    override fun getValue(index: Int): Float {
        return when (index) {
            0 -> value0
            1 -> value1
            2 -> value2
            3 -> value3
            else -> 0f
        }
    }

    override fun getLabel(index: Int): String {
        return when (index) {
            // The duration label uses the entry's own duration text rather than the minute value.
            0 -> cardioData.durationText
            1 -> value1.formatDecimalTrimmed(1)
            2 -> value2.formatDecimalTrimmed(1)
            3 -> value3.formatDecimalTrimmed(1)
            else -> ""
        }
    }
}
