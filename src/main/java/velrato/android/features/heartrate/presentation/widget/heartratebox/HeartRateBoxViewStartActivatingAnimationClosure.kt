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
            // Start from an empty value so the first pass adds one dash.
            viewBinding.heartRateValue.text = ""

            // Loop stops as soon as the activating flag drops or the value view is hidden, so the
            // text shows "", "-", "--" and then starts over, one step every 250 ms.
            while (isActivatingAnimation && viewBinding.heartRateValue.isVisible) {
                if (viewBinding.heartRateValue.text.length >= 2) {
                    viewBinding.heartRateValue.text = ""
                } else {
                    val valueWithNewDash: CharSequence = viewBinding.heartRateValue.text.toString() + "-"
                    viewBinding.heartRateValue.text = valueWithNewDash
                }
                delay(250L)
            }
        }
    }
}
