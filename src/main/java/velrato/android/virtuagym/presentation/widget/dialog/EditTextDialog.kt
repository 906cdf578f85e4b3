/*
 * Ok/cancel dialog around a single text field. The caller sets its properties before it shows;
 * populateContent copies them into the field, tints it with the accent colour and selects the
 * text. The soft keyboard is forced visible while the dialog is open and hidden on dismiss.
 */
package velrato.android.virtuagym.presentation.widget.dialog

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.DialogEditTextBinding

class EditTextDialog(context: Context, listener: OkCancelDialog.Listener) : OkCancelDialog(context) {

    lateinit var binding: DialogEditTextBinding

    var hint: String? = null
    var text: String? = null
    /**
     * 0 keeps the layout's own input type.
     */
    var inputType = 0
    /**
     * 0 or less means no length limit.
     */
    var maxLength = 0
    var maxLines = 1

    init {
        this.listener = listener
    }

    override fun dismiss() {
        super.dismiss()
        // The keyboard is also asked to stay hidden, so it does not linger once the dialog is
        // gone.
        binding.editText.clearFocus()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override val contentLayoutId = R.layout.dialog_edit_text

    override fun inflateContent(contentLayout: RelativeLayout?): View {
        val binding = DialogEditTextBinding.inflate(layoutInflater)
        // populateContent and dismiss read this lateinit field, so this must run before either.
        this.binding = binding
        return binding.root
    }


    override fun populateContent() {
        binding.editText.setText(text)
        binding.editText.hint = hint
        if (maxLength > 0) {
            // Replaces the field's existing filters with a single length cap.
            binding.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        }
        if (inputType != 0) {
            binding.editText.inputType = inputType
        }
        binding.editText.maxLines = maxLines

        val drawable = binding.editText.background
        UIExtensionsUtils.setTintColor(drawable, accentColor.resolveColor())

        // Lets the first keystroke replace the preset text.
        binding.editText.selectAll()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }
}
