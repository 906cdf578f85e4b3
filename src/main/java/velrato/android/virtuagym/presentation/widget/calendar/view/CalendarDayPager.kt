/*
 * Hosts a paged list of day fragments in a ViewPager2 and maps between pager positions and days
 * through DayAdapter. Callbacks from each day fragment are forwarded to the replaceable listener
 * field, while page selection is reported to pageListener as a day. updateDay finds the
 * already-created fragment for a day and asks its presenter to reload with the given data.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import velrato.android.common.data.activity.DiaryModifiedActivitiesData
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view.CalendarDayPageFragment
import velrato.virtuagym.client.android.databinding.WidgetDayPagerBinding

class CalendarDayPager(context: Context, attr: AttributeSet) : LinearLayout(context, attr) {

    /**
     * Inflated without attaching, then added as a child by hand; the first read, in init, builds
     * the view tree.
     */
    private val binding: WidgetDayPagerBinding by lazy(LazyThreadSafetyMode.NONE) {
        val inflater = LayoutInflater.from(context)
        WidgetDayPagerBinding.inflate(
            inflater,
            this,
            false
        ).also {
            addView(it.root)
        }
    }

    /**
     * Read each time a fragment callback fires, so it can be set or replaced after construction;
     * when it is null, the callback is dropped.
     */
    var listener: CalendarDayPageFragment.Listener? = null

    private val adapter: CalendarDayAdapter

    var pageListener: ((Timestamp) -> Unit)? = null

    init {
        adapter = CalendarDayAdapter(
            context,
            object : CalendarDayPageFragment.Listener {
                override fun onConfirmed(confirmationText: String) {
                    listener?.onConfirmed(confirmationText)
                }

                override fun onCancelled() {
                    listener?.onCancelled()
                }
            }
        )
        binding.b.adapter = adapter
        // Starts the pager at position 10000 with no animation; which day that is comes from
        // DayAdapter's position mapping.
        binding.b.setCurrentItem(10000, false)

        binding.b.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Converts the newly selected position back to a day; nothing is reported while
                // pageListener is null.
                val timestamp = adapter.getDayForPosition(position)
                pageListener?.invoke(timestamp)
            }
        })
    }

    fun scrollToDay(day: Timestamp) {
        val newPosition = adapter.getPositionForDay(day)
        binding.b.setCurrentItem(newPosition, false)
    }

    /**
     * Only reaches a fragment the pager has already created; for a page not yet built, the lookup
     * returns null and the data is not applied. The context must be a FragmentActivity, or the
     * cast throws.
     */
    fun updateDay(selectedDay: Timestamp, data: DiaryModifiedActivitiesData?) {
        val newPosition = adapter.getPositionForDay(selectedDay)

        // ViewPager2 tags its fragments with "f" followed by the item position.
        val tag = "f$newPosition"

        val fragment = (context as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as CalendarDayPageFragment?
        fragment?.presenter?.loadItems(data)
    }

    /**
     * Builds one CalendarDayPageFragment per position, each handed the forwarding listener created
     * in init.
     */
    inner class CalendarDayAdapter(context: Context, val listener: CalendarDayPageFragment.Listener) : DayAdapter(
        context = context
    ) {
        override fun createFragment(position: Int): Fragment {
            val timestamp = getDayForPosition(position)

            // The day goes into the fragment's arguments under "extra_timestamp", while the
            // listener is set as a plain property on the new instance.
            val bundle = Bundle().apply {
                putSerializable(
                    "extra_timestamp",
                    timestamp
                )
            }

            return CalendarDayPageFragment().apply {
                arguments = bundle
                this.listener = this@CalendarDayAdapter.listener
            }
        }
    }
}
