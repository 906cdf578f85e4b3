/*
 * Holds six TrainingDetailsActivity references, of which only linkedDetailsActivity may be null,
 * typed by a linked-activities list item and its inner items.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkableActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity

/**
 * Both type parameters are covariant and used by no member, so an instance for narrower item types
 * fits where broader ones are expected.
 */
class ActivityDiaryDayLinkedActivitiesListeners<out InnerItem : LinkableActivityListItem, out Item : LinkedActivitiesListItem<out InnerItem>>(
    val trainingDetailsActivity: TrainingDetailsActivity,
    val linkedDetailsActivity: TrainingDetailsActivity?,
    val mainDetailsActivity: TrainingDetailsActivity,
    val groupDetailsActivity: TrainingDetailsActivity,
    val thumbnailDetailsActivity: TrainingDetailsActivity,
    val longClickDetailsActivity: TrainingDetailsActivity
) {

    /**
     * Nested interfaces cannot see the outer class's type parameters, so each declares its own
     * with the same bounds.
     */
    interface OnLongClickedListener<InnerItem : LinkableActivityListItem, Item : LinkedActivitiesListItem<out InnerItem>> {

    }

    interface OnThumbnailClickedListener<InnerItem : LinkableActivityListItem, Item : LinkedActivitiesListItem<out InnerItem>> {

    }

}
