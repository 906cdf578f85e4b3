package velrato.android.common.presentation.widget.dialog.duration

import android.view.View
import android.widget.RelativeLayout
import velrato.android.common.presentation.widget.dialog.ValueFloatDialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.features.common.databinding.DurationPickerDialogBinding
import velrato.android.virtuagym.pro.huxsport.R

/**
 * The binding is only assigned in createContentView, so reading it before the content view is
 * created throws.
 */
class DurationPickerDialog protected constructor() : OkCancelDialog(null), ValueFloatDialog {
    lateinit var binding: DurationPickerDialogBinding

    override fun getLayoutResId(): Int {
        return R.layout.duration_picker_dialog
    }

    /**
     * The passed layout is ignored and the content comes from inflating the binding.
     */
    override fun createContentView(layout: RelativeLayout?): View {
        binding = DurationPickerDialogBinding.inflate(layoutInflater)
        val root = binding.root
        return root
    }

    override fun onOkClick() {
        // Confirming always throws once the binding has been checked.
        binding
        throw NullPointerException()
    }
}
