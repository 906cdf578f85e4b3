/*
 * Routes touches on a view to a target chosen by type and returns whether the touch is consumed.
 * Type 0 finds a muscle group by the colour of the pixel under the finger and selects it when a
 * down and the following up land on the same group. Several types only report a consumeTouches
 * flag or forward the event to a gesture detector. Type 6 and the last type start a drag on
 * ACTION_DOWN. Type 7 records on a swipe callback whether the gesture has just ended.
 */
package touch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import velrato.android.common.presentation.widget.confirmation.view.ConfirmationView
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsListItemSwipeTouchHelperCallback
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.TrainingDetailsLinkedActivitiesItemViewHolder
import velrato.android.ui.activity.presentation.widget.musclegroup.view.RotatingSelectMuscleGroupView
import velrato.android.ui.activity.presentation.widget.cyvovan.WorkoutCompletedView
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerPageFragment
import velrato.android.virtuagym.presentation.screen.club.finder.view.DragAndTapGestureDetector
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity
import java.util.Locale

public class ViewTouchListener(
    @JvmField public val target: Any,
    @JvmField public val type: Int,
) : View.OnTouchListener {
  public override fun onTouch(view: View, event: MotionEvent): Boolean {
    when (type) {
      0 -> {
        val presenter = (target as RotatingSelectMuscleGroupView).presenter
        when (event.getActionMasked()) {
          // Only ACTION_DOWN (0) and ACTION_UP (1) are handled and consumed. Moves and every other
          // action fall through and return false.
          0, 1 -> {
            // Touch x and y are already view-local, matching the snapshot's own coordinate
            // space.
            val x = (event.x).toInt()
            val y = (event.y).toInt()
            // On each down and each up, the whole view is redrawn into a new bitmap of the view's
            // own size.
            val snapshot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(snapshot))
            // The touched muscle group is found by the colour of the pixel under the finger
            val validCoords = x > 0 && x < snapshot.width && y > 0 && y < snapshot.height
            val clickedMuscleGroup: String? = if (validCoords) {
              // getPixel returns ARGB as an int, and toHexString drops leading zeros, so an opaque
              // pixel gives eight lowercase digits starting with ff. That string is the key into
              // the front or back colour map.
              val hexColor = Integer.toHexString(snapshot.getPixel(x, y)).lowercase(Locale.ROOT)
              if (presenter.frontVisible) {
                presenter.frontColours[hexColor]
              } else {
                presenter.backColours[hexColor]
              }
            } else {
              null
            }
            when (event.getActionMasked()) {
              MotionEvent.ACTION_DOWN -> {
                // A down only remembers the group under the finger, or null; nothing is selected
                // yet.
                presenter.pendingMuscleGroup = clickedMuscleGroup
              }
              MotionEvent.ACTION_UP -> {
                // Selection happens only when the up lands on the same group as the preceding
                // down, so sliding off the group cancels the tap.
                if (clickedMuscleGroup != null &&
                    clickedMuscleGroup == presenter.pendingMuscleGroup) {
                  var muscleGroup: String? = clickedMuscleGroup
                  var muscleGroupName: String? = presenter.muscleGroupNames[clickedMuscleGroup]
                  // Tapping the group that is already selected deselects it: the group and its
                  // name are both passed on as null.
                  if (presenter.selectedMuscleGroup == muscleGroup) {
                    muscleGroup = null
                    muscleGroupName = null
                  }
                  presenter.selectMuscleGroup(muscleGroup)
                  presenter.view.getMuscleGroupClickedListener()?.onMuscleGroupClicked(muscleGroup,
                      muscleGroupName)
                }
              }
            }
            return true
          }
        }
        return false
      }
      1 -> return (target as WorkoutCompletedView).consumeTouches
      2 -> return (target as ActivityPlayerPageFragment).consumeTouches
      3 -> return (target as DragAndTapGestureDetector).onTouchEvent(event)
      4 -> return (target as GestureDetector).onTouchEvent(event)
      5 -> {
        // The event is reported as consumed whatever handleTouch does with it.
        ConfirmationView.handleTouch(target as ConfirmationView, view, event)
        return true
      }
      6 -> {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
          val holder = target as TrainingDetailsActivityItemViewHolder
          // A drag starts only in reorder mode. The down is consumed in every mode, so the view's
          // own touch handling never sees it.
          if (holder.item.actionMode == ActivityDiaryDayItem.ActionMode.REORDER) {
            val activity = holder.trainingDetailsActivity
            if (activity != null) {
              activity.onStartDrag(holder)
            }
          }
        }
        return true
      }
      // Suppression is on only for up and cancel events and off for every other event, including
      // the next down. Returning false leaves the event to the view.
      7 -> {
        (target as TrainingDetailsListItemSwipeTouchHelperCallback).suppressDirection =
            event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP
        return false
      }
      8 -> return (target as TrainingDetailsOnboardingActivity).consumeTouches
      else -> {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
          val holder = target as TrainingDetailsLinkedActivitiesItemViewHolder
          // When detailsActivity is null, no drag starts, but the down is still consumed.
          holder.viewHolderBuilder.detailsActivity?.onStartDrag(holder)
        }
        return true
      }
    }
  }
}
