/*
 * Function object taking no arguments; invoking it always throws NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.activitystatisticstotal

class ActivityStatisticsTotalViewSpecialInlinedViewBindingDefaultClosure : () -> Any? {

    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
