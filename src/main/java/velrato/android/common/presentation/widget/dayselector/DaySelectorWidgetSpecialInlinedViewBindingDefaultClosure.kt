/*
 * A no-argument function object that throws NullPointerException every time it is invoked.
 */
package velrato.android.common.presentation.widget.dayselector

class DaySelectorWidgetSpecialInlinedViewBindingDefaultClosure : () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
