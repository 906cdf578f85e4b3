/*
 * Forwards a click on a habit card to the owning widget's listener, passing the habit bound at
 * construction; as a Function1 it can be used wherever a Kotlin lambda click handler is expected.
 */
package habitcard

import android.view.View
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.presentation.widget.habitcard.HabitCardWidget

class HabitCardClickListener(
    val widget: HabitCardWidget,
    val habit: Habit,
    val kind: Int,
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        // Both values of kind take the same path.
        when (kind) {
            0 -> {
                val listener = this.widget.listener
                // With no listener set, the click is dropped.
                if (listener != null) {
                    listener.onHabitClick(this.habit)
                }
            }
            else -> {
                val listener = this.widget.listener
                if (listener != null) {
                    listener.onHabitClick(this.habit)
                }
            }
        }
    }
}
