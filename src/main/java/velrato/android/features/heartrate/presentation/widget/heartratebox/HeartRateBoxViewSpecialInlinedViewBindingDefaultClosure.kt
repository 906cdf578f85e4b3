/*
 * Default value supplier that returns nothing: every call throws NullPointerException.
 */
package velrato.android.features.heartrate.presentation.widget.heartratebox

class HeartRateBoxViewSpecialInlinedViewBindingDefaultClosure : () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
