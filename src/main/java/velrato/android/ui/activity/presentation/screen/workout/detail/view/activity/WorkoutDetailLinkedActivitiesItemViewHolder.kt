/*
 * Pins the generic LinkedActivitiesItemViewHolder to WorkoutDetailActivityItem, giving the linked
 * activities delegate adapter a concrete holder class to build and cast to. All binding and click
 * behaviour comes from the base class. Both the click listener and the optional selection helper
 * are forwarded unchanged.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.view.activity

import velrato.android.features.ui.activity.databinding.ViewHolderLinkedActivitiesItemBinding
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailActivityItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.CanSelectLinkedActivitiesItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem

/**
 * The selection helper is nullable, so callers may omit selection support, as the delegate adapter
 * does by passing null.
 */
class WorkoutDetailLinkedActivitiesItemViewHolder(
    binding: ViewHolderLinkedActivitiesItemBinding,
    listener: LinkedActivitiesItemViewHolder.OnItemClickedListener<WorkoutDetailActivityItem, LinkedActivitiesListItem<WorkoutDetailActivityItem>>,
    canSelectLinkedActivitiesItemViewHolder: CanSelectLinkedActivitiesItemViewHolder<WorkoutDetailActivityItem, LinkedActivitiesListItem<WorkoutDetailActivityItem>>?,
) : LinkedActivitiesItemViewHolder<WorkoutDetailActivityItem, LinkedActivitiesListItem<WorkoutDetailActivityItem>>(binding, listener, canSelectLinkedActivitiesItemViewHolder)
