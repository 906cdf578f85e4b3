/*
 * Styles one day cell of the month calendar page from the shared MonthCalendarSetup. The caller
 * must assign day, month and monthSetup before calling any style method, because all three are
 * lateinit and are read without checks. updateTextStyle returns a cell to its plain look and hides
 * the circle. updateSelectionStyle and showHighlightedLayer draw the from date and until date
 * markers on that circle. setSplitBackground paints a half-width band behind a clickable cell.
 */
package velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.view

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.getTranslucentGreen
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setVisible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar.MonthCalendarSetup
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.CalendarPageBus
import velrato.android.features.common.databinding.WidgetCalendarDayBinding
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class CalendarDayViewHolder(val binding: WidgetCalendarDayBinding) {

    /**
     * The cell's own date. Every style method compares it, or month, against the setup's dates.
     */
    lateinit var day: Timestamp
    /**
     * The date that fixes the page's month. Cells whose day falls in another month are skipped by
     * the selection and highlight styles.
     */
    lateinit var month: Timestamp
    lateinit var monthSetup: MonthCalendarSetup
    /**
     * Read by the fragment's click listener: true emits a from date click, false emits an until
     * date click.
     */
    var isSelectable: Boolean = true

    @Inject
    lateinit var calendarPageBus: CalendarPageBus

    @Inject
    lateinit var primaryColor: PrimaryColor

    init {
        // Injection runs in the constructor, so calendarPageBus and primaryColor can be used as
        // soon as the holder exists.
        CommonInjector.getViewComponent(binding.root).injectCalendarDayViewHolder(this)
    }

    fun setSplitBackground() {
        binding.root.apply {
            // Only cells of the shown month get a click listener, so cells of other months keep
            // their background.
            if (!hasOnClickListeners()) return@apply

            val translucentGreen = context.getTranslucentGreen()
            val background = LayerDrawable(
                arrayOf<Drawable>(
                    ColorDrawable(translucentGreen),
                    ColorDrawable(Color.TRANSPARENT)
                )
            )
            // The insets split the cell at its current width. For a width of 100, the green layer
            // spans 0 to 50 and the transparent layer spans 50 to 100. Width is read at call time.
            background.setLayerInset(0, 0, 0, width / 2, 0)
            background.setLayerInset(1, width / 2, 0, 0, 0)
            setBackground(background)
        }
    }

    fun updateSelectionStyle() {
        // Cells from neighbouring months are never given a selection marker.
        if (!day.isSameMonth(month)) return

        val untilSelectedDate = monthSetup.untilDate
        // True only when an until date exists and it falls on the same day as the from date, which
        // is a one-day range.
        val isSameDayAsUntilSelectedDate =
            untilSelectedDate != null && monthSetup.selectedDate.isSameDay(untilSelectedDate)
        var backgroundDrawable: Drawable?

        with(binding.root.resources) {
            if (isSameDayAsUntilSelectedDate) {
                // from and until date are the same day, so show it in a filled circle
                backgroundDrawable = ResourcesCompat.getDrawable(this, R.drawable.circle_filled, null)?.apply {
                    setTint(primaryColor.resolveColor())
                }
            } else if (monthSetup.isDateRangeEnabled) {
                // mutate gives this cell its own drawable state. If the resource is not a
                // LayerDrawable, the cast yields null and the background below stays unchanged.
                backgroundDrawable =
                    ResourcesCompat.getDrawable(
                        this,
                        R.drawable.highlighted_layer_outlined,
                        null
                    )?.mutate() as? LayerDrawable
            } else {
                backgroundDrawable = ResourcesCompat.getDrawable(this, R.drawable.circle_filled, null)?.apply {
                    setTint(primaryColor.resolveColor())
                }
            }

            backgroundDrawable?.also { binding.circle.background = it }

            // White text sits on the filled circle. Only the start of a multi-day range uses green
            // text on the outlined shape.
            var textColorResourceId = com.brightcove.player.R.color.white
            if (!isSameDayAsUntilSelectedDate && monthSetup.isDateRangeEnabled) {
                textColorResourceId = R.color.green
            }

            binding.date.setTextColor(
                ResourcesCompat.getColor(
                    this,
                    textColorResourceId,
                    null
                )
            )

            with(binding.date) {
                // In range mode the typeface is reset only for a one-day range. Otherwise the
                // current typeface is kept.
                if (monthSetup.isDateRangeEnabled) {
                    if (untilSelectedDate != null && monthSetup.selectedDate.isSameDay(
                            untilSelectedDate
                        )
                    ) setTypeface(typeface, Typeface.NORMAL)
                } else {
                    setTypeface(typeface, Typeface.NORMAL)
                }
            }

            // Undoes the setInvisible that updateTextStyle applies.
            binding.circle.setVisible()
        }
    }

    /**
     * Resets a cell: hides its circle and picks a text colour. Today has priority over the bounds,
     * so today stays clickable with the primary colour even when it lies before minDate. Days
     * before minDate or after maxDate get the secondary colour and lose clickability. Clickability
     * is not set back to true here.
     */
    fun updateTextStyle() {
        binding.circle.setInvisible()
        val rootView = binding.root
        // Holds a resolved colour value, not a resource id.
        var textColorResId = ContextCompat.getColor(rootView.context, R.color.fg_text_primary)

        if (day.isToday()) {
            textColorResId = primaryColor.resolveColor()
        } else if (monthSetup.minDate?.let { day.isBefore(it) } == true) {
            textColorResId =
                ContextCompat.getColor(rootView.context, R.color.fg_text_secondary)
            rootView.isClickable = false
        } else if (monthSetup.maxDate?.let { day.isAfter(it) } == true) {
            textColorResId =
                ContextCompat.getColor(rootView.context, R.color.fg_text_secondary)
            rootView.isClickable = false
        }

        with(binding.date) {
            setTextColor(textColorResId)
            setTypeface(typeface, Typeface.NORMAL)
        }
    }

    /**
     * Draws the end marker of a range. A one-day range is left to updateSelectionStyle, which
     * draws it as a single filled circle.
     */
    fun showHighlightedLayer() {

        monthSetup.untilDate?.let {
            if (it.isSameDay(monthSetup.selectedDate)) return
        } // do not update layer when the same date is selected

        // Only the page whose month holds the until date shows this marker.
        if (monthSetup.untilDate!!.isSameMonth(month)) {
            val rootView = binding.root
            val highlightedLayerDrawable = ResourcesCompat.getDrawable(
                rootView.resources,
                R.drawable.highlighted_layer_filled,
                null
            )?.mutate() as? LayerDrawable

            // day image
            with(binding.circle) {
                // If the layer id is missing, drawableLayer is null and the drawable is used
                // untinted.
                highlightedLayerDrawable?.also {
                    val drawableLayer =
                        it.findDrawableByLayerId(R.id.circle_filled_drawable_layer)

                    // set tint
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // SRC_IN keeps the circle layer's shape and replaces its colour with the
                        // primary colour. API 29 and above use BlendModeColorFilter, and older
                        // versions use the PorterDuff form.
                        drawableLayer?.colorFilter = BlendModeColorFilter(
                            primaryColor.resolveColor(),
                            BlendMode.SRC_IN
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        drawableLayer?.setColorFilter(
                            primaryColor.resolveColor(),
                            PorterDuff.Mode.SRC_IN
                        )
                    }

                    background = it
                }
            }

            // text
            with(binding.date) {
                setTextColor(
                    ResourcesCompat.getColor(
                        rootView.resources,
                        com.brightcove.player.R.color.white,
                        null
                    )
                )
                setTypeface(typeface, Typeface.NORMAL)
            }

            // make it visible
            binding.circle.setVisible()
        }
    }
}
