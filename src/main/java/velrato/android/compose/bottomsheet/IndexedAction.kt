/*
 * Takes one argument, with kind choosing how both target and input are cast. The secondary
 * constructor fixes kind 3, and every kind above 2 reaches the final branch.
 */
package velrato.android.compose.bottomsheet

import android.view.View

import androidx.compose.runtime.MutableState

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemOrderInteractor
import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.JalsaRelPresenter
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget
import velrato.android.virtuagym.pro.huxsport.R

class IndexedAction(val target: Any, val index: Int, val kind: Int) : Function1<Any?, Any?> {
    constructor(index: Int, target: ActivityListItemOrderInteractor) : this(target, index, 3)

    override fun invoke(input: Any?) = when (kind) {
        0 -> (input as Boolean).run {
            val mutableState = target as MutableState<List<Int>>
            val mutableList = mutableState.value.toMutableList()
            // Only true for an absent index adds it; false, or true when already present, removes
            // it.
            if (!mutableList.contains(index) && this) {
                mutableList.add(index)
            } else {
                mutableList.remove(index)
            }
            mutableState.value = mutableList
            Unit
        }
        1 -> (input as Int).run {
            val jalsaRelPresenter = target as JalsaRelPresenter
            val elraLor = jalsaRelPresenter.elraLor
            val value = elraLor.dayNames.toMutableList()
            // The input is unused; the day name at position index is copied onto the end before
            // the workout is marked modified and reloaded.
            value.add(value[index])
            elraLor.dayNames = value
            elraLor.markModified()
            jalsaRelPresenter.loadWorkout()
            Unit
        }
        2 -> (input as View).run {
            val calendarWidget = target as CalendarWidget
            // Index holds a drawable id here: the calendar icon opens the month view, the history
            // icon opens the diary for the current day, and any other id does nothing.
            if (index != R.drawable.ic_calendar) {
                if (index == R.drawable.ic_history) {
                    calendarWidget.presenter.navigator.openDiary(calendarWidget.presenter.currentDay, null)
                }
            } else {
                calendarWidget.presenter.view.showMonthCalendar()
            }
            Unit
        }
        else -> (input as Activity).run {
            // The activity's order becomes index, and the mapper's update result is what invoke
            // returns.
            order = index
            touch()
            (target as ActivityListItemOrderInteractor).activityDataMapper.update(this)
        }
    }
}
