/*
 * Date dialog that shows a calendar or a spinner picker and hands its OK and cancel clicks to a
 * listener. Before the dialog is created, callers set the start date through setDate, which
 * defaults to today, along with spinnerMode, textColor and an optional timestamp used as the
 * latest allowed date. onCreate reads these once to pick and set up the picker. After that,
 * getSelectedCalendar reads the chosen date back.
 */
package velrato.android.common.presentation.widget.dialog.date

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.features.common.databinding.DialogDatePickerBinding
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Calendar

class DatePickerDialog(activity: Activity) : Dialog(activity) {

    lateinit var binding: DialogDatePickerBinding
    /**
     * Assigned only in onCreate, so getSelectedCalendar works only after the dialog has been
     * created.
     */
    lateinit var datePicker: DatePicker

    var textColor = 0

    var listener: OkCancelDialog.Listener? = null

    var timestamp: Timestamp? = null

    var spinnerMode = false

    var year: Int = 0
    /**
     * Zero-based as in Calendar.MONTH, so January is 0.
     */
    var month: Int = 0
    var dayOfMonth: Int = 0

    init {
        setDate(Calendar.getInstance())
    }

    fun getSelectedCalendar(): Calendar {
        // Starts from the current instant, so the time-of-day fields keep the time of the call and
        // only year, month and day come from the picker.
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = datePicker.year
        calendar[Calendar.MONTH] = datePicker.month
        calendar[Calendar.DAY_OF_MONTH] = datePicker.dayOfMonth

        return calendar
    }

    fun setDate(calendar: Calendar) {
        year = calendar[Calendar.YEAR]
        month = calendar[Calendar.MONTH]
        dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogDatePickerBinding.bind(layoutInflater.inflate(R.layout.dialog_date_picker, null))
        setContentView(binding.root)

        if (spinnerMode) {
            binding.datePickerCalendar.visibility = View.GONE
            binding.datePickerSpinner.visibility = View.VISIBLE
            datePicker = binding.datePickerSpinner
        } else {
            binding.datePickerCalendar.visibility = View.VISIBLE
            binding.datePickerSpinner.visibility = View.GONE
            datePicker = binding.datePickerCalendar
        }

        // Clicks only notify the listener; the dialog never dismisses itself, so the listener must
        // do it.
        binding.buttonOk.setOnClickListener {
            listener?.onOkClicked(this)
        }
        binding.buttonCancel.setOnClickListener {
            listener?.onCancelClicked(this)
        }

        timestamp?.let {
            // A timestamp of zero seconds or less sets no maximum date.
            if (it.toSeconds() > 0) {
                datePicker.maxDate = it.timeInMillis
            }
        }

        binding.buttonCancel.setTextColor(textColor)
        binding.buttonOk.setTextColor(textColor)

        // Shows the stored date with no change callback, so year, month and dayOfMonth are not
        // updated as the user picks; read the choice with getSelectedCalendar.
        datePicker.init(year, month, dayOfMonth, null)
    }

    companion object
}
