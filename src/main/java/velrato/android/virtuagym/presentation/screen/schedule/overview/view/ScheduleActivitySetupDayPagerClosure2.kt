/*
 * On each day-pager page selection, maps the page position back to its day and makes that the
 * activity's selected date.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import androidx.viewpager2.widget.ViewPager2

class ScheduleActivitySetupDayPagerClosure2(val activity: ScheduleActivity)  : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        activity.setSelectedDate(activity.dayPagerAdapter.getDayForPosition(position))
    }
}
