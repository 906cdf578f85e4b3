/*
 * EditText that forwards the keyboard's Done action to an optional listener and lets callers
 * replace its whole input filter array in one call.
 */
package velrato.android.common.presentation.widget.edittext

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.EditText

import androidx.compose.runtime.internal.StabilityInferred

import android.view.inputmethod.EditorInfo

@StabilityInferred(parameters = 0)
class InputTypedEditText(context: Context, attrs: AttributeSet) : EditText(context, attrs) {

    /**
     * As a JvmField it gets no generated setter, so the explicit setActionDoneListener method does
     * not clash with one.
     */
    @JvmField
    var actionDoneListener : OnActionDoneListener? = null

    init {
        // Done is passed to actionDoneListener (ignored while none is set); returning false lets
        // the default IME action still run.
        setOnEditorActionListener { _, actionId, _ ->
            val inputDoneListener = actionDoneListener
            if (inputDoneListener != null && actionId == EditorInfo.IME_ACTION_DONE) {
                inputDoneListener.onActionDone()
            }
            false
        }
    }

    fun setActionDoneListener(listener: OnActionDoneListener) {
        actionDoneListener = listener
    }

    /**
     * Assignment replaces every filter already set, including any from layout attributes.
     */
    fun setInputFilters(inputFilters: Array<InputFilter>) {
        filters = inputFilters
    }

    enum class CustomInputType {
        PASSWORD, VISIBLE_PASSWORD, EMAIL, NUMBERS
    }

    /**
     * Called once per Done action while registered.
     */
    interface OnActionDoneListener {
        fun onActionDone()
    }
}
