/*
 * Animates the heart rate text as a dash placeholder while the box is activating. The value is
 * blanked, gains one dash every 250 ms, and resets after two dashes.
 */
package velrato.android.features.heartrate.presentation.widget.heartratebox

import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Keeps adding dashes to the heart rate value (cleared again after two) while the activating animation runs.
 */
internal class HeartRateBoxViewStartActivatingAnimationClosure(
    private val view: HeartRateBoxView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(view) {
            binding.heartRateTextValue.text = ""

            // Both conditions are checked again on each pass, so clearing the flag or hiding the
            // text ends the loop after at most one delay.
            while (isActivatingAnimation && binding.heartRateTextValue.isVisible) {
                // Starting from empty, the text goes "", "-", "--" and back to "", so one full
                // cycle takes 750 ms.
                if (binding.heartRateTextValue.text.length >= 2) {
                    binding.heartRateTextValue.text = ""
                } else {
                    val valueWithNewDash: CharSequence = binding.heartRateTextValue.text.toString() + "-"
                    binding.heartRateTextValue.text = valueWithNewDash
                }
                delay(250L)
            }
        }
    }
}
