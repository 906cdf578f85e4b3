package velrato.android.ui.activity.presentation.widget.speedelevationgraph

/**
 * Always throws NullPointerException when invoked.
 */
class SpeedElevationGraphViewSpecialInlinedViewBindingDefaultClosure2 : () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
