package velrato.android.ui.activity.presentation.screen.activity.history.view.graph

import velrato.android.common.extensions.formatDecimalTrimmed
import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryItem

class ActivityHistoryGraphItemStrength(
    item: ActivityHistoryItem
) : ActivityHistoryGraphItem(item) {

    /**
     * The cast throws ClassCastException if this item was built from non-strength data, so only
     * strength history items may be wrapped here.
     */
    val strengthData: ActivityHistoryItem.StrengthTypeData = item.typeData as ActivityHistoryItem.StrengthTypeData
    val repsValue: Float by lazy { strengthData.reps.toFloat() }
    val weightValue: Float by lazy { strengthData.weight.toFloat() }
    val rpeValue: Float by lazy { strengthData.rpe.toFloat() }
    val secondsValue: Float by lazy { strengthData.seconds.toFloat() }
    val distanceValue: Float by lazy { strengthData.distance.toFloat() }
    val durationValue: Float by lazy { strengthData.duration.toFloat() }
    val speedValue: Float by lazy { strengthData.speed.toFloat() }

    /**
     * Line indices 0 to 6 map to reps, weight, RPE, seconds, distance, duration and speed, and
     * must stay in step with getValue; unknown indices give an empty string.
     */
    override fun getValueText(lineIndex: Int): String {
        return when (lineIndex) {
            0 -> repsValue.toFloat().toInt().toString()
            // Weight, distance and speed keep one trimmed decimal, while the other values are
            // truncated to whole numbers, so 7.9 reps shows as "7".
            1 -> weightValue.toFloat().formatDecimalTrimmed(1)
            2 -> rpeValue.toFloat().toInt().toString()
            3 -> secondsValue.toFloat().toInt().toString()
            4 -> distanceValue.toFloat().formatDecimalTrimmed(1)
            5 -> durationValue.toFloat().toInt().toString()
            6 -> speedValue.toFloat().formatDecimalTrimmed(1)
            else -> ""
        }
    }

    /**
     * Uses the same index order as getValueText; an unknown position plots as 0.
     */
    override fun getValue(graphLinePosition: Int): Float {
        return when (graphLinePosition) {
            0 -> repsValue.toFloat()
            1 -> weightValue.toFloat()
            2 -> rpeValue.toFloat()
            3 -> secondsValue.toFloat()
            4 -> distanceValue.toFloat()
            5 -> durationValue.toFloat()
            6 -> speedValue.toFloat()
            else -> 0f
        }
    }
}
