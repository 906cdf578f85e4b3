/*
 * A ViewPager that accepts only a CalendarPagerAdapter and opens it at the middle page.
 */
package velrato.android.common.presentation.widget.calendarviewpager

import android.content.Context
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import kotlin.math.roundToInt

class CalendarViewPager protected constructor(context: Context) : ViewPager(context) {

    override fun setAdapter(adapter: PagerAdapter?) {
        if (adapter !is CalendarPagerAdapter) {
            throw IllegalArgumentException("Should be of type CalendarPagerAdapter")
        }

        super.setAdapter(adapter);
        // 1000 / 2f rounds to 500, the adapter's center, leaving 500 pages back and 499 forward.
        setCurrentItem((1000 / 2f).roundToInt());
    }
}
