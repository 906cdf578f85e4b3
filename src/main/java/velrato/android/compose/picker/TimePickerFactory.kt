/*
 * Inflates the view_time_picker layout for a context and returns its TimePicker, set to the given
 * 12/24-hour mode, hour and minute. The !! throws if the layout has no view with that id.
 */
package velrato.android.compose.picker

import android.content.Context
import android.view.LayoutInflater
import android.widget.TimePicker
import velrato.android.virtuagym.pro.huxsport.R

class TimePickerFactory(
    val is24HourView: Boolean,
    val hour: Int,
    val minute: Int,
) : (Context) -> TimePicker {
    override fun invoke(context: Context): TimePicker {
        val layout = LayoutInflater.from(context).inflate(R.layout.view_time_picker, null)
        return layout.findViewById<TimePicker>(R.id.view_time_picker)!!.also {
            it.setIs24HourView(is24HourView)
            it.hour = hour
            it.minute = minute
        }
    }
}
