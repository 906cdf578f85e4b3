/*
 * Drag callback for the training detail list that adds nothing to MovableItemTouchHelperCallback
 * and passes its listener straight through.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import velrato.android.common.presentation.widget.recyclerview.moveable.MovableItemTouchHelperCallback

class TrainingDetailsListItemDragTouchHelperCallback(listener: MovableItemTouchHelperCallback.Listener) :
    MovableItemTouchHelperCallback(listener)
