/*
 * Shows seven day circles for one week, ordered from the locale's first day of the week, and
 * tracks the selected ones as Calendar day-of-week constants (1..7) in selectedDays. The init
 * block injects accentColor before the first call to setupDayViews, because the selected style
 * reads it. setupDayViews rebuilds every circle's label, colour and click listener, and it runs
 * again whenever selectedDays is reassigned. A click goes to toggleDay, which changes the set in
 * place and restyles only the clicked circle.
 */
package velrato.android.common.presentation.widget.dayselector

import android.content.Context
import android.content.res.ColorStateList
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.injection.CommonInjector
import velrato.android.features.common.databinding.ViewDayWeekCircleBinding
import velrato.android.features.common.databinding.WidgetDaySelectorBinding
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Calendar
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class DaySelectorWidget(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    @Inject
    lateinit var accentColor: AccentColor

    /**
     * NONE skips synchronisation, which assumes the binding is only touched on the UI thread. The
     * first access inflates the layout and attaches it to this widget.
     */
    private val binding: WidgetDaySelectorBinding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetDaySelectorBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Defaults to today's day of week. Only assigning a new set reruns setupDayViews. Adding to or
     * removing from the set directly changes no circle.
     */
    var selectedDays: MutableSet<Int> = hashSetOf(Calendar.getInstance()[Calendar.DAY_OF_WEEK])
        set(value) {
            field = value
            setupDayViews()
        }

    init {
        // Must come before setupDayViews, since accentColor is lateinit and setSelectedState would
        // throw if it were still unset.
        CommonInjector.getViewComponent(this).injectDaySelector(this)

        setupDayViews()
    }

    private fun setDeselectedState(dayBinding: ViewDayWeekCircleBinding) {
        val backgroundColor = ContextCompat.getColor(context, R.color.day_light_grey)
        dayBinding.circle.imageTintList = ColorStateList.valueOf(backgroundColor)

        val textColor = ContextCompat.getColor(context, androidx.appcompat.R.color.primary_dark_material_light)
        dayBinding.dayLabel.setTextColor(textColor)
    }

    private fun setSelectedState(dayBinding: ViewDayWeekCircleBinding) {
        val backgroundColor = accentColor.resolveColor()
        dayBinding.circle.imageTintList = ColorStateList.valueOf(backgroundColor)

        val textColor = ContextCompat.getColor(context, com.brightcove.player.R.color.white)
        dayBinding.dayLabel.setTextColor(textColor)
    }

    fun setupDayViews() {
        val currentTimeStamp = Timestamp.Factory.now()
        val calendar = currentTimeStamp.toCalendar()
        // Only the locale's first day of the week is read from the calendar.
        val firstDayOfTheWeek = calendar.firstDayOfWeek

        for (i in 0..6) {
            // Calendar day constant (1..7), starting at the locale's first day of the week
            val offsetDay = (firstDayOfTheWeek + i - 1) % 7 + 1
            // The label is the first two characters of the full localized day name.
            val dayString = DateUtils.getDayOfWeekString(offsetDay, DateUtils.LENGTH_LONG).substring(0, 2)
            // Expects dayList to hold at least seven child views, with the i-th child matching the
            // i-th day.
            val weekBinding = ViewDayWeekCircleBinding.bind(binding.dayList.getChildAt(i))
            val root = weekBinding.root
            root.isSelected = selectedDays.contains(offsetDay)


            if (root.isSelected) {
                setSelectedState(weekBinding)
            } else {
                setDeselectedState(weekBinding)
            }
            weekBinding.dayLabel.text = dayString
            // Each listener captures its own offsetDay, so it toggles the day shown by that
            // circle.
            root.setOnClickListener { toggleDay(weekBinding, offsetDay) }
        }
    }

    // At least one day always stays selected
    fun toggleDay(dayBinding: ViewDayWeekCircleBinding, offsetDay: Int) {
        // Only this circle is restyled here. The other circles keep their state, and the
        // selectedDays setter is not run.
        if (selectedDays.contains(offsetDay)) {
            if (selectedDays.size > 1) {
                selectedDays.remove(offsetDay)
                dayBinding.root.isSelected = false
                setDeselectedState(dayBinding)
            }
        } else {
            selectedDays.add(offsetDay)
            dayBinding.root.isSelected = true
            setSelectedState(dayBinding)
        }
    }
}
