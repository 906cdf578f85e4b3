/*
 * Handles clicks on a training-details activity row by dispatching to one of two optional
 * listeners held by the TrainingDetailsActivityItemViewHolder. Action 0 reports a thumbnail click,
 * and every other code reports a click on the whole item. In both cases the item is fetched from
 * the holder when the click happens, so it is whatever the holder is bound to at that moment.
 */
package trainingdetails;

import android.view.View;

import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem;
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder;
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolderBuilder;
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder;

public final class ItemClickListener implements View.OnClickListener {

    public final int action;
    public final TrainingDetailsActivityItemViewHolder holder;

    public ItemClickListener(final TrainingDetailsActivityItemViewHolder holder, final int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {
        switch (action) {
            case 0: {
                // The thumbnail listener is optional. If the holder has none, the click is
                // ignored; it does not fall back to the item listener.
                TrainingDetailsActivityItemViewHolderBuilder.OnThumbnailClickedListener thumbnailClickListener = this.holder.thumbnailClickListener;
                if (thumbnailClickListener != null) {
                    thumbnailClickListener.onThumbnailClicked(this.holder.getItem());
                }
                return;
            }
            case 1: {
                ActivityListItemViewHolderBuilder.OnItemClickedListener<ActivityDiaryDayItem> itemClickListener = this.holder.itemClickListener;
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(this.holder.getItem());
                }
                return;
            }
            // Codes other than 0 and 1 behave exactly like 1 and report an item click.
            default: {
                ActivityListItemViewHolderBuilder.OnItemClickedListener<ActivityDiaryDayItem> itemClickListener = this.holder.itemClickListener;
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(this.holder.getItem());
                }
                return;
            }
        }
    }

}
