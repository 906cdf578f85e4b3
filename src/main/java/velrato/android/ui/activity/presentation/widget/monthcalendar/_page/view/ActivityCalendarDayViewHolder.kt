/*
 * Wraps one day cell of the month grid and switches it between the selected look and its normal
 * look. The init block injects the page bus, club features, context and accent colour into the
 * holder. The page fragment then assigns `day`, `month` and `monthSetup` before it calls
 * `showSelected` or `updateStyle`. The grid later finds holders through the `selected` flag when
 * it moves the selection.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page.view

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar.MonthCalendarSetup
import velrato.android.features.ui.activity.databinding.WidgetActivityCalendarDayBinding
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.ActivityCalendarPageBus
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class ActivityCalendarDayViewHolder(val root: View) {
    /**
     * Icons are keyed by drawable resource id, so each icon is added to the icon container at most
     * once.
     */
    val icons: MutableMap<Int, ImageView> = mutableMapOf()
    /**
     * `day`, `month` and `monthSetup` are lateinit, so calling `showSelected` or `updateStyle`
     * before they are assigned throws.
     */
    lateinit var day: Timestamp
    lateinit var monthSetup: MonthCalendarSetup

    val binding = WidgetActivityCalendarDayBinding.bind(root)

    @Inject lateinit var bus: ActivityCalendarPageBus
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var context: Context
    @Inject lateinit var accentColor: AccentColor

    init {
        // Injection runs in the constructor, so `context` is ready before any `addIcon` call.
        InjectorActivityUI.viewComponent(root).injectActivityCalendarDayViewHolder(this)
    }

    fun addIcon(iconRes: Int) {
        // A resource id that is already shown is ignored.
        if (!icons.containsKey(iconRes)) {
            val imageView = ImageView(context).apply {
                setImageResource(iconRes)
                // Adds 2 dp of space on the left and right of each icon and none on the top or
                // bottom.
                setPadding(
                    UIExtensionsUtils.dipToPx(2, this@ActivityCalendarDayViewHolder.context),
                    0,
                    UIExtensionsUtils.dipToPx(2, this@ActivityCalendarDayViewHolder.context),
                    0
                )

            }
            icons[iconRes] = imageView
            binding.iconContainer.addView(imageView)
        }
    }

    lateinit var month: Timestamp
    /**
     * Becomes true only through `showSelected` for a day in the shown month, and `updateStyle`
     * resets it; `clearSelection` in the grid looks for it.
     */
    var selected = false

    fun showSelected() {
        // Days outside the shown month never get the selected look, and their `selected` flag
        // stays unchanged.
        if (day.isSameMonth(month)) {
            selected = true
            binding.apply {
                date.setTextColor(ResourcesCompat.getColor(root.resources, R.color.white, null))
                // Keeps the current typeface family and only adds bold.
                date.setTypeface(date.typeface, Typeface.BOLD)
                UIExtensionsUtils.setVisible(circle)
            }
        }
    }

    fun updateStyle(){
        selected = false
        binding.apply {
            UIExtensionsUtils.setInvisible(circle)
            var labelColor: Int = ContextCompat.getColor(root.context, R.color.fg_text_primary)

            // Only the first matching branch runs, so today keeps the accent colour even when it
            // lies outside the min/max range. No branch sets `isClickable` back to true, so days
            // in range keep whatever the fragment set.
            when {
                // For today set to brand color
                day.isToday() -> {
                    labelColor = accentColor.resolveColor()
                }
                // Dates before the min date or after the max date are grayed out and not clickable
                monthSetup.minDate != null && day.isBefore(monthSetup.minDate!!) -> {
                    labelColor = ContextCompat.getColor(root.context, R.color.fg_text_secondary)
                    root.isClickable = false
                }
                monthSetup.maxDate != null && day.isAfter(monthSetup.maxDate!!) -> {
                    labelColor = ContextCompat.getColor(root.context, R.color.fg_text_secondary)
                    root.isClickable = false
                }
            }

            // Set custom color and make font to regular
            date.setTextColor(labelColor)
            // Creating the typeface with NORMAL removes the bold that `showSelected` applied.
            date.setTypeface(Typeface.create(date.typeface, Typeface.NORMAL))
        }
    }
}
