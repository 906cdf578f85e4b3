/*
 * Holds one habit's settings detail configuration; the defaults describe a 1 to 99 goal in whole
 * steps, counted in times, with both flags false, and callers override only what differs.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.model

import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.virtuagym.pro.huxsport.R

public class HabitSettingsDetailItem(
    public val habit: Habit,
    public val adviceResId: Int,
    public val minValue: Float = 1F,
    public val maxValue: Float = 99F,
    public val dailyGoalIncrement: Increment = Increment.fromValue(1F),
    public val unitPluralResId: Int = R.plurals.times_only_text,
    public val isEnabled: Boolean = false,
    public val isRequired: Boolean = false,
)
