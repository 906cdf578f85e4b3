/*
 * Turns horizontal swipes on diary rows into actions without removing the rows. Each swipe frame
 * stores its offset in onChildDraw, and convertToAbsoluteDirection turns that offset into a
 * direction and a threshold flag. A release past the threshold cancels the swipe once, so the row
 * slides back, and at offset zero its position goes to the listener. Swiping right checks and
 * swiping left starts action mode, with one haptic pulse per threshold crossing and a colored
 * background behind the row.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import android.graphics.Canvas
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.widget.activity.listitem.SwipeableViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.TrainingDetailsLinkedActivitiesItemViewHolder
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.virtuagym.pro.huxsport.R

/**
 * No drag directions are passed, only left and right swipes, and onMove refuses every move.
 */
class TrainingDetailsListItemSwipeTouchHelperCallback(
    private val activity: TrainingDetailsActivity,
    private val swipeThreshold: Int,
    private val swipeListener: OnSwipeListener
) : ItemTouchHelper.SimpleCallback(
    0,
    ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT
) {

    /**
     * Row from the latest swipe frame; read when it returns to zero offset to find its adapter
     * position.
     */
    private var currentViewHolder: RecyclerView.ViewHolder? = null
    /**
     * Whether the last offset reached swipeThreshold pixels in its direction; cleared once the
     * action fires.
     */
    private var thresholdReached = false
    /**
     * When true, the next convertToAbsoluteDirection call returns no flags and resets this to
     * false.
     */
    var suppressDirection = false
    private var hapticTriggered = false

    // Negative values for left, positive values for right
    private var swipeOffset = 0F
    /**
     * ItemTouchHelper.LEFT or RIGHT from the last nonzero offset, 0 before any swipe; picks the
     * listener method.
     */
    private var swipeDirection = 0

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    /**
     * SwipeableViewHolder rows choose their own sides, and a row that is not swipeable or allows
     * neither side gets 0, which blocks swiping.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return if (viewHolder is SwipeableViewHolder) {
            if (viewHolder.isSwipeable()) {
                if (viewHolder.canSwipeLeft() && viewHolder.canSwipeRight()) {
                    super.getSwipeDirs(recyclerView, viewHolder)
                } else if (viewHolder.canSwipeLeft()) {
                    ItemTouchHelper.LEFT
                } else if (viewHolder.canSwipeRight()) {
                    ItemTouchHelper.RIGHT
                } else {
                    0
                }
            } else {
                0
            }
        } else {
            super.getSwipeDirs(recyclerView, viewHolder)
        }
    }

    /**
     * Besides converting flags, this recomputes direction and threshold state from the last drawn
     * offset; at offset 0 both keep their old values. With swipeThreshold 200, offset -250 gives
     * LEFT and reached, and 150 gives RIGHT and not reached.
     */
    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        when {
            swipeOffset > 0 -> {
                swipeDirection = ItemTouchHelper.RIGHT
                thresholdReached = swipeOffset >= swipeThreshold
            }
            swipeOffset < 0 -> {
                swipeDirection = ItemTouchHelper.LEFT
                thresholdReached = swipeOffset <= -swipeThreshold
            }
        }
        // Returning no flags once keeps ItemTouchHelper from finishing the swipe, so the row
        // animates back to where onChildDraw fires the action.
        return if (suppressDirection) {
            suppressDirection = false
            0
        } else {
            super.convertToAbsoluteDirection(flags, layoutDirection)
        }
    }

    interface OnSwipeListener {
        fun onCheck(position: Int)
        fun onActionMode(position: Int)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Swipe actions are triggered from onChildDraw once the item is back in place
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            currentViewHolder = viewHolder
            // Replaced on every swipe frame; returning false lets the touch still reach
            // ItemTouchHelper, and a release past the threshold arms the suppression.
            recyclerView.setOnTouchListener { _, event ->
                if (thresholdReached && event.action == MotionEvent.ACTION_UP) {
                    suppressDirection = true
                    recyclerView.requestDisallowInterceptTouchEvent(true)
                }
                false
            }
            swipeOffset = dX

            // The item passed the threshold and has returned to its original position
            if (thresholdReached && dX == 0F) {
                // Clearing both flags first stops later frames at zero offset from firing again.
                thresholdReached = false
                hapticTriggered = false
                // A row with no adapter position gets no callback.
                currentViewHolder!!.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                    when (swipeDirection) {
                        ItemTouchHelper.LEFT -> {
                            swipeListener.onActionMode(position)
                        }

                        ItemTouchHelper.RIGHT -> {
                            swipeListener.onCheck(position)
                        }
                    }
                }
            }

            // With swipeThreshold 200, offsets 210 then 230 vibrate once; falling to 150 rearms
            // it, so 205 vibrates again.
            if ((swipeOffset >= swipeThreshold || swipeOffset <= -swipeThreshold) && !hapticTriggered) {
                recyclerView.performHapticFeedback(
                    HapticFeedbackConstants.LONG_PRESS,
                    HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
                )
                hapticTriggered = true
            }

            if (!(swipeOffset >= swipeThreshold || swipeOffset <= -swipeThreshold)) {
                hapticTriggered = false
            }
        }

        // The right-swipe background turns into a grey uncheck when the single row is checked or
        // every linked entry is checked, which includes a group with no entries.
        var backgroundColorLeft = ContextCompat.getColor(activity, R.color.positive)
        var backgroundIconLeft = R.drawable.ic_check
        if ((viewHolder is TrainingDetailsActivityItemViewHolder && viewHolder.item.isChecked)) {
            backgroundColorLeft = ContextCompat.getColor(activity, R.color.medium_grey)
            backgroundIconLeft = R.drawable.ic_uncheck
        }
        if (viewHolder is TrainingDetailsLinkedActivitiesItemViewHolder && viewHolder.item.items.all {
                it.isChecked
            }) {
            backgroundColorLeft = ContextCompat.getColor(activity, R.color.medium_grey)
            backgroundIconLeft = R.drawable.ic_uncheck
        }
        RecyclerViewSwipeDecorator
            .Builder(
                canvas,
                recyclerView,
                viewHolder,
                dX,
                actionState
            )
            .addSwipeLeftBackgroundColor(ContextCompat.getColor(activity, R.color.accent))
            .addSwipeLeftActionIcon(R.drawable.ic_selectmode_white)
            .addSwipeRightBackgroundColor(backgroundColorLeft)
            .addSwipeRightActionIcon(backgroundIconLeft)
            .apply {
                // A drawing failure is logged instead of thrown, so the super call below still
                // moves the row.
                try {
                    draw()
                } catch (e: Exception) {
                    Logger.recordException(e)
                }
            }
        // Runs for every action state and moves the row by dX and dY.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
