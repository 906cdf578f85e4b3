/*
 * Builds a vertical input widget from an inflated layout holding a title, the edit text, an info
 * button, a mandatory note and an error message. Each property setter pushes its value straight
 * into the matching child view, and the background is rebuilt whenever the fill colour or the
 * error state changes. Styled XML attributes are handed to a handler during construction, and a
 * second handler, built with 1, receives info-button clicks. Dagger injection runs at the end of
 * construction, except in the layout editor.
 */
package velrato.android.common.presentation.widget.edittext

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import app.widget.edittext.RoundedCornersInputEditTextHandler
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

/**
 * A titled input field on a rounded background, with an optional info button (its text opens in a
 * dialog), a mandatory-field note and an error state. The styled attributes are read by
 * RoundedCornersInputEditTextHandler.
 */
class RoundedCornersInputEditText(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Set only outside edit mode; in a layout preview it stays uninitialised.
     */
    @Inject
    lateinit var dialogFactory: DialogFactory

    val editText: InputTypedEditText
    private val titleView: TextView
    private val infoButton: ImageView
    private val mandatoryView: TextView
    private val errorView: TextView

    var title: String? = null
        set(value) {
            field = value
            titleView.text = value
            // A null or empty title removes the title row from the layout.
            titleView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    var titleColor: Int = 0
        set(value) {
            field = value
            titleView.setTextColor(value)
        }

    var infoText: String? = null

    var hintText: String? = null
        set(value) {
            field = value
            editText.hint = value
        }

    var mandatoryText: String? = null
        set(value) {
            field = value
            mandatoryView.text = value
            mandatoryView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    var inputTextColor: Int = 0
        set(value) {
            field = value
            editText.setTextColor(value)
        }

    var hintColor: Int = 0
        set(value) {
            field = value
            editText.setHintTextColor(value)
        }

    /**
     * Both this and hasError rebuild the whole background drawable.
     */
    var inputBackgroundColor: Int = 0
        set(value) {
            field = value
            updateBackground()
        }

    var hasError: Boolean = false
        set(value) {
            field = value
            updateBackground()
        }

    var hasInfo: Boolean = false
        set(value) {
            field = value
            infoButton.visibility = if (value) View.VISIBLE else View.GONE
        }

    var inputTypes: InputTypedEditText.CustomInputType? = null
        set(value) {
            field = value
            // Maps the widget's own input kinds to platform input types; null falls back to plain
            // text.
            editText.inputType = when (value) {
                InputTypedEditText.CustomInputType.PASSWORD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                InputTypedEditText.CustomInputType.VISIBLE_PASSWORD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                InputTypedEditText.CustomInputType.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                InputTypedEditText.CustomInputType.NUMBERS -> InputType.TYPE_CLASS_NUMBER
                null -> InputType.TYPE_CLASS_TEXT
            }
        }

    var inputFilters: Array<InputFilter>
        get() = editText.filters
        set(value) {
            // Filters are set through the edit text's own setInputFilters, while the getter reads
            // its filters directly.
            editText.setInputFilters(value)
        }

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.widget_rounded_corners_input_edit_text, this, true)
        // The setters write into these child views, so the views are looked up before any styled
        // attribute is applied.
        editText = findViewById<InputTypedEditText>(R.id.input)!!
        titleView = findViewById<TextView>(R.id.input_title)!!
        infoButton = findViewById<ImageView>(R.id.input_info)!!
        mandatoryView = findViewById<TextView>(R.id.input_mandatory)!!
        errorView = findViewById<TextView>(R.id.input_error)!!

        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornersInputEditText)
        try {
            // The typed array is recycled in finally, so it is released even when the handler
            // throws.
            RoundedCornersInputEditTextHandler(this, 0).invoke(styledAttributes)
        } finally {
            styledAttributes.recycle()
        }
        infoButton.setOnClickListener { RoundedCornersInputEditTextHandler(this, 1).invoke(it) }

        // isInEditMode is true in the layout editor, where the injector is skipped.
        if (!isInEditMode) {
            CommonInjector.getViewComponent(this).injectRoundedCornersInputEditText(this)
        }
    }

    /**
     * The typed text.
     */
    var inputText: String
        get() = editText.text.toString()
        set(value) {
            editText.setText(value)
        }

    /**
     * The message under the field while it shows the error state.
     */
    var errorText: String? = null

    /**
     * Hides the error state (e.g. when the field gets focus or a new attempt starts).
     */
    fun clearErrors() {
        // errorText is kept, so a later updateErrorMessage shows the same message again.
        hasError = false
        errorView.visibility = View.GONE
    }

    /**
     * Shows the error state, with errorText under the field when there is one.
     */
    fun updateErrorMessage() {
        // Setting hasError redraws the border in the error colour; the message line stays hidden
        // when errorText is null or empty, while the border still marks the error.
        hasError = true
        errorView.text = errorText
        errorView.visibility = if (errorText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Shows the error state with the given message under the field.
     */
    fun setErrorText(@StringRes errorTextId: Int) {
        // The resource is resolved to text now, so later updateErrorMessage calls reuse this
        // string.
        errorText = context.getString(errorTextId)
        updateErrorMessage()
    }

    fun setOnActionDoneListener(listener: InputTypedEditText.OnActionDoneListener) {
        editText.setActionDoneListener(listener)
    }

    private fun updateBackground() {
        // Without an error the stroke takes the fill colour, so no border shows; with one it takes
        // the error colour.
        val strokeColor = if (hasError) context.getColor(R.color.error) else inputBackgroundColor
        editText.background = GradientDrawable().apply {
            // The corner radius and stroke width come from dimensions read on each rebuild.
            cornerRadius = resources.getDimension(R.dimen.items_corner_radius)
            color = ColorStateList.valueOf(inputBackgroundColor)
            setStroke(resources.getDimensionPixelSize(R.dimen.rounded_button_stroke_width_small), strokeColor)
        }
    }

    companion object {
        /**
         * Empties the field without touching the error state.
         */
        fun onClearClicked(view: RoundedCornersInputEditText) {
            view.editText.setText("")
        }
    }
}
