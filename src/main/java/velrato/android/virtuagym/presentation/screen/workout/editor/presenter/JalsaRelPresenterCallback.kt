/*
 * Handles single-argument editor events, choosing the action by kind. Most kinds copy a
 * bottom-sheet choice into presenter state and push it to the view, or recheck the action mode.
 * Kind 8 deletes the selected day from the ElraLor, the days interactor and the day list, then
 * refreshes the view.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

import velrato.android.activity_core.domain.model.elralor.Privacy
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelDayListItem

/**
 * Every branch returns Unit, and p1 is cast unchecked where it is used.
 */
class JalsaRelPresenterCallback(val presenter: JalsaRelPresenter, val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any {
    when (kind) {
      0 -> {
        // The cast only checks the argument type; the value is not used.
        p1 as Int
        presenter.loadWorkout()
        return Unit
      }
      1 -> {
        p1 as BottomSheetFilterOptionItem
        presenter.dayNumber = p1.uniqueId.toInt()
        presenter.view.setDaysPerWeek(presenter.dayNumber)
        return Unit
      }
      2 -> {
        p1 as BottomSheetFilterOptionItem
        // A privacy value is matched by its ordinal within Privacy.WORKOUT. If no option matches,
        // first throws NoSuchElementException, and the same holds for goals and difficulty below.
        presenter.privacy = Privacy.WORKOUT.first { it.ordinal.toLong() == p1.uniqueId }
        presenter.view.setPrivacy(presenter.privacy)
        return Unit
      }
      3 -> {
        p1 as BottomSheetFilterOptionItem
        presenter.goal = presenter.goals.first { it.id.toLong() == p1.uniqueId }
        presenter.view.setGoal(presenter.goal)
        return Unit
      }
      4 -> {
        p1 as Int
        presenter.modifyModePresenter.showActionModeIfActivitiesAreChecked()
        return Unit
      }
      5 -> {
        presenter.view.notifyActivityAdapterChanged()
        presenter.modifyModePresenter.showActionModeIfActivitiesAreChecked()
        return Unit
      }
      6 -> {
        p1 as List<*>
        presenter.modifyModePresenter.showActionModeIfActivitiesAreChecked()
        return Unit
      }
      7 -> {
        p1 as BottomSheetFilterOptionItem
        presenter.difficulty = Difficulty.values().first { it.id.toLong() == p1.uniqueId }
        presenter.view.setDifficulty(presenter.difficulty)
        return Unit
      }
      8 -> {
        // Removes the currently selected day from the plan and from the day list
        val dayIndex = presenter.daysInteractor.selectedDayIndex
        // The day list is copied, edited and assigned back, and then onDaysChanged is called on
        // the ElraLor.
        val days = presenter.elraLor.days.toMutableList()
        days.removeAt(dayIndex)
        presenter.elraLor.days = days
        presenter.elraLor.onDaysChanged()
        with(presenter.daysInteractor) {
          val selectedDay = getSelectedDay()
          // The selected day key is removed from both maps before dayItems changes index.
          dayNumbers.remove(selectedDay)
          activitiesByDay.remove(selectedDay)
          dayItems.removeAt(selectedDayIndex)
          // The last item is the add-day item, so the selection stays on a day
          selectedDayIndex = Math.min(selectedDayIndex, dayItems.size - 2)
          // Positions are renumbered 1..n so that no gap is left where the day was deleted.
          dayItems.filterIsInstance<JalsaRelDayListItem>().forEachIndexed { index, dayItem ->
            dayItem.position = index + 1
          }
          selectDay(selectedDayIndex)
        }
        // Title, day list and activities are refreshed only after all state has been updated.
        presenter.updateDayTitle()
        presenter.view.setDayItems(presenter.daysInteractor.dayItems)
        presenter.showActivities(presenter.daysInteractor.getSelectedActivities())
        return Unit
      }
      9 -> {
        presenter.view.notifyActivityAdapterChanged()
        presenter.modifyModePresenter.showActionModeIfActivitiesAreChecked()
        return Unit
      }
      else -> {
        p1 as Int
        // Any kind above 9 closes the view as a deleted workout.
        presenter.view.finishWithWorkoutDeleted()
        return Unit
      }
    }
  }
}
