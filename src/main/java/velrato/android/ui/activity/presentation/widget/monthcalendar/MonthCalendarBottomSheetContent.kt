/*
 * Fills a bottom sheet with a month calendar: a ViewPager2 of month pages, previous and next
 * arrows, exercise and booking images with labels, and an optional confirm button. initialize must
 * be called after construction. It builds the adapter from setup, jumps to the selected month's
 * page and forwards day taps and confirms to the sheet listener. updateNavigationArrows hides each
 * arrow at minDate or maxDate, and the page scroll callback reads that visibility to block swipes
 * past those limits. With a null setup no adapter is built and only the image and label rules run.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar.MonthCalendarSetup
import velrato.android.features.common.databinding.MonthCalendarBottomSheetContentBinding
import velrato.android.ui.activity.injection.InjectorActivityUI

import java.util.Calendar

import javax.inject.Inject

import kotlin.math.abs

class MonthCalendarBottomSheetContent(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    val binding = MonthCalendarBottomSheetContentBinding.inflate(LayoutInflater.from(context))

    var setup: MonthCalendarSetup? = null
    var listener: MonthCalendarBottomSheetFragment.Listener? = null

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var dateFormatter: DateFormatter
    @Inject lateinit var clubFeatures: ClubFeatures
    /**
     * Assigned only when initialize gets a non-null setup.
     */
    lateinit var adapter: ActivityCalendarPagerAdapter

    init {
        addView(binding.root)

        @Suppress("LeakingThis")
        InjectorActivityUI.viewComponent(this).injectMonthCalendarBottomSheetContent(this)
    }

    /**
     * When setup is non-null, activity must also be non-null, or the !! below throws.
     */
    fun initialize(setup: MonthCalendarSetup?, listener: MonthCalendarBottomSheetFragment.Listener?, activity: FragmentActivity?) {
        this.setup = setup

        this.listener = listener

        setup?.let {
            adapter = ActivityCalendarPagerAdapter(activity!!, it)
        }

        setup?.let {
            // A tapped day is passed on to the sheet's listener.
            adapter.listener = object : ActivityCalendarPagerAdapter.Listener {
                override fun onDayClicked(date: Timestamp) {
                    this@MonthCalendarBottomSheetContent.listener?.onDateChanged(date)
                }
            }

            binding.viewPager.adapter = adapter

            // Page distance between the current month and the selected month
            val selectedMillis = it.selectedDate
            val today = Timestamp.Factory.now().startOfMonth().toCalendar()
            val currentMonth = today.get(Calendar.MONTH)
            val currentYear = today.get(Calendar.YEAR)

            val targetCal = selectedMillis.toCalendar()
            val targetMonth = targetCal.get(Calendar.MONTH)
            val targetYear = targetCal.get(Calendar.YEAR)
            // Holds the absolute difference in years, not months; the offset formulas below turn
            // it into months.
            val monthsBetween = abs(currentYear - targetYear)

            // Example: today is March (month 2) and the target is the November (month 10) before
            // it; that is earlier, so -((12 - 10) + 2) = -4. A target of February (1) in the next
            // year gives 12 - 2 + 1 = 11. Any date in the current month falls into the else branch
            // and gives 0.
            val offset = if (targetCal.timeInMillis < today.timeInMillis) {
                ((((monthsBetween * 12) - targetMonth) + currentMonth) * -1)
            } else {
                (monthsBetween * 12) - currentMonth + targetMonth
            }

            // The jump is made without animation, so the pages in between are not scrolled
            // through.
            binding.viewPager.setCurrentItem(adapter.pageOffset + offset, false)

            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // A drag toward the next month scrolls from the current page, a drag toward
                    // the previous month from the page before it; the arrows are the only record
                    // of the min and max limits here.
                    val shouldGoToPrevious =
                        binding.previousButton.visibility != View.VISIBLE && position < binding.viewPager.currentItem
                    // A positive positionOffset on the current page means a drag toward the next
                    // month.
                    val shouldGoToNext =
                        binding.nextButton.visibility != View.VISIBLE && position == binding.viewPager.currentItem && positionOffset > 0f

                    // Block swiping to a month whose navigation arrow is hidden
                    if (shouldGoToPrevious || shouldGoToNext) {
                        // Input is turned off and the pager snaps back to its page, then input is
                        // turned back on after 200 ms.
                        binding.viewPager.setUserInputEnabled(false)
                        binding.viewPager.setCurrentItem(binding.viewPager.currentItem, false)
                        binding.viewPager.postDelayed(
                            {
                                binding.viewPager.setUserInputEnabled(true)
                            },
                            200
                        )
                    }
                }

                // Works out the month the same way the adapter does. Example: position 1003 is
                // three months after the current month. The title and arrows are then updated for
                // that month.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val offset = adapter.pageOffset
                    val viewpagerPosition = position - offset
                    val cal = Calendar.getInstance()
                    cal.add(Calendar.MONTH, viewpagerPosition)
                    val currentMonth = Timestamp.Factory.fromMillis(cal.timeInMillis)
                    setTitle(currentMonth)
                    updateNavigationArrows(currentMonth)
                }
            })
        }

        setup?.let {
            // Sets the first arrow state from the selected month, before any page change has
            // fired.
            updateNavigationArrows(it.selectedDate)
        }

        binding.exerciseImage.apply {
            // When isGroceries is set, the image and label are hidden whatever the club features
            // are; otherwise they are hidden only for non-fitness clubs.
            val isGroceries = setup?.let { it.isGroceries } ?: false
            if (!isGroceries && clubFeatures.isNonFitness()) {
                binding.exerciseImage.setGone()
                binding.exerciseLabel.setGone()
            }
            if (isGroceries) {
                binding.exerciseImage.setGone()
                binding.exerciseLabel.setGone()
            }
        }

        binding.bookingImage.apply {
            val isGroceries = setup?.let { it.isGroceries } ?: false
            // Same rule as above, but for clubs without any schedule.
            if (!isGroceries && !clubFeatures.hasAnySchedule()) {
                binding.bookingImage.setGone()
                binding.bookingLabel.setGone()
            }
            if (isGroceries) {
                binding.bookingImage.setGone()
                binding.bookingLabel.setGone()
            }
        }

        binding.actionButton.apply {
            val isGroceries = setup?.let { it.isGroceries } ?: false
            // Shown only when isGroceries is set; in any other case its visibility is left as the
            // layout set it.
            if (isGroceries) {
                binding.actionButton.setVisible()
                binding.actionButton.setOnClickListener {
                    this@MonthCalendarBottomSheetContent.listener?.onConfirmed()
                }
            }
        }

        setup?.let {
            setTitle(it.selectedDate)
        }
    }

    private fun setTitle(currentMonth: Timestamp) {
        binding.title.text = DateFormatter.formatLocalized(
            currentMonth,
            DateFormatter.DateFormat._JANUARY,
            true,
        )
    }

    /**
     * The previous arrow shows only when the month's first day is strictly after minDate, so a
     * month starting on minDate itself has no previous arrow. Hidden arrows lose their click
     * listener and become invisible rather than gone. The hasOnClickListeners check keeps a second
     * listener from being added on later page changes.
     */
    fun updateNavigationArrows(currentMonth: Timestamp) {
        currentMonth.let {
            setup?.let { setup ->
                it.startOfMonth().let {
                    val minDate = setup.minDate
                    if (minDate == null || (!it.isBefore(minDate) && !it.isSameDay(minDate))) {
                        binding.previousButton.setVisible()
                        if (!binding.previousButton.hasOnClickListeners()) {
                            binding.previousButton.setOnClickListener {
                                goToPreviousMonth()
                            }
                        }
                    } else {
                        binding.previousButton.setOnClickListener(null)
                        binding.previousButton.setInvisible()
                    }
                }
            }
            setup?.let { setup ->
                it.endOfMonth().let {
                    val maxDate = setup.maxDate
                    if (maxDate == null || (!it.isAfter(maxDate) && !it.isSameDay(maxDate))) {
                        binding.nextButton.setVisible()
                        if (!binding.nextButton.hasOnClickListeners()) {
                            binding.nextButton.setOnClickListener {
                                goToNextMonth()
                            }
                        }
                    } else {
                        binding.nextButton.setOnClickListener(null)
                        binding.nextButton.setInvisible()
                    }
                }
            }
        }
    }

    /**
     * Changing currentItem scrolls the pager, and onPageSelected then updates the title and
     * arrows.
     */
    private fun goToPreviousMonth() {
        binding.viewPager.currentItem--
    }

    private fun goToNextMonth() {
        binding.viewPager.currentItem++
    }
}
