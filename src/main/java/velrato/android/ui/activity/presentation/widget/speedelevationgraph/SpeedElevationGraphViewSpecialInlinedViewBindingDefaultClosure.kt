/*
 * Provides a no-argument function object whose invocation always throws NullPointerException.
 */
package velrato.android.ui.activity.presentation.widget.speedelevationgraph

class SpeedElevationGraphViewSpecialInlinedViewBindingDefaultClosure : () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
