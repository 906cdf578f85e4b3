/*
 * Binds one habit's weekly progress tile in the habit week widget list from a HabitWithStreak
 * item. onCreateViewHolder inflates the tile and can narrow it. onBindViewHolder decides whether
 * the goal is met, animates a badge, fills a progress ring in the habit type's colour, and writes
 * the name, summary, cadence label and streak. Tapping the tile sends a ViewHabit state for that
 * habit through the shared callback. Every view is set on every bind, because a recycled holder
 * still shows the previous habit's values.
 */
package velrato.android.features.habits.presentation.widget.cyvonix.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.features.habits.databinding.WidgetHabitWeekProgressBinding
import velrato.android.features.habits.presentation.widget.cyvonix.model.HabitsWidgetState
import velrato.android.features.habits.presentation.widget.habitweek.model.HabitWithStreak
import velrato.android.virtuagym.pro.huxsport.R

@StabilityInferred(parameters = 0)
internal class HabitWeekDelegateAdapter(
    private val habitsStateCallback: CyvoNixWidgetEnableActiveHabitsState,
    private val context: Context,
    private val fullWidth: Boolean,
) : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            WidgetHabitWeekProgressBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        }

        if (!fullWidth) {
            binding.root.layoutParams.width = (parent.measuredWidth * 0.275).toInt()
        }

        return ViewHolder(binding, habitsStateCallback, context)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: ListItem,
    ) {
        val habitWeekProgressViewHolder = holder as ViewHolder
        // The cast throws ClassCastException if this delegate is registered for a view type whose
        // items are not HabitWithStreak.
        val habitWithStreak = item as HabitWithStreak
        val habitWeek = habitWithStreak.habitWeek

        // A daily habit is judged by the matching day only, a weekly habit by the whole week
        val weeklyGoalMet =
            if (habitWeek.habit.isDailyHabit) {
                // If the week has no entry for today, the daily habit counts as not met.
                habitWeek.days.find { it.day.isToday() }?.isGoalMet ?: false
            } else {
                habitWeek.isCompleted()
            }

        val habit = habitWeek.habit

        val binding = habitWeekProgressViewHolder.binding

        if (weeklyGoalMet) {
            binding.completedBadge.setVisible()
            val completedIconRes = habit.habitType.completedIconResId

            with(binding.completedBadge) {
                setImageResource(completedIconRes)
                // Scale is reset to zero before the animation starts, so a recycled badge pops in
                // again. After 400 ms it grows to full size over 600 ms and overshoots slightly.
                scaleX = 0f
                scaleY = 0f
                animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setStartDelay(400)
                    .setDuration(600)
                    .setInterpolator(OvershootInterpolator())
                    .start()
            }
        } else {
            binding.completedBadge.setInvisible()
        }

        binding.habitProgressBg.setVisible()
        binding.habitProgress.setVisible()

        binding.habitIcon.setVisible()
        binding.habitIcon.setImageResource(habit.habitType.iconResId)
        binding.habitIcon.setColorFilter(
            ContextCompat.getColor(
                habitWeekProgressViewHolder.context,
                habit.habitType.colorResId,
            ),
        )

        // The background ring is always full and acts as the track. The foreground ring on top
        // shows the week's actual progress in the habit colour.
        binding.habitProgressBg.setProgress(
            progress = 100f,
        )

        binding.habitProgress.setProgress(
            progress = habitWeek.getProgress(),
        )

        binding.habitProgress.setColor(ContextCompat.getColor(
            habitWeekProgressViewHolder.context,
            habit.habitType.colorResId,
        ))
        binding.habitName.setText(habit.habitType.nameResId)

        // This text depends on getProgress and not on the goal check above. The badge and the
        // completed label are decided separately and need not agree.
        val summary =
            if (habitWeek.getProgress() >= 100) {
                habitWeekProgressViewHolder.context.resources.getString(R.string.completed)
            } else {
                habit.formatSummary(
                    habitWeekProgressViewHolder.context,
                )
            }

        binding.committedHabitGoal.text = summary

        val progressMessage =
            if (habit.isDailyHabit) {
                habitWeekProgressViewHolder.context.resources.getString(R.string.daily)
            } else {
                habitWeekProgressViewHolder.context.resources.getString(R.string.weekly)
            }

        binding.textHabitType.text = progressMessage

        // A streak of zero or less hides the streak text. A positive streak is shown after a fire
        // emoji, so a streak of 3 gives "🔥 3".
        if (habitWithStreak.currentStreak > 0) {
            binding.textHabitStreak.text = "🔥 ${habitWithStreak.currentStreak}"
            binding.textHabitStreak.setVisible()
        } else {
            binding.textHabitStreak.setGone()
        }

        // The listener captures this bind's item. Rebinding replaces it, so a recycled tile opens
        // the habit it now shows.
        binding.root.setOnClickListener(
            {
                habitWeekProgressViewHolder.habitsStateCallback.set(
                    HabitsWidgetState.ViewHabit(
                        habitWithStreak.habitWeek.habit,
                    ),
                )
            },
        )
    }

    /**
     * Holds the binding, the state callback and the context, which onBindViewHolder reads after it
     * casts the holder.
     */
    @StabilityInferred(parameters = 0)
    class ViewHolder(
        val binding: WidgetHabitWeekProgressBinding,
        val habitsStateCallback: CyvoNixWidgetEnableActiveHabitsState,
        val context: Context,
    ) : RecyclerView.ViewHolder(binding.root)
}
