/*
 * Builds one ScheduleDayFragment per pager position. It passes that position's day Timestamp in
 * the arguments and hands the pager listener straight to the fragment.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleActivity
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleDayPagerListener
import velrato.android.virtuagym.presentation.widget.calendar.view.DayAdapter

class ScheduleDayAdapter(
    activity: ScheduleActivity,
    private val listener: ScheduleDayPagerListener
) : DayAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        val dayTimestamp = getDayForPosition(position)

        val args = Bundle()
        // "extra_timestamp" must stay in sync with the key ScheduleDayPresenter reads.
        args.putSerializable("extra_timestamp", dayTimestamp)

        val fragment = ScheduleDayFragment()
        fragment.arguments = args
        // The fragment's presenter later reaches the activity's presenter through this listener.
        fragment.listener = listener

        return fragment
    }
}
