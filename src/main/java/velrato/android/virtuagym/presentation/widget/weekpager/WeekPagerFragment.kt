/*
 * Shows one row of day cells built from the millisecond timestamps that create stores in the
 * fragment arguments; the cell on the same day as the selected timestamp starts with its indicator
 * shown. A click on a cell hides the indicator on another cell, shows it on the clicked one and
 * passes the day to adapter. selectDay makes the same indicator switch from outside but does not
 * call adapter. The arguments are read through lazy properties, so they must be set before those
 * properties are first read.
 */
package velrato.android.virtuagym.presentation.widget.weekpager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.dipToPx
import velrato.android.virtuagym.data.injection.Injector
import velrato.virtuagym.client.android.databinding.FragmentWeekPagerWeekPageBinding
import kotlin.LazyThreadSafetyMode

class WeekPagerFragment : Fragment() {
    interface Listener {
        fun onDaySelected(dayTimestamp: Timestamp)
    }

    /**
     * Argument keys for the days shown on this page, the selected day and the highlight flag.
     */
    companion object {
        const val TIMESTAMPS_KEY = "timestamps"
        const val SELECTED_KEY = "selected_timestamp"
        const val HIGHLIGHTED_KEY = "is_highlighted"

        /** A page for the given days (in millis) with the selected day; the flag shows day indicators. */
        fun create(weekTimestamps: List<Long>, selectedDayMillis: Long, usesIndicators: Boolean): WeekPagerFragment =
            WeekPagerFragment().apply {
                arguments = Bundle().apply {
                    putLongArray(TIMESTAMPS_KEY, weekTimestamps.toLongArray())
                    putLong(SELECTED_KEY, selectedDayMillis)
                    putBoolean(HIGHLIGHTED_KEY, usesIndicators)
                }
            }
    }

    /**
     * Receives a call on every cell click; while null, a click only moves the indicator.
     */
    var adapter: Listener? = null

    /**
     * Inflated once, on first access, and reused for the fragment's lifetime; NONE skips locking,
     * so this must only be read from one thread.
     */
    val binding: FragmentWeekPagerWeekPageBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentWeekPagerWeekPageBinding.inflate(layoutInflater)
    }

    val timestamps: LongArray? by lazy { arguments?.getLongArray(TIMESTAMPS_KEY) }

    /**
     * Null only when arguments are null; if the Bundle exists but lacks the key, getLong gives 0
     * rather than null.
     */
    val selectedTimestamp: Long? by lazy { arguments?.getLong(SELECTED_KEY) }

    /**
     * False when the fragment has no arguments.
     */
    val isHighlighted: Boolean by lazy { arguments?.getBoolean(HIGHLIGHTED_KEY) ?: false }

    /**
     * Acts on the first cell on the same day as timestamp; nothing happens if no cell matches or
     * that cell already shows its indicator.
     */
    fun selectDay(timestamp: Timestamp) {
        binding.daysContainer.children
            .map { it as WeekPagerDayView }
            .firstOrNull {
                it.dayTimestamp.isSameDay(timestamp)
            }
            ?.takeIf {
                !it.indicatorShown
            }
            ?.let {
                deselectOthers(it)
                it.showIndicator()
            }
    }

    /**
     * Hides the indicator on the first other cell found showing it, so at most one indicator stays
     * shown only while every change passes through here first; the cast throws if the container
     * holds any other view type.
     */
    fun deselectOthers(view: WeekPagerDayView) {
        binding.daysContainer.children
            .map { it as WeekPagerDayView }
            .firstOrNull {
                it.indicatorShown && it != view
            }?.hideIndicator()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The returned component is not used here.
        Injector.getFragmentComponent(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Example: if width minus padding is 980 px, each cell is 140 px wide and the page is 210
        // px high.
        val weekPagerWidth = resources.displayMetrics.widthPixels
        val paddingBetweenItems = dipToPx(32, requireContext())
        val singleCellDimension = (weekPagerWidth - paddingBetweenItems) / 7
        val scaledHeight = (singleCellDimension * 1.5f)
        // the page is one and a half day cells high
        val height = Math.rint(scaledHeight.toDouble()).toFloat().toInt()
        binding.daysContainer.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)


        // The same binding is returned on each onCreateView, so cells from an earlier view would
        // still be in the container without this.
        binding.daysContainer.removeAllViews()
        // now add item into it based on the timestamps given
        timestamps!!.forEach {
            // One cell per array entry, in array order; the !! above throws if the arguments lack
            // the array.
            val timeStamp = Timestamp.fromMillis(it)
            val dayView = WeekPagerDayView(requireContext(), timeStamp, isHighlighted).apply {
                listener = object : WeekPagerDayView.Listener {
                    // Order matters: another cell's indicator is hidden first, this one is shown
                    // only if not already shown, and adapter is told even when the day was already
                    // selected.
                    override fun onDayClicked() {
                        deselectOthers(this@apply)
                        val isSelected = this@apply.indicatorShown
                        if (!isSelected) {
                            this@apply.showIndicator()
                        }

                        // Copied to a local so the null check and the call see the same value.
                        val localAdapter = adapter
                        if (localAdapter != null) {
                            localAdapter.onDaySelected(this@apply.dayTimestamp)
                        }
                    }
                }

            }
            // A missing selected key yields 0 millis here, not an exception; only null arguments
            // make the !! throw.
            if (timeStamp.isSameDay(Timestamp.fromMillis(selectedTimestamp!!))) {
                dayView.showIndicator()
            }
            // Zero width with weight 1 splits the row equally between cells, each as high as the
            // container set above.
            binding.daysContainer.addView(dayView, LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
    }
}
