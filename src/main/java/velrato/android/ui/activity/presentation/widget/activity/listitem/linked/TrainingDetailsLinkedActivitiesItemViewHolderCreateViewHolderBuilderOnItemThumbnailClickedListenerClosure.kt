package velrato.android.ui.activity.presentation.widget.activity.listitem.linked

import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolderBuilder

class TrainingDetailsLinkedActivitiesItemViewHolderCreateViewHolderBuilderOnItemThumbnailClickedListenerClosure(
    val viewHolder: TrainingDetailsLinkedActivitiesItemViewHolder
) : TrainingDetailsActivityItemViewHolderBuilder.OnThumbnailClickedListener {
    override fun onThumbnailClicked(item: ActivityDiaryDayItem) {
        // Opens the whole group from a thumbnail tap; the add-workout flag comes from the tapped
        // child, which can go into a workout when it is not part of a plan yet.
        with(viewHolder) { listeners.thumbnailDetailsActivity.presenter.onLinkedActivitiesClicked(item = this.item, showAddWorkoutButton = !item.hasPlanInstance, "thumb") }
    }
}
