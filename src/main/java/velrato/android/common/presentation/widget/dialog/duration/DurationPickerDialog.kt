package velrato.android.common.presentation.widget.dialog.duration

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import velrato.android.common.presentation.widget.dialog.ValueFloatDialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.features.common.databinding.DurationPickerDialogBinding
import velrato.android.virtuagym.pro.huxsport.R

/**
 * The binding is only assigned in inflateContent, so reading it before the content view is
 * created throws.
 */
class DurationPickerDialog protected constructor(context: Context) : OkCancelDialog(context), ValueFloatDialog {
    lateinit var durationBinding: DurationPickerDialogBinding

    override val contentLayoutId: Int
        get() = R.layout.duration_picker_dialog

    /**
     * The passed layout is ignored and the content comes from inflating the binding.
     */
    override fun inflateContent(layout: RelativeLayout?): View {
        durationBinding = DurationPickerDialogBinding.inflate(layoutInflater)
        return durationBinding.root
    }

    override fun populateContent() {
    }

    fun onOkClick() {
        // Confirming always throws once the binding has been checked.
        durationBinding
        throw NullPointerException()
    }
}
