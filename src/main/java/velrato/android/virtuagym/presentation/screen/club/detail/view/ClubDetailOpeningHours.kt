/*
 * Formats clock times to match the device's 12- or 24-hour setting and fills opening-hours rows
 * for a club. formatTime reads hour and minute from a Calendar, and the inner view holder writes a
 * day name and its hours text into one row binding. The holder is an inner class so that it can
 * reach this layout's resources and context. A closed day replaces the hours with the "closed"
 * string in the tertiary colour. Today is shown in bold primary colour only when it is not closed.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view

import android.content.Context
import android.graphics.Typeface
import android.text.format.DateFormat
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetClubDetailOpeningHoursItemBinding
import java.util.Calendar
import java.util.Locale

class ClubDetailOpeningHours(val mContext: Context, attrs: AttributeSet) : LinearLayout(mContext, attrs) {

    fun formatTime(calendar: Calendar): String {
        // Locale.ENGLISH keeps the digits and the AM/PM suffix the same whatever the device locale
        // is; for example, 13:05 gives "13:05" here.
        return if (DateFormat.is24HourFormat(mContext)) {
            String.format(
                    Locale.ENGLISH,
                    "%02d:%02d",
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE)
            )
        } else {
            // Calendar.HOUR runs 0–11, so 0 is shown as 12: 00:30 gives "12:30 AM" and 13:05 gives
            // "01:05 PM".
            val hourOfDay = if (calendar.get(Calendar.HOUR) == 0) 12 else calendar.get(Calendar.HOUR)
            String.format(
                    Locale.ENGLISH,
                    "%02d:%02d %s",
                    hourOfDay,
                    calendar.get(Calendar.MINUTE),
                    if (calendar.get(Calendar.AM_PM) == Calendar.PM) "PM" else "AM"
            )
        }
    }

    inner class OpeningHoursViewHolder(val itemBinding: WidgetClubDetailOpeningHoursItemBinding) {

        fun bind(dayName: String, dayOpeningHours: String, isToday: Boolean, isClosed: Boolean) {
            itemBinding.weekDay.text = dayName
            itemBinding.openingHours.text = dayOpeningHours
            if (isClosed) {
                // Being closed takes precedence, so the hours text set just above is overwritten.
                itemBinding.openingHours.text = resources.getString(R.string.closed)
                itemBinding.openingHours.setTextColor(ContextCompat.getColor(context, R.color.fg_text_tertiary))
            } else if (isToday) {
                // Highlight the current day
                itemBinding.weekDay.setTypeface(itemBinding.weekDay.typeface, Typeface.BOLD)
                itemBinding.openingHours.setTypeface(itemBinding.openingHours.typeface, Typeface.BOLD)
                itemBinding.weekDay.setTextColor(ContextCompat.getColor(context, R.color.fg_text_primary))
                itemBinding.openingHours.setTextColor(ContextCompat.getColor(context, R.color.fg_text_primary))
            }
        }
    }

}
