/*
 * Shows a create-workout action card at 72.5% of the list's width, drawn with an icon, a label and
 * a dashed rounded border. Tapping the card publishes Unit on WorkoutBus.events, so the card
 * carries no item data and the bound ListItem is ignored. The bus reaches the holder through
 * injection in the holder's own init, which runs before onBindViewHolder sets the click listener
 * that uses it.
 */
package velrato.android.virtuagym.presentation.adapter.workoutcompact

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutBus
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderActionExploreItemBinding
import javax.inject.Inject

class CreateWorkoutDelegateAdapter : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: Lazy<ViewHolderActionExploreItemBinding> = lazy(LazyThreadSafetyMode.NONE) {
            // Passing parent with false lets the inflater build layout params for the root without
            // attaching it, since RecyclerView attaches holder views itself. The width change
            // below relies on those params being present.
            ViewHolderActionExploreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        val container = parent.measuredWidth * 0.725f
        val layoutParams = binding.value.root.layoutParams
        layoutParams.width = container.toInt()

        return CompactWorkoutActionViewHolder(binding.value)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val viewHolder = holder as CompactWorkoutActionViewHolder

        viewHolder.binding.apply {
            cardIcon.setImageResource(R.drawable.ic_plus_circle)
            cardText.text = viewHolder.itemView.resources.getString(R.string.create_workout)
            // A fresh GradientDrawable is built on each bind. setStroke takes the width, color,
            // dash length and dash gap, which gives the dashed outline.
            val border = GradientDrawable()
            border.setStroke(
                viewHolder.itemView.resources.getDimension(R.dimen.empty_state_stroke_width).toInt(),
                viewHolder.itemView.resources.getColor(R.color.grey_neutral_300),
                viewHolder.itemView.resources.getDimension(R.dimen.empty_state_dash_width),
                viewHolder.itemView.resources.getDimension(R.dimen.empty_state_dash_gap)
            )
            border.cornerRadius = viewHolder.itemView.resources.getDimension(R.dimen.items_corner_radius)
            strokeView.background = border

            card.setOnClickListener {
                viewHolder.workoutBus.publish(WorkoutBus.events, Unit)
            }
        }
    }

    /**
     * The class is inner, so each holder keeps a reference to its adapter instance.
     */
    inner class CompactWorkoutActionViewHolder(val binding: ViewHolderActionExploreItemBinding) : RecyclerView.ViewHolder(binding.root) {
        @Inject
        lateinit var workoutBus: WorkoutBus

        init {
            Injector.getViewComponent(binding.root).injectCompactWorkoutActionViewHolder(this)
        }
    }
}
