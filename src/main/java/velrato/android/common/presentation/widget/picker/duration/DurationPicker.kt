/*
 * Lays out four unit pickers for hours, minutes, seconds and hundredths, and converts between them
 * and a float count of seconds. The duration field links the two directions. setValue splits
 * seconds into it and pushes it to the pickers through updateViews. getValue rebuilds it from the
 * pickers' input and flattens it back to seconds.
 */
package velrato.android.common.presentation.widget.picker.duration

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationComposer
import velrato.android.common.extensions.gone
import velrato.android.features.common.databinding.WidgetDurationPickerBinding
import kotlin.math.roundToInt

/**
 * A widget of number pickers to determine the [Duration] of something.
 */
class DurationPicker(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Inflated and attached to this layout on first access, which is the init call to updateViews.
     * Not synchronized, so touch it only from the UI thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetDurationPickerBinding.inflate(LayoutInflater.from(this.context), this, true)
    }

    var duration: Duration = Duration.ZERO

    /**
     * Determines whether the picker should show the hundredth of second field
     */
    var hundredthOfSecondEnabled = true

    init {
        updateViews()
    }

    private fun getDurationFromInput(): Duration {
        duration = Duration(
                binding.hourPicker.inputValue.roundToInt(),
                binding.minutePicker.inputValue.roundToInt(),
                binding.secondPicker.inputValue.roundToInt(),
                binding.hundredthSecondPicker.inputValue.roundToInt())

        return duration
    }

    fun updateViews() {
        binding.hourPicker.value = duration.hours
        binding.minutePicker.value = duration.minutes
        binding.secondPicker.value = duration.seconds

        // This flag is read only here, so a change takes effect on the next updateViews call. When
        // the flag is off, the hundredths picker is zeroed and hidden.
        if (hundredthOfSecondEnabled) {
            binding.hundredthSecondPicker.value = duration.hundredths
            binding.hundredthSecondPicker.visibility = View.VISIBLE
        } else {
            binding.hundredthSecondPicker.value = 0
            binding.hundredthSecondPicker.gone()
        }
    }

    fun setValue(durationInSeconds: Float) {
        duration = DurationComposer.fromSeconds(durationInSeconds)
        updateViews()
    }

    /**
     * Returns the [Duration] in seconds as a float.
     */
    fun getValue(): Float {
        val duration = getDurationFromInput()

        // Works in hundredths before dividing: with totalSeconds 3723 and hundredths 45, (372300 +
        // 45) / 100f gives 3723.45.
        return (duration.totalSeconds * 100 + duration.hundredths) / 100f
    }
}
