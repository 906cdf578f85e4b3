/*
 * Handles two clicks on the schedule workout screen, chosen by kind. Kind 0 builds ScheduleOptions
 * from the start date, the optional end date, the days chosen in the day selector and the user
 * weights from the launching intent, and passes them to the presenter. Any other kind shows a
 * month calendar bottom sheet set to the current start date, with a ViewActionHandler of kind 11
 * as its handler.
 */
package schedule.workout

import android.view.View
import activity.calendar.ViewActionHandler
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import velrato.android.virtuagym.presentation.screen.workout.ScheduleOptions
import velrato.android.virtuagym.presentation.screen.workout.schedule.view.ScheduleWorkoutActivity

class ScheduleWorkoutClickListener(
    private val activity: ScheduleWorkoutActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val companion = ScheduleWorkoutActivity.Companion
                val selectedDays = activity.binding.daySelector.selectedDays
                val startDate: Timestamp = activity.startDate
                // endDate may be null and is passed to ScheduleOptions as it is.
                val endDate: Timestamp? = activity.endDate
                // If the intent has no such extra, the null value fails the cast to a non-null
                // List and this throws.
                val list = activity.intent.getSerializableExtra("extra_workout_user_weights") as List<UserWeight>
                val options = ScheduleOptions(startDate, endDate, selectedDays, list)
                activity.presenter.onPlanWorkoutButtonClicked(options)
            }
            else -> {
                val startDate: Timestamp = activity.startDate
                val handler = ViewActionHandler(activity, 11)
                // The calendar opens on startDate as it is at click time, not at construction.
                val fragment = MonthCalendarBottomSheetFragment.createForDate(startDate, handler)
                val rootView = activity.binding.root
                // The sheet is shown against the screen's root view.
                fragment.showBottomSheetFragment(rootView)
            }
        }
    }
}
