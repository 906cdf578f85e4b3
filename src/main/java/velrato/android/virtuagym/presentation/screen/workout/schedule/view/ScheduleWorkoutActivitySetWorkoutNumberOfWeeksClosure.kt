/*
 * Turns a week spinner choice into a week count for the schedule screen: position p sets the
 * activity's numberOfWeeks to p + 1 and redraws both dates.
 */
package velrato.android.virtuagym.presentation.screen.workout.schedule.view

import android.view.View
import android.widget.AdapterView

class ScheduleWorkoutActivitySetWorkoutNumberOfWeeksClosure(private val activity: ScheduleWorkoutActivity) : AdapterView.OnItemSelectedListener {


    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.numberOfWeeks = position + 1

        activity.updateDates()
    }

    override fun onNothingSelected(adapterView: AdapterView<*>) {}
}
