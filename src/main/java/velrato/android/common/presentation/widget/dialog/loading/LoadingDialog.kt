/*
 * Shows a centred, title-less dialog with a progress bar and a message. The message comes from a
 * constructor or the property; a nonzero color tints the bar. super.show() runs onCreate on first
 * show, so binding exists before show uses it.
 */
package velrato.android.common.presentation.widget.dialog.loading

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import velrato.android.features.common.databinding.DialogLoadingBinding

open class LoadingDialog : Dialog {

    lateinit var binding: DialogLoadingBinding

    var message: String = ""
    var color: Int = 0

    constructor(context: Context) : super(context)

    constructor(activity: Activity, message: String) : super(activity) {
        this.message = message
    }

    /**
     * type is a string resource id, resolved to text at construction.
     */
    constructor(context: Context, type: Int) : super(context) {
        this.message = context.getString(type)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before setContentView, which the platform requires for window features.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val window = this.window
        window?.setGravity(Gravity.CENTER)
    }

    final override fun show() {
        super.show()

        // 0 leaves the progress bar's default colour untouched.
        if (color != 0) {
            binding.progressBar.indeterminateDrawable?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }

        this.message = message
        // The message is read on every show, so a change made between shows appears on the next
        // one.
        binding.message.text = message
    }

}
