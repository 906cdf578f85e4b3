package velrato.android.features.heartrate.presentation.widget

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Starts an idle ripple on every beat for as long as the pulse view is running.
 */
internal class HeartRatePulseViewStartRippleAnimationClosure(
    private val view: HeartRatePulseView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Checked once per beat, so clearing isRunning stops the loop within one interval.
        while (view.isRunning) {
            // Starts the first idle ripple; if all of them are busy, this beat is skipped.
            view.ripples
                .firstOrNull { !it.animating }
                ?.let { rippleView ->
                    rippleView.startAnimation(rippleView.rippleAnimation)
                }
            delay(view.beatIntervalMs.toLong())
        }
    }
}
