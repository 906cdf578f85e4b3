/*
 * Binds a diary steps row in a RecyclerView. onCreateViewHolder inflates the layout and injects
 * this adapter's primaryColor through the view component. onBindViewHolder casts the holder and
 * the ListItem, stores the DiaryStepsItem on the holder and fills the views from it. The goal text
 * and progress bar appear only when the step goal is positive, and a card click reports the bound
 * item to the listener.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.ui.activity.domain.model.activity.ExternalOriginResources
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryStepsItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderDiaryStepsBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt

class DiaryDayStepsDelegateAdapter(val listener: DiaryAdapter.Listener) : ViewTypeDelegateAdapter {
    /**
     * Set by the injector call in onCreateViewHolder. RecyclerView creates a holder before binding
     * one, so the value is in place when onBindViewHolder reads it for the progress tint.
     */
    @Inject lateinit var primaryColor: PrimaryColor

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated lazily with no synchronisation. The first access happens right away in the
        // injector call below, on the calling thread.
        val binding: ViewHolderDiaryStepsBinding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderDiaryStepsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        // Runs each time a holder is created, so the same adapter instance is injected again every
        // time.
        Injector.getViewComponent(binding.root).injectDiaryDayStepsDelegateAdapter(this)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Both casts throw ClassCastException if this delegate is given a holder or item of
        // another view type.
        val viewHolder = holder as ViewHolder

        val viewHolderItem = item as DiaryStepsItem

        // The item is kept on the holder, so the click lambda below reads the item bound at click
        // time, not the one from an earlier bind.
        viewHolder.item = viewHolderItem

        with(viewHolder.binding) {
            // Both branches set visibility because a recycled holder keeps the state of its
            // previous item.
            if (viewHolder.item.isDone) {
                doneIcon.setVisible()
            } else {
                doneIcon.setGone()
            }

            viewHolder.setKeylineMargin(card, viewHolder.item.isFullGrid)

            title.text = viewHolder.itemView.resources.getString(
                R.string.steps,
                viewHolder.item.steps
            )
            // Resource id 0 clears the icon when there is no external origin, so a recycled row
            // shows no leftover source icon.
            viewHolder.item.externalOrigin?.let { icon.setImageResource(ExternalOriginResources.getIconResource(it)) } ?: icon.setImageResource(0)

            val progressBar: ProgressBar = progressBar
            val goal = viewHolder.binding.goal
            // A goal of zero or less hides both the goal text and the bar, which also keeps the
            // division below from using a zero goal.
            if (viewHolder.item.stepsGoal > 0) {
                goal.setVisible()
                goal.text = viewHolder.itemView.resources.getString(
                    R.string.goal_value,
                    viewHolder.item.stepsGoal.toString()
                )

                // To make the remaining progress always visible:
                // Take a minimum of 8 percent of the maximum (100%)
                val progress: Int = (viewHolder.item.steps.toFloat() / viewHolder.item.stepsGoal * 100).roundToInt().coerceIn(8, 100)
                progressBar.setVisible()
                // Example: 5000 of 10000 steps gives 50. 300 of 10000 gives 3, which is raised to
                // 8. 15000 of 10000 gives 150, which is capped at 100. Passing false sets the
                // value without animating.
                progressBar.setProgress(progress, false)

                // Both tints are applied on every bind. The filled part uses the branding primary
                // colour and the remaining track uses the secondary screen background colour.
                progressBar.progressTintList = ColorStateList.valueOf(primaryColor.resolveColor())
                progressBar.progressBackgroundTintList = ColorStateList.valueOf(ResourcesCompat.getColor(viewHolder.itemView.resources, R.color.bg_screen_secondary, null))
            } else {
                goal.setGone()
                progressBar.setGone()
            }

            card.setOnClick { listener.onItemClick(viewHolder.item) }
        }
    }

    inner class ViewHolder(val binding: ViewHolderDiaryStepsBinding) : DiaryDayViewHolder(binding.root) {
        lateinit var item: DiaryStepsItem
    }
}
