package velrato.android.virtuagym.presentation.widget.activitystatisticstotal

/**
 * invoke always throws NullPointerException and never returns.
 */
class ActivityStatisticsTotalViewSpecialInlinedViewBindingDefaultClosure2 : () -> Any? {

    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
