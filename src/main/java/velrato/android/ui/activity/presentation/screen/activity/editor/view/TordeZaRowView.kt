/*
 * Shows one set in the strength activity editor as an editable row: the set number, a set value,
 * an optional weight with its unit, the rest time and a remove icon. The constructor injects
 * dependencies, inflates one of two layouts depending on hasWeight, wires the inputs to
 * SetValueTextWatcher and WeightTextWatcher, and then binds sets[position]. bindPosition can later
 * rebind the same view to another index. Edits, focus and clicks go to the listener keyed by the
 * current position, and the watchers read this view's set, limits and watcher fields back. Tapping
 * an input starts a coroutine that focuses it after focusDelayMs and shows the keyboard.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.viewbinding.ViewBindings
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.TordeZa
import velrato.android.common.data.unit.Weight
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.disableTextSelection
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClickListener as setOnClickAction
import velrato.android.common.extensions.setOnNextListener
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.color.ColorConverter
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class TordeZaRowView(
    context: Context,
    var position: Int,
    private val sets: List<TordeZa>,
    private val hasWeight: Boolean,
    internal val listener: ActivityEditorStrengthView.Listener?,
) : FrameLayout(context) {

    @Inject
    lateinit var softKeyboardController: SoftKeyboardController

    @Inject
    lateinit var lifecycle: Lifecycle

    /**
     * binding holds views that both layouts share; bindingWeight is assigned only when hasWeight
     * is true, so every use of it sits behind a hasWeight check or is reached only from the weight
     * input's own handlers.
     */
    internal val binding: Binding
    internal lateinit var bindingWeight: BindingWeight

    /**
     * Assigned by bindPosition before any text is set, so the watchers and setMinValue/setMaxValue
     * can read set.type and set.weight during the first setText.
     */
    lateinit var set: TordeZa
    /**
     * Null until initSetValueInput runs; replaceTextSilently takes it so that clamping and the
     * blur fill can edit the field without the watcher running again.
     */
    internal var setValueWatcher: SetValueTextWatcher? = null

    @Inject
    lateinit var accentColor: AccentColor

    internal var weightWatcher: WeightTextWatcher? = null

    /**
     * Milliseconds the keyboard closures wait before requesting focus.
     */
    internal val focusDelayMs = 200L

    /**
     * Told of every change a set row makes, by the row's position.
     */
    interface Listener {
        fun onRestValueClicked(position: Int)
        fun onRemoveSetClicked(position: Int)
        fun onInputFieldFocused(position: Int, inputFieldType: ActivityEditorPresenter.InputFieldType)
        fun onSetValueChanged(position: Int, value: Int)
        fun onWeightChanged(position: Int, weight: Weight)
        fun onSetSelected(position: Int)
    }

    init {
        // Injection must come first: accentColor and lifecycle are lateinit, initSetValueInput and
        // initWeightInput read accentColor, and reading either before injection throws.
        InjectorActivityUI.viewComponent(this).injectTordeZaRowView(this)

        if (hasWeight) {
            // Inflated without attaching, then added explicitly; the weight layout has the same
            // ids as the plain one, plus the weight input, its background and its unit.
            val root = LayoutInflater.from(context)
                .inflate(R.layout.widget_activity_editor_strength_set_weight, this, false)
            addView(root)
            val closeIcon = root.requireChildView<ImageView>(R.id.close_icon)
            // Some lookup results are discarded, but each call still fails at once if the layout
            // lacks that view.
            root.requireChildView<ImageView>(R.id.rest_icon)
            val restValue = root.requireChildView<TextView>(R.id.rest_value)
            val restValueBackground = root.requireChildView<ImageView>(R.id.rest_value_input_background)
            root.requireChildView<TextView>(R.id.set_dividing_text)
            root.requireChildView<Guideline>(R.id.set_middle)
            val setNumber = root.requireChildView<TextView>(R.id.set_number)
            val valueInput = root.requireChildView<AppCompatEditText>(R.id.set_value_input)
            val valueBackground = root.requireChildView<ImageView>(R.id.set_value_input_background)
            val weightInput = root.requireChildView<AppCompatEditText>(R.id.weight_input)
            val weightInputBackground = root.requireChildView<ImageView>(R.id.weight_input_background)
            val weightUnit = root.requireChildView<TextView>(R.id.weight_unit)
            binding = Binding(valueInput, valueBackground, restValueBackground, closeIcon, setNumber, restValue)
            bindingWeight = BindingWeight(weightInput, weightUnit, weightInputBackground)
            initSetValueInput()
            initWeightInput(weightInputBackground)
        } else {
            val root = LayoutInflater.from(context)
                .inflate(R.layout.widget_activity_editor_strength_set, this, false)
            addView(root)
            val closeIcon = root.requireChildView<ImageView>(R.id.close_icon)
            root.requireChildView<ImageView>(R.id.rest_icon)
            val restValue = root.requireChildView<TextView>(R.id.rest_value)
            val restValueBackground = root.requireChildView<ImageView>(R.id.rest_value_input_background)
            val setNumber = root.requireChildView<TextView>(R.id.set_number)
            val valueInput = root.requireChildView<AppCompatEditText>(R.id.set_value_input)
            val valueBackground = root.requireChildView<ImageView>(R.id.set_value_input_background)
            binding = Binding(valueInput, valueBackground, restValueBackground, closeIcon, setNumber, restValue)
            initSetValueInput()
        }

        with(binding) {
            restValueBackground.setOnClickAction { listener?.onRestValueClicked(position) }

            closeIcon.setOnClickListener { listener?.onRemoveSetClicked(position) }
        }

        // Runs last because it needs binding, the watchers and, for weight rows, bindingWeight;
        // its setText calls already pass through the watchers attached above.
        bindPosition(position)
    }

    // Looks up a required child of the inflated layout, failing when the layout lacks it.
    private inline fun <reified T : View> View.requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    fun initSetValueInput() {
        with(binding) {
            disableTextSelection(valueInput)

            valueBackground.setOnClickAction { showKeyboardForSetValueInput() }

            valueInput.setOnClickAction { showKeyboardForSetValueInput() }

            valueInput.highlightColor = ColorConverter.withAlphaPercent(accentColor.resolveColor(), 20)

            // On focus the background tint switches to the accent color and the listener learns
            // which row's set field is active, with position read at that moment. On blur the tint
            // is cleared and an empty field is filled with setMinValue silently, so
            // onSetValueChanged is not called for that value.
            valueInput.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    ViewCompat.setBackgroundTintList(valueInput, ColorStateList.valueOf(accentColor.resolveColor()))
                    listener?.onInputFieldFocused(position, ActivityEditorPresenter.InputFieldType.SET)
                } else {
                    ViewCompat.setBackgroundTintList(
                        valueInput,
                        ColorStateList.valueOf(ContextCompat.getColor(valueInput.context, R.color.transparent))
                    )
                    val text = valueInput.text
                    if (text.isNullOrEmpty()) {
                        valueInput.replaceTextSilently(setMinValue.toString(), setValueWatcher)
                    }
                }
            }

            setValueWatcher = SetValueTextWatcher(this@TordeZaRowView)
            valueInput.addTextChangedListener(setValueWatcher)

            // Next moves to the weight input when the row has one; otherwise it clears focus,
            // which runs the blur branch above.
            valueInput.setOnNextListener {
                if (hasWeight) {
                    showKeyboardForWeightInput()
                } else {
                    valueInput.clearFocus()
                }
            }
        }
    }

    /**
     * Follows initSetValueInput, except that focus changes only the tint, no focus event reaches
     * the listener, and Next simply clears focus.
     */
    private fun initWeightInput(weightInputBackground: ImageView) {
        with(bindingWeight) {
            disableTextSelection(weightInput)

            weightInputBackground.setOnClickAction { showKeyboardForWeightInput() }

            weightInput.setOnClickAction { showKeyboardForWeightInput() }

            weightInput.highlightColor = ColorConverter.withAlphaPercent(accentColor.resolveColor(), 20)

            weightInput.setOnFocusChangeListener { _, hasFocus ->
                val tint = if (hasFocus) {
                    accentColor.resolveColor()
                } else {
                    ContextCompat.getColor(weightInput.context, R.color.transparent)
                }
                ViewCompat.setBackgroundTintList(weightInput, ColorStateList.valueOf(tint))
            }

            weightWatcher = WeightTextWatcher(this@TordeZaRowView)
            weightInput.addTextChangedListener(weightWatcher)

            weightInput.setOnNextListener { weightInput.clearFocus() }
        }
    }

    /**
     * position must lie in 0 until sets.size, or the list lookup throws.
     */
    fun bindPosition(position: Int) {
        this.position = position
        set = sets[position]

        with(binding) {
            // Shown 1-based: position 0 displays "1".
            setNumber.text = (this@TordeZaRowView.position + 1).toString()

            with(valueInput) {
                // setText is not silent, so SetValueTextWatcher clamps the amount to the set's
                // limits and reports it to the listener under the new position; selectAll keeps a
                // focused field ready to be typed over.
                setText(set.amount.toString())
                if (hasFocus()) {
                    selectAll()
                }
            }

            if (hasWeight) {
                with(bindingWeight) {
                    // As with the set value, this setText runs WeightTextWatcher, which reports
                    // the displayed weight back with the set's unit.
                    weightInput.setText(set.weight.toDisplayString())
                    if (weightInput.hasFocus()) {
                        weightInput.selectAll()
                    }
                    weightUnit.text = resources.getString(set.weight.unit.nameResId)
                }
            }

            when {
                // With a single set the remove icon is hidden, so this row offers no way to remove
                // the last set.
                sets.size == 1 -> closeIcon.setGone()
                else -> closeIcon.setVisible()
            }

            restValue.text = resources.getString(R.string.rest_as_unit, set.restSeconds)
        }
    }

    /**
     * 1 for every set type.
     */
    internal val setMinValue: Int
        get() = when (set.type) {
            SetType.REPS -> 1
            else -> 1
        }

    /**
     * 500 for REPS sets and 900 for any other type, so typing 750 into a REPS row is cut back to
     * 500.
     */
    internal val setMaxValue: Int
        get() = when (set.type) {
            SetType.REPS -> 500
            else -> 900
        }

    private fun showKeyboardForSetValueInput() {
        // Launched in the lifecycle's coroutine scope, so a pending focus request is dropped if
        // the lifecycle is destroyed before focusDelayMs passes.
        lifecycle.coroutineScope.launch(block = TordeZaRowViewShowKeyboardForSetValueInputClosure(this))
    }

    private fun showKeyboardForWeightInput() {
        lifecycle.coroutineScope.launch(block = TordeZaRowViewShowKeyboardForWeightInputClosure(this))
    }

    class Binding(
        val valueInput: AppCompatEditText,
        val valueBackground: ImageView,
        val restValueBackground: ImageView,
        val closeIcon: ImageView,
        val setNumber: TextView,
        val restValue: TextView,
    )

    class BindingWeight(
        val weightInput: AppCompatEditText,
        val weightUnit: TextView,
        weightValueBackground: ImageView
    )

    companion object {
        // Replaces the text without notifying the given watcher of the change.
        fun AppCompatEditText.replaceTextSilently(text: String, watcher: TextWatcher?) {
            val editable = editableText
            // With the watcher detached, its afterTextChanged does not fire for this edit; when
            // the call comes from inside that watcher, it would otherwise run again on its own
            // output. The watcher is re-added right after.
            if (watcher != null) {
                removeTextChangedListener(watcher)
                editable.replace(0, editable.length, text)
                addTextChangedListener(watcher)
            } else {
                // With no watcher to detach, the replace is plain and every attached watcher still
                // sees it.
                editable.replace(0, editable.length, text)
            }
        }
    }
}
