/*
 * Reacts to the week pager. A date change prepares the presenter, scrolls whichever schedule view
 * is active to the new day, then records that day. A week change is forwarded together with the
 * pager's current day.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPager

class ScheduleActivitySetupWeekListClosure(private val activity: ScheduleActivity) : WeekPager.DateChangedListener {
    override fun onDateChanged(day: Timestamp) {
        val presenter = activity.presenter
        presenter.prepareForDateChange(day)
        // If Day-view selected,
        if (ClubFeatures.isScheduleDayViewEnabled()) {
            // Scroll day-view to the relevant day horizontally.
            val oldDay = presenter.currentSelectedDay
            presenter.scrollToDay(oldDay, day)
        } else {
            // If event-list select selected day, scroll to the day vertically.
            presenter.view.scrollEventListToCurrentSelectedDay(true)
        }

        presenter.currentSelectedDay = day
    }

    override fun onWeekChanged(position: Int) {
        activity.presenter.onWeekChanged(position, activity.binding.weekPager.currentSelectedDay)
    }
}
