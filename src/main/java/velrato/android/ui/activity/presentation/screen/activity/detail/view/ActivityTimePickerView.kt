package velrato.android.ui.activity.presentation.screen.activity.detail.view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.widget.TimePicker
import java.util.Calendar

/**
 * The time wheels of the activity detail screen, shown when the activity is added interactively.
 */
class ActivityTimePickerView(context: Context, attrs: AttributeSet?) : TimePicker(context, attrs) {

    /**
     * Sets the wheels up in the device's 12 or 24 hour format and turns them to the current time.
     */
    fun setWheels() {
        setIs24HourView(DateFormat.is24HourFormat(context))
        val now = Calendar.getInstance()
        hour = now.get(Calendar.HOUR_OF_DAY)
        minute = now.get(Calendar.MINUTE)
    }
}
