/*
 * A two-button dialog built on the base frame. setupViews finds the OK and cancel buttons, colours
 * them with the accent and applies any custom labels. It then attaches OkCancelButtonListener
 * instances that forward clicks to the optional Listener.
 */
package velrato.android.common.presentation.widget.dialog.base

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import velrato.android.virtuagym.pro.huxsport.R

abstract class OkCancelDialog(context: Context) : BrandAwareBaseDialog(context) {

    open var listener: Listener? = null
    /**
     * Applied in setupViews only when non-empty, so they must be set before the dialog is created;
     * otherwise the layout's own labels stay.
     */
    var positiveText: String? = null
    var negativeText: String? = null

    lateinit var negativeButton: Button
    lateinit var positiveButton: Button

    override fun getLayoutId(): Int = R.layout.dialog_ok_cancel

    override fun setupViews() {
        super.setupViews()

        positiveButton = findViewById<Button>(R.id.button_ok)!!
        negativeButton = findViewById<Button>(R.id.button_cancel)!!

        applyButtonColors()

        if (!positiveText.isNullOrEmpty()) {
            positiveButton.text = positiveText
        }

        if (!negativeText.isNullOrEmpty()) {
            negativeButton.text = negativeText
        }

        bindPositiveButton()
        negativeButton.setOnClickListener(OkCancelButtonListener(BUTTON_CANCEL))
    }

    open fun applyButtonColors() {
        positiveButton.setTextColor(accentColor.resolveColor())
        negativeButton.setTextColor(accentColor.resolveColor())
    }

    /**
     * Open so a subclass can attach its own OK handling in place of the listener route.
     */
    open fun bindPositiveButton() {
        positiveButton.setOnClickListener(OkCancelButtonListener(BUTTON_OK))
    }

    interface Listener {
        fun onOkClicked(dialog: Dialog?)
        fun onCancelClicked(dialog: Dialog?)
    }

    inner class OkCancelButtonListener(private val clickedButtonInt: Int) : View.OnClickListener {

        fun onClick(dialog: Dialog?) {
            when (clickedButtonInt) {
                // With no listener, OK does nothing and the dialog stays open.
                BUTTON_OK -> listener?.onOkClicked(dialog!!)
                BUTTON_CANCEL -> {
                    if (listener == null) {
                        dialog!!.cancel()
                    } else {
                        listener?.onCancelClicked(dialog!!)
                    }
                }
                else -> {
                }
            }
        }

        override fun onClick(dialog: View?) {
            // Ignores the clicked view and passes the enclosing dialog to the overload above.
            onClick(this@OkCancelDialog)
        }
    }

    companion object {

        /**
         * Tags passed to OkCancelButtonListener to tell which button was clicked.
         */
        const val BUTTON_OK = 0
        const val BUTTON_CANCEL = 1
    }
}
