package velrato.android.virtuagym.presentation.screen.diary.detail.view

import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsListItemSwipeTouchHelperCallback

/**
 * Relays swipe events from the activity list items to the activity.
 */
class TrainingDetailsActivityInitActivityListSwipeListenerClosure(private val activity: TrainingDetailsActivity) :
    TrainingDetailsListItemSwipeTouchHelperCallback.OnSwipeListener
