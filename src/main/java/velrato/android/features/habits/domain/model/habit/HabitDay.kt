/*
 * Holds one day's progress toward a habit goal and derives percentages and the remainder from it.
 * With goal 8, value 6 and committedValue 1, valuePercent is 75, committedPercent is 87.5,
 * remainingValue is 2 and committedPercentDelta is 12.5.
 */
package velrato.android.features.habits.domain.model.habit

import velrato.android.common.data.unit.Timestamp
import java.io.Serializable

data class HabitDay(
    val day: Timestamp,
    val goal: Float,
    val value: Float,
    val committedValue: Float,
    val isHabitEnabledOnDay: Boolean
) : Serializable {
    /**
     * A goal of zero makes these float divisions give Infinity or NaN instead of throwing.
     */
    val valuePercent = value / goal * 100
    val committedPercent = valuePercent + (committedValue / goal * 100)
    val remainingValue = goal - value
    val committedPercentDelta = committedPercent - valuePercent
    val isGoalMet: Boolean get() = value >= goal
}
