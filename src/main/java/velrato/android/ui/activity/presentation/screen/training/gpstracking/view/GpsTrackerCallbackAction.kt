package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

/**
 * The remembered wrapper that the GPS tracker screen hands on for its back (type 0) and finish
 * (type 1) callbacks; invoking it runs the wrapped callback.
 */
internal class GpsTrackerCallbackAction(
    private val callback: () -> Unit,
    val actionType: Int
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
