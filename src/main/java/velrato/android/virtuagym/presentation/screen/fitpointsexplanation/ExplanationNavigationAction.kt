/*
 * Runs one of two navigation actions when invoked: type 0 closes the activity, and any other value
 * opens the connection overview.
 */
package velrato.android.virtuagym.presentation.screen.fitpointsexplanation

class ExplanationNavigationAction(private val activity: FitpointsExplanationActivity, private val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> activity.finish()
            else -> activity.navigator.openConnectionOverview()
        }
    }
}
