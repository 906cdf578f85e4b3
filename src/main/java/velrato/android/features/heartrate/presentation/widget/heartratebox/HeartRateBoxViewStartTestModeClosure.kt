package velrato.android.features.heartrate.presentation.widget.heartratebox

import kotlinx.coroutines.CoroutineScope

/**
 * Test mode clears the shown heart rate value and then keeps showing demo values.
 */
internal class HeartRateBoxViewStartTestModeClosure(
    private val view: HeartRateBoxView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Clear the shown value before the demo values start.
        view.showHeartRateValue(null)
        // Hands off to the demo loop; this call does not return until that loop ends.
        view.keepShowingDemoValues(110, 0)
    }
}
