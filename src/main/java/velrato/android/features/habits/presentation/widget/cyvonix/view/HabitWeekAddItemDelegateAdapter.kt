/*
 * Builds and binds the tile in the habit week widget list that opens habit-type selection.
 * onCreateViewHolder inflates the tile and, in the narrow layout, sizes it as a fraction of the
 * list width. onBindViewHolder wires the tap to the shared widget state and draws a full off-white
 * ring over a dashed, rounded outline. The ViewHolder carries the binding, the state callback and
 * the context from creation to binding.
 */
package velrato.android.features.habits.presentation.widget.cyvonix.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.features.habits.databinding.WidgetHabitAddItemBinding
import velrato.android.virtuagym.pro.huxsport.R

@StabilityInferred(parameters = 0)
internal class HabitWeekAddItemDelegateAdapter(
    private val habitsStateCallback: CyvoNixWidgetEnableActiveHabitsState,
    private val context: Context,
    private val fullWidth: Boolean,
) : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            WidgetHabitAddItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        }

        if (!fullWidth) {
            // Narrow tiles take 27.5% of the parent's measured width, truncated, so a 1000 px wide
            // list gives 275 px tiles and about three and a half tiles fit across it.
            binding.root.layoutParams.width = (parent.measuredWidth * 0.275).toInt()
        }

        return ViewHolder(binding, habitsStateCallback, context)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: ListItem,
    ) {
        val habitAddItemHolder = holder as ViewHolder

        val binding = habitAddItemHolder.binding

        // Tapping the tile moves the widget to SelectHabitType. The listener is set again on every
        // bind and replaces any listener left on a recycled holder.
        binding.root.setOnClickListener(
            {
                habitAddItemHolder.habitsStateCallback.set(
                    velrato.android.features.habits.presentation.widget.cyvonix.model.HabitsWidgetState.SelectHabitType,
                )
            },
        )

        // The ring is filled to 100 and tinted off-white, so the tile shows a complete, neutral
        // circle with no habit progress in it.
        binding.habitProgressBg.setProgress(
            progress = 100f,
        )

        binding.habitProgressBg.setColor(ContextCompat.getColor(habitAddItemHolder.context, R.color.off_white))
        val dashedBgDrawable = GradientDrawable()

        // setStroke takes the width as whole pixels, so this dimension is truncated to an Int. The
        // dash width and gap stay floats.
        val strokeWidth =
            habitAddItemHolder.itemView.resources
                .getDimension(
                    R.dimen.empty_state_stroke_width,
                ).toInt()

        val dashWidth =
            habitAddItemHolder.itemView.resources.getDimension(R.dimen.empty_state_dash_width)

        val dashGap =
            habitAddItemHolder.itemView.resources.getDimension(R.dimen.empty_state_dash_gap)

        dashedBgDrawable.setStroke(
            strokeWidth,
            habitAddItemHolder.itemView.resources.getColor(R.color.off_white),
            dashWidth,
            dashGap,
        )
        dashedBgDrawable.cornerRadius =
            habitAddItemHolder.itemView.resources.getDimension(R.dimen.items_corner_radius)

        // A new drawable is built on each bind, so no two holders share one outline drawable.
        binding.strokeView.background = dashedBgDrawable
    }

    @StabilityInferred(parameters = 0)
    class ViewHolder(
        val binding: WidgetHabitAddItemBinding,
        val habitsStateCallback: CyvoNixWidgetEnableActiveHabitsState,
        val context: Context,
    ) : RecyclerView.ViewHolder(binding.root)
}
