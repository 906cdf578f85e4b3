/*
 * Holds the listeners, the details activity and the linked-activity flag that the training details
 * list item view holders need. It creates those holders from a view binding, passing itself along,
 * so each holder reaches the listeners through this builder. It also declares the callback
 * interfaces for long clicks, thumbnail clicks and partial swipes.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import velrato.android.features.ui.activity.databinding.ViewHolderTrainingDetailsActivityListItemBinding
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity

@StabilityInferred(parameters = 1)
class TrainingDetailsActivityItemViewHolderBuilder(
    val longClickListener: OnLongClickedListener?,
    val thumbnailClickListener: OnThumbnailClickedListener?,
    val advanceStateClickListener: TrainingDetailsActivity?,
    val detailsActivity: TrainingDetailsActivity?,
    val partialSwipeListener: OnPartialSwipeListener?,
    val isFromALinkedActivity: Boolean
) : ActivityListItemViewHolderBuilder<ActivityDiaryDayItem>() {

    /**
     * The binding must be a ViewHolderTrainingDetailsActivityListItemBinding; any other binding
     * makes this cast throw a ClassCastException.
     */
    override fun createViewHolder(binding: ViewBinding): ActivityListItemViewHolderBuilder.IActivityListItemViewHolder {
        return TrainingDetailsActivityItemViewHolder(binding as ViewHolderTrainingDetailsActivityListItemBinding, this)
    }

    interface OnLongClickedListener {
        fun onLongClicked(activity: ActivityDiaryDayItem)
    }

    interface OnThumbnailClickedListener {
        fun onThumbnailClicked(activity: ActivityDiaryDayItem)
    }

    interface OnAdvanceStateClickedListener

    interface OnPartialSwipeListener {
        fun onPartialSwipe(
            viewHolder: RecyclerView.ViewHolder?,
            active: Boolean
        )
    }
}
