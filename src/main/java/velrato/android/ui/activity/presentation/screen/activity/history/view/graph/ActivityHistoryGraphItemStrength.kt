package velrato.android.ui.activity.presentation.screen.activity.history.view.graph

import velrato.android.activity_core.domain.model.activity.set.SetType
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
    private val isTimeBased = strengthData.setType == SetType.SECONDS
    private val amountSum: Float by lazy { strengthData.reps.sum().toFloat() }

    /** Total reps of the rep-based sets. */
    val repsValue: Float by lazy { if (isTimeBased) 0f else amountSum }

    /** The heaviest weight of the sets. */
    val weightValue: Float by lazy { strengthData.weights.maxOrNull() ?: 0f }

    /** The rated exertion (0 without a rating). */
    val rpeValue: Float by lazy { item.rpe?.id?.toFloat() ?: 0f }

    /** Total seconds of the time-based sets. */
    val secondsValue: Float by lazy { if (isTimeBased) amountSum else 0f }

    /** Strength sets have no distance. */
    val distanceValue: Float = 0f

    /** Seconds spent on the sets: time-based sets as counted, reps at 4 seconds each. */
    val durationValue: Float by lazy { if (isTimeBased) amountSum else amountSum * 4 }

    /** Strength sets have no speed. */
    val speedValue: Float = 0f

    /**
     * Line indices 0 to 6 map to reps, weight, RPE, seconds, distance, duration and speed, and
     * must stay in step with getValue; unknown indices give an empty string.
     */
    override fun getLabel(lineIndex: Int): String {
        return when (lineIndex) {
            0 -> repsValue.toInt().toString()
            // Weight, distance and speed keep one trimmed decimal, while the other values are
            // truncated to whole numbers, so 7.9 reps shows as "7".
            1 -> weightValue.formatDecimalTrimmed(1)
            2 -> rpeValue.toInt().toString()
            3 -> secondsValue.toInt().toString()
            4 -> distanceValue.formatDecimalTrimmed(1)
            5 -> durationValue.toInt().toString()
            6 -> speedValue.formatDecimalTrimmed(1)
            else -> ""
        }
    }

    /**
     * Uses the same index order as getValueText; an unknown position plots as 0.
     */
    override fun getValue(graphLinePosition: Int): Float {
        return when (graphLinePosition) {
            0 -> repsValue
            1 -> weightValue
            2 -> rpeValue
            3 -> secondsValue
            4 -> distanceValue
            5 -> durationValue
            6 -> speedValue
            else -> 0f
        }
    }
}
