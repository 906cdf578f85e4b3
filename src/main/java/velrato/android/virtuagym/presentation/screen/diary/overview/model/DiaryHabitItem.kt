/*
 * Wraps a habit with its progress figures for display in the diary list. Unlike the day items it
 * has no timestamp or display flags and is Serializable. It always reports done and uses the habit
 * view type as its id, so every habit item shares one id.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.features.habits.domain.model.habit.Habit
import java.io.Serializable

@StabilityInferred(parameters = 0)
class DiaryHabitItem(
    val habit: Habit,
    val bodyMetricMaxValue: Float,
    val progress: Float,
    val progressAndGoal: String,
) : ListItem, DoableDiaryItem, Serializable {
    override val uniqueId: Long get() {
        return viewType.toLong()
    }

    override val viewType: Int
        get() = DiaryViewType.HABIT

    override val isDone: Boolean
        get() = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiaryHabitItem) return false
        if (habit != other.habit) return false
        // Floats are compared with compareTo, matching Float.hashCode: two NaN values count as
        // equal, while 0.0f and -0.0f do not.
        if (bodyMetricMaxValue.compareTo(other.bodyMetricMaxValue) != 0) return false
        if (progress.compareTo(other.progress) != 0) return false
        if (progressAndGoal != other.progressAndGoal) return false
        return true
    }

    override fun hashCode(): Int {
        var result = habit.hashCode()
        result = 31 * result + bodyMetricMaxValue.hashCode()
        result = 31 * result + progress.hashCode()
        result = 31 * result + progressAndGoal.hashCode()
        return result
    }

    override fun toString(): String {
        return "DiaryHabitItem(" +
            "habit=$habit, " +
            "bodyMetricMaxValue=$bodyMetricMaxValue, " +
            "progress=$progress, " +
            "progressAndGoal=$progressAndGoal" +
            ")"
    }
}
