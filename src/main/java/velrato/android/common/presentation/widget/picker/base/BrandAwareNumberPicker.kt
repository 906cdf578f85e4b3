/*
 * Adds branding and input-field helpers to NumberPicker by reaching into its private fields with
 * reflection. On construction it injects its dependencies, paints the selection divider in the
 * accent colour and gives the inner input field a random id. The editText getter looks up the
 * private "mInputText" field again on every access. Each helper wraps that lookup in try/catch, so
 * a failed lookup is either logged or ignored. setFormatter keeps the formatter in textFormatter,
 * where subclasses can read it back.
 */
package velrato.android.common.presentation.widget.picker.base

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.NumberPicker
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.keyboard.SimpleEditorActionListener
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.logging.Logger
import java.util.Random
import javax.inject.Inject

/**
 * Base custom number picker to apply current branding accent color to the selection
 * divider. Also includes convenience methods for well known picker
 * functionality.
 */
abstract class BrandAwareNumberPicker(context: Context?, attrs: AttributeSet?) : NumberPicker(context, attrs) {

    /**
     * Null until setFormatter is called; it is set nowhere else.
     */
    var textFormatter: Formatter? = null

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var softKeyboardController: SoftKeyboardController

    private val editText: EditText
        get() {
            // getDeclaredField throws if the field is absent, which is why every caller catches
            // Exception.
            val field = NumberPicker::class.java.getDeclaredField("mInputText")
            field.isAccessible = true
            return field.get(this) as EditText
        }

    init {
        // Must run before the next line, because reading the lateinit accentColor before injection
        // throws.
        CommonInjector.getViewComponent(this).injectNumberPicker(this)
        setDividerColor(accentColor.resolveColor())
        try {
            val editText = editText
            // Any failure here is swallowed, and the field keeps its default id.
            editText.id = Random().nextInt()
        } catch (e: Exception) {
        }

    }

    /**
     * Reflect into NumberPicker to set divider color
     */
    private fun setDividerColor(color: Int) {
        // If no field matches, the loop ends without changing anything.
        for (pf in NumberPicker::class.java.declaredFields) {
            if (pf.name == "mSelectionDivider") {
                pf.isAccessible = true
                try {
                    pf.set(this, ColorDrawable(color))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                break
            }
        }
    }

    fun hideKeyboard() {
        try {
            // Get field "mInputText", then hide keyboard asynchronously
            softKeyboardController.hideKeyboardDeferred(editText)
        } catch (e: Exception) {
            Logger.recordException(e)
        }
    }

    /**
     * Override to store instance of rendering formatter for later access and allow
     * for text padding within picker.
     */
    override fun setFormatter(formatter: Formatter) {
        super.setFormatter(formatter)
        textFormatter = formatter
        try {
            val editText = editText

            // Replaces the field's filters with an empty array, so no InputFilter is left on it.
            editText.filters = arrayOfNulls<InputFilter>(0) as Array<InputFilter>
            // setPadding takes pixels, so this is 50 px at every screen density.
            editText.setPadding(0, 50, 0, 50)
        } catch (e: Exception) {
        }

    }

    fun setKeyboardActionListener(listener: SimpleEditorActionListener) {
        try {
            val editText = editText
            // The keyboard's action button is set to the listener's action, so pressing it
            // triggers the matching handling.
            editText.imeOptions = listener.action.id
            editText.setOnEditorActionListener(listener)
        } catch (e: Exception) {
            Logger.recordException(e)
        }

    }

    fun setNextFocusOn(inputId: Int) {
        try {
            val editText = editText
            editText.imeOptions = EditorInfo.IME_ACTION_NEXT
            // Makes the keyboard show Next, and moves focus to the view with id inputId when it is
            // pressed.
            editText.nextFocusForwardId = inputId
        } catch (e: Exception) {
        }

    }
}
