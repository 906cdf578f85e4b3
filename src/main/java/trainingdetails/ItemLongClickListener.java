/*
 * Handles long clicks for two kinds of activity rows that share the CanMoveActivityItemViewHolder
 * type. Action 0 treats the holder as a plain TrainingDetailsActivityItemViewHolder and forwards
 * its item to an optional long-click listener. Any other code treats the holder as a
 * linked-activities group holder and may start group selection. Each branch casts without
 * checking, so the action code must match the holder's concrete class.
 */
package trainingdetails;

import android.view.View;

import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem;
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder;
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolderBuilder;
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.CanMoveActivityItemViewHolder;
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.TrainingDetailsLinkedActivitiesItemViewHolder;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final int action;
    public final CanMoveActivityItemViewHolder holder;

    public ItemLongClickListener(final CanMoveActivityItemViewHolder holder, final int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(final View view) {
        // Starts as true and is cleared only when the group holder is not in its default action
        // mode. In that case the long click is reported as not consumed.
        boolean handled = true;
        switch (action) {
            case 0: {
                // If the holder is of any other class, this cast throws ClassCastException.
                TrainingDetailsActivityItemViewHolder holder = (TrainingDetailsActivityItemViewHolder) this.holder;
                TrainingDetailsActivityItemViewHolderBuilder.OnLongClickedListener longClickListener = holder.getLongClickListener();
                if (longClickListener != null) {
                    longClickListener.onLongClicked(holder.getItem());
                }
                // Returns true even when no listener is set, so the long click counts as consumed
                // either way.
                return true;
            }
            default: {
                // Other actions require a TrainingDetailsLinkedActivitiesItemViewHolder; in default
                // mode a long click starts selecting the whole group.
                TrainingDetailsLinkedActivitiesItemViewHolder holder = (TrainingDetailsLinkedActivitiesItemViewHolder) this.holder;
                // Long clicks are only handled while the item is in its default action mode
                if (holder.getItem().getActionMode() == ActivityDiaryDayItem.ActionMode.DEFAULT) {
                    // Selection is started through the group-details listener, reached via the
                    // holder's listener bundle, and receives the linked item.
                    holder.getListeners().getGroupDetailsActivity().startSelectLinkedActivity(holder.getItem());
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }

}
