/*
 * Draws one day cell of a week page: the weekday name and day number are written into both an
 * unselected layer and a selected layer, with an optional dot indicator under each. The
 * constructor injects the formatter and brand colour before anything reads them, then fills the
 * texts, sets the colours and wires taps to listener. showIndicator cross-fades from the
 * unselected layer to a primary-coloured oval, and hideIndicator fades back and reapplies the text
 * colours. indicatorShown records which of the two ran last, and setIndicatorState switches the
 * dot image and visibility on both layers together.
 */
package velrato.android.virtuagym.presentation.widget.weekpager

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.fadeOutQuick
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setOnClickListener
import velrato.android.common.extensions.setVisible
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewScheduleTimelineDayBinding
import javax.inject.Inject

class WeekPagerDayView : LinearLayout {

    @Inject lateinit var primaryColor: PrimaryColor
    @Inject lateinit var dateFormatter: DateFormatter

    /**
     * Must be set through setListener before the first tap, or the click handler fails on the
     * uninitialised lateinit.
     */
    lateinit var listener: Listener
    lateinit var dayTimestamp: Timestamp
    var indicatorShown: Boolean = false

    constructor(
        context: Context,
        timestamp: Timestamp,
        showDayIndicator: Boolean
    ) : super(context) {
        // Must run first, because the formatter and colour used below are lateinit and are only
        // set by this injection.
        Injector.getViewComponent(view = this).injectWeekPagerDayView(target = this)
        this.dayTimestamp = timestamp
        // With indicators enabled both dots start hidden until a state is supplied later.
        if (showDayIndicator) {
            setIndicatorState(indicatorState = WeekDayIndicatorState.INVISIBLE)
        }

        val dayName = dateFormatter.formatLocalized(
            dayTimestamp,
            DateFormatter.DateFormat._TH
        )
        binding.dayName.text = dayName
        binding.dayNumber.text = dateFormatter.formatDate(
            dayTimestamp,
            DateFormatter.DateFormat._1,
            false
        )

        // The selected layer repeats the same texts so that either layer can be faded in and show
        // the day.
        binding.selectedDayName.text = dayName
        binding.selectedDayNumber.text = dateFormatter.formatDate(
            dayTimestamp,
            DateFormatter.DateFormat._1,
            false
        )

        updateTextColors()

        // Taps anywhere on the day container reach listener.
        binding.dayContainer.setOnClickListener {
            listener.onDayClicked()
        }
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val view = ViewScheduleTimelineDayBinding.inflate(LayoutInflater.from(context), this, false)
        this.addView(view.root)
        view
    }

    /**
     * Renamed on the JVM because var listener already generates a setListener(Listener) setter
     * with the same signature.
     */
    @JvmName("setListenerOf")
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun showIndicator() {
        indicatorShown = true
        val duration = 100L
        // Fades the unselected layer out over 100 ms and marks it invisible only at the end, so it
        // stays drawn during the fade.
        binding.unselectedState.animate()
            .withEndAction {
                binding.unselectedState.isInvisible = true
            }
            .alpha(0f)
            .setDuration(duration)

        // Starts the selected layer transparent so that its fade-in runs alongside the fade-out
        // above, giving a cross-fade.
        binding.selectedState.alpha = 0f
        binding.selectedState.background = ContextCompat.getDrawable(
            context,
            R.drawable.rounded_corners_oval_layout
        )
        binding.selectedState.backgroundTintList = ColorStateList.valueOf(primaryColor.resolveColor())

        binding.selectedState.fadeIn(
            duration
        )
    }

    fun hideIndicator() {
        indicatorShown = false
        binding.selectedState.fadeOutQuick(
        )
        // Reset to 0 because showIndicator leaves this layer at alpha 0, so the fade-in starts
        // from there.
        binding.unselectedState.alpha = 0f
        binding.unselectedState.fadeIn(
            100L
        )
        updateTextColors()
    }

    fun updateTextColors() {
        // Today uses the primary colour for both texts; other days get a grey dayName and a
        // dayNumber that is primary text for future days and grey for past ones.
        val (titleColor, subtitleColor) = if (dayTimestamp.isToday) {
            val color = primaryColor.resolveColor()
            Pair(color, color)
        } else {
            val grey = ContextCompat.getColor(
                context,
                R.color.fg_text_secondary
            )
            val title = if (dayTimestamp.isFuture) {
                ContextCompat.getColor(
                    context,
                    R.color.fg_text_primary
                )
            } else {
                grey
            }
            Pair(grey, title)
        }
        binding.dayName.setTextColor(titleColor)
        binding.dayNumber.setTextColor(subtitleColor)
    }

    fun setIndicatorState(indicatorState: WeekDayIndicatorState) {
        // Every state reapplies the same text size, in pixels from the dimension resource, to both
        // number views.
        val textSize = resources.getDimension(R.dimen.text_body_1)
        binding.dayNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.selectedDayNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        when (indicatorState) {
            WeekDayIndicatorState.INVISIBLE -> {
                binding.dayIndicator.setInvisible()
                binding.selectedDayIndicator.setInvisible()
            }
            // OPEN and CLOSED differ only in the drawable; both set the image before making the
            // dots visible.
            WeekDayIndicatorState.OPEN -> {
                binding.dayIndicator.setImageResource(R.drawable.empty_indicator)
                binding.selectedDayIndicator.setImageResource(R.drawable.empty_indicator)
                binding.dayIndicator.setVisible()
                binding.selectedDayIndicator.setVisible()
            }
            WeekDayIndicatorState.CLOSED -> {
                binding.dayIndicator.setImageResource(R.drawable.filled_indicator)
                binding.selectedDayIndicator.setImageResource(R.drawable.filled_indicator)
                binding.dayIndicator.setVisible()
                binding.selectedDayIndicator.setVisible()
            }
        }
    }

    enum class WeekDayIndicatorState {
        INVISIBLE,
        OPEN,
        CLOSED
    }

    interface Listener {
        fun onDayClicked()
    }
}
