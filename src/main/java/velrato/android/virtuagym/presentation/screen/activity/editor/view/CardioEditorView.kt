/*
 * Binds an ActivityEditableData into duration (hours, minutes, seconds), distance, speed and
 * calories inputs, and reports the user's edits through Listener. Data comes in only through
 * bindCardioData, which must run before any input loses focus, because data and listener are
 * lateinit. Edits go out only when an input loses focus: each focus handler parses its text, and
 * the three duration parts are kept in shared Int fields that updateDuration normalizes before
 * reporting. Clicking an input's background focuses the input at once, then selects its text and
 * shows the keyboard after a delay and a post.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.AdjustResizeKeyboardScrollViewHelper
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.CardioEditorViewBinding
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CardioEditorView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Filled in by the injector call in init; lifecycle supplies the coroutine scope for the
     * delayed selection in the select methods.
     */
    @Inject lateinit var softKeyboardController: SoftKeyboardController
    @Inject lateinit var keyboardHelper: AdjustResizeKeyboardScrollViewHelper
    @Inject lateinit var lifecycle: Lifecycle

    /**
     * The first access, in init, inflates the layout with attachToRoot false and then adds it
     * explicitly, so the view is added exactly once; NONE skips locking because the binding is
     * only touched on the UI thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val view = LayoutInflater.from(context).inflate(R.layout.cardio_editor_view, this, false)
        addView(view)
        CardioEditorViewBinding.bind(view)
    }
    /**
     * Gap in milliseconds between requesting focus and selecting the text in the select methods.
     */
    private val delayMillis = 200L
    interface Listener {
        fun setDuration(duration: Duration)
        fun setDistance(distance: Float)
        fun setSpeed(speed: Float)
        fun setCalories(calories: Int)
        /** A cardio input took the selection; -1 means no set of the editor stays selected. */
        fun onSelected(position: Int)
    }
    /**
     * Set only by bindCardioData; any focus-loss handler that runs before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener
    private lateinit var data: ActivityEditableData
    /**
     * Last parsed duration parts; they can hold out-of-range values such as 75 seconds until
     * updateDuration carries and clamps them.
     */
    private var seconds: Int = 0
    private var minutes: Int = 0
    private var hours: Int = 0

    init {
        // Injection runs first so softKeyboardController, keyboardHelper and lifecycle are set
        // before any listener below can use them.
        Injector.getViewComponent(this).injectCardioEditorView(this)
        binding.distanceInputText.setOnFocusChangeListener { _, hasFocus -> onDistanceFocusChanged(hasFocus) }
        binding.speedInputText.setOnFocusChangeListener { _, hasFocus -> onSpeedFocusChanged(hasFocus) }
        binding.caloriesInputText.setOnFocusChangeListener { _, hasFocus -> onCaloriesFocusChanged(hasFocus) }
        binding.hoursInputBackground.setOnClickListener { selectHours() }
        binding.minutesInputBackground.setOnClickListener { selectMinutes() }
        binding.secondsInputBackground.setOnClickListener { requestSecondsFocus() }
        binding.distanceInputBackground.setOnClickListener { selectDistance() }
        binding.speedInputBackground.setOnClickListener { selectSpeed() }
        binding.caloriesInputBackground.setOnClickListener { requestCaloriesFocus() }
        // The rest value has no input of its own; tapping its background opens the seconds input.
        binding.restValueInputBackground.setOnClickListener{ requestSecondsFocus() }

        binding.hoursText.setOnFocusChangeListener { _, hasFocus -> onHoursFocusChanged(hasFocus) }
        binding.minutesText.setOnFocusChangeListener { _, hasFocus -> onMinutesFocusChanged(hasFocus) }
        binding.secondsText.setOnFocusChangeListener { _, hasFocus -> onSecondsFocusChanged(hasFocus) }
    }

    fun bindCardioData(data: ActivityEditableData, listener: Listener) {
        this.data = data
        this.listener = listener

        // Parts are capped to a displayable range, so a stored duration with 75 minutes shows as
        // 59.
        seconds = minOf(data.duration.seconds, 59)
        minutes = minOf(data.duration.minutes, 59)
        hours = minOf(data.duration.hours, 23)

        // setTextKeepState replaces the text without resetting the input's saved state.
        binding.secondsText.setTextKeepState(seconds.toString())
        binding.minutesText.setTextKeepState(minutes.toString())
        binding.hoursText.setTextKeepState(hours.toString())

        binding.restValue.text = resources.getString(
            R.string.rest_as_unit,
            data.restPeriod,
        )

        binding.distanceInputLabel.setText(data.distance.unit.nameResId)
        binding.distanceInputText.setText(data.distance.value.toString())

        binding.speedInputLabel.setText(data.speed.unit.nameResId)
        binding.speedInputText.setText(data.speed.value.toString())

        // With no energy value, the calories input shows DEFAULT_VALUE, that is 0.
        binding.caloriesInputText.setText(data.energy?.value?.toString() ?: DEFAULT_VALUE.toString())
    }

    private fun onDistanceFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            try {
                // Blank or malformed text throws NumberFormatException; the catch leaves the text
                // as typed and skips the listener, so nothing is reported.
                val distance = binding.distanceInputText.text.toString().toFloat()
                listener.setDistance(distance)
            } catch (e: NumberFormatException) {
                // ignore
            }
        }
    }

    private fun onSpeedFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            try {
                val speed = binding.speedInputText.text.toString().toFloat()
                listener.setSpeed(speed)
            } catch (e: NumberFormatException) {
                // ignore
            }
        }
    }

    private fun onCaloriesFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            try {
                val calories = binding.caloriesInputText.text.toString().toInt()
                listener.setCalories(calories)
            } catch (e: NumberFormatException) {
                // ignore
            }
        }
    }

    private fun onHoursFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            try {
                // A successful parse goes straight to updateDuration; on failure the part and its
                // text are reset to 0 and no duration is reported.
                hours = binding.hoursText.text.toString().toInt()
                updateDuration()
            } catch (e: NumberFormatException) {
                hours = DEFAULT_VALUE
                binding.hoursText.setText(DEFAULT_VALUE.toString())
            }
        }
    }

    private fun onSecondsFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            try {
                seconds = binding.secondsText.text.toString().toInt()
                updateDuration()
            } catch (e: NumberFormatException) {
                seconds = DEFAULT_VALUE
                binding.secondsText.setText(DEFAULT_VALUE.toString())
            }
        }
    }

    private fun onMinutesFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            try {
                minutes = binding.minutesText.text.toString().toInt()
                updateDuration()
            } catch (e: NumberFormatException) {
                minutes = DEFAULT_VALUE
                binding.minutesText.setText(DEFAULT_VALUE.toString())
            }
        }
    }

    /**
     * Normalizes the duration and reports it. The fields must already hold parsed values. A total
     * of 0:00:00 becomes one second, so the listener never gets a zero duration. Overflow is
     * carried into the next unit: 0:00:75 becomes 0:01:15.
     */
    fun updateDuration() {
        // Example: 0, 0 and 0 become 0:00:01 before it is reported.
        if (hours == 0 && minutes == 0 && seconds == 0) {
            seconds = 1
        }
        // Carry overflowing seconds and minutes into the next unit
        if (seconds > 59) {
            // Example: with 0:02:130, minutes becomes 4 and seconds 130 % 60 = 10. If the carry
            // would push hours past 23, seconds clamps to 59 instead.
            minutes += seconds / 60
            if (hours + minutes / 60 > 23) {
                seconds = 59
            } else {
                seconds %= 60
            }
        }
        // Traced for 23:59:75: the seconds step makes minutes 60 and seconds 59; this step makes
        // hours 24, so minutes becomes 59 and the clamp below gives 23:59:59.
        if (minutes > 59) {
            hours += minutes / 60
            if (hours > 23) {
                minutes = 59
            } else {
                minutes %= 60
            }
        }
        // We dont support durations larger than 23:59:59
        if (hours > 23) {
            hours = 23
        }
        // Only the listener gets the normalized values; the three inputs keep the text the user
        // typed.
        listener.setDuration(Duration(hours, minutes, seconds, 0))
    }

    /**
     * Clearing focus from the focused input triggers its focus-loss handler, so a pending edit is
     * parsed and reported before the caller continues.
     */
    fun clearInputFocus() {
        binding.hoursText.clearFocus()
        binding.minutesText.clearFocus()
        binding.secondsText.clearFocus()
        binding.distanceInputText.clearFocus()
        binding.speedInputText.clearFocus()
        binding.caloriesInputText.clearFocus()
    }

    /**
     * Does not request focus itself; selectHours has already done that before this runs.
     */
    private fun focusHoursInput() {
        binding.hoursText.selectAll()
        softKeyboardController.showKeyboardDeferred(binding.hoursText)
    }

    /**
     * Focus is requested right away. Select-all and showing the keyboard wait delayMillis and then
     * a post, so they run after the focus change has settled.
     */
    fun selectHours() {
        binding.hoursText.requestFocus()
        // The launch is tied to lifecycle, so a pending selection is dropped if that lifecycle is
        // destroyed during the delay.
        lifecycle.coroutineScope.launch {
            delay(delayMillis)
            selectHoursInput()
        }
    }

    fun selectMinutes() {
        binding.minutesText.requestFocus()
        lifecycle.coroutineScope.launch {
            delay(delayMillis)
            selectMinutesInput()
        }
    }

    private fun focusMinutesInput() {
        binding.minutesText.selectAll()
        softKeyboardController.showKeyboardDeferred(binding.minutesText)
    }

    /**
     * Requests focus itself, because requestSecondsFocus reaches it without an earlier
     * requestFocus call.
     */
    private fun focusSecondsInput() {
        binding.secondsText.requestFocus()
        binding.secondsText.selectAll()
        softKeyboardController.showKeyboardDeferred(binding.secondsText)
    }

    private fun focusDistanceInput() {
        binding.distanceInputText.selectAll()
        softKeyboardController.showKeyboardDeferred(binding.distanceInputText)
    }

    fun selectDistanceInput() {
        // The post moves select-all and showing the keyboard into a later pass of the UI queue,
        // after the focus change queued by selectDistance.
        binding.distanceInputText.post { focusDistanceInput() }
    }

    fun selectDistance() {
        binding.distanceInputText.requestFocus()
        lifecycle.coroutineScope.launch {
            delay(delayMillis)
            selectDistanceInput()
        }
    }

    private fun focusSpeedInput() {
        binding.speedInputText.selectAll()
        softKeyboardController.showKeyboardDeferred(binding.speedInputText)
    }

    fun selectSpeedInput() {
        binding.speedInputText.post { focusSpeedInput() }
    }

    fun selectSpeed() {
        binding.speedInputText.requestFocus()
        lifecycle.coroutineScope.launch {
            delay(delayMillis)
            selectSpeedInput()
        }
    }

    /**
     * Like the seconds input, calories is reached without an earlier requestFocus, so it focuses
     * here before selecting.
     */
    private fun focusCaloriesInput() {
        binding.caloriesInputText.requestFocus()
        binding.caloriesInputText.selectAll()
        softKeyboardController.showKeyboardDeferred(binding.caloriesInputText)
    }

    fun requestCaloriesFocus() {
        binding.caloriesInputText.post { focusCaloriesInput() }
    }

    fun requestSecondsFocus() {
        binding.secondsText.post { focusSecondsInput() }
    }

    fun selectHoursInput() {
        binding.hoursText.post { focusHoursInput() }
    }

    fun selectMinutesInput() {
        binding.minutesText.post { focusMinutesInput() }
    }

    /**
     * Each optional group is made visible as a whole: its label, input, background and unit label.
     */
    fun showDistanceFields() {
        binding.distanceLabel.setVisible()
        binding.distanceInputText.setVisible()
        binding.distanceInputBackground.setVisible()
        binding.distanceInputLabel.setVisible()
    }

    fun showSpeedFields() {
        binding.speedLabel.setVisible()
        binding.speedInputText.setVisible()
        binding.speedInputBackground.setVisible()
        binding.speedInputLabel.setVisible()
    }

    fun showCaloriesFields() {
        binding.caloriesLabel.setVisible()
        binding.caloriesInputText.setVisible()
        binding.caloriesInputBackground.setVisible()
        binding.caloriesInputLabel.setVisible()
    }

    companion object {
        /**
         * Fallback for a duration part whose text fails to parse, and the calories text when
         * energy is missing.
         */
        const val DEFAULT_VALUE: Int = 0

        // Entry points of EditorFocusChangeListener, one Java listener class shared by the fields.
        @JvmStatic fun onCaloriesFocusChanged(view: CardioEditorView, hasFocus: Boolean) = view.onCaloriesFocusChanged(hasFocus)
        @JvmStatic fun onHoursFocusChanged(view: CardioEditorView, hasFocus: Boolean) = view.onHoursFocusChanged(hasFocus)
        @JvmStatic fun onMinutesFocusChanged(view: CardioEditorView, hasFocus: Boolean) = view.onMinutesFocusChanged(hasFocus)
        @JvmStatic fun onSecondsFocusChanged(view: CardioEditorView, hasFocus: Boolean) = view.onSecondsFocusChanged(hasFocus)
        @JvmStatic fun onDistanceFocusChanged(view: CardioEditorView, hasFocus: Boolean) = view.onDistanceFocusChanged(hasFocus)
        @JvmStatic fun onSpeedFocusChanged(view: CardioEditorView, hasFocus: Boolean) = view.onSpeedFocusChanged(hasFocus)
    }
}
