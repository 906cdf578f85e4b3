/*
 * Backs the habit grid with one HabitCardWidget per habit, created full width and wrap-content
 * high. Each widget receives the shared click listener and its habit on bind. The list is swapped
 * from outside through `habits`, and the caller must notify the adapter afterwards.
 */
package velrato.android.features.habits.presentation.widget.selvanix.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.presentation.widget.habitcard.HabitCardWidget

class HabitCardAdapter(
    val listener: HabitCardWidget.OnHabitClickListener?
) : RecyclerView.Adapter<HabitCardAdapter.HabitCardViewHolder>() {

    /**
     * Empty until the presenter assigns a list, so getItemCount is 0 and nothing renders before
     * loading.
     */
    var habits = listOf<Habit>()

    override fun getItemCount(): Int {
        return habits.size
    }

    override fun onBindViewHolder(holder: HabitCardViewHolder, position: Int) {
        val habit = habits[position]

        with(holder.widget) {
            // Set again on every bind because holders are recycled across positions; a null
            // listener is passed through unchanged.
            setListener(listener)
            setData(habit)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HabitCardViewHolder {
        val widget = HabitCardWidget(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        return HabitCardViewHolder(widget)
    }

    inner class HabitCardViewHolder(val widget: HabitCardWidget) : RecyclerView.ViewHolder(widget)
}
