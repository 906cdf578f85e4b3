package velrato.android.common.presentation.widget.tabtip

/**
 * Function that always fails when invoked.
 */
class TipCardSpecialInlinedViewBindingDefaultClosure : Function0<Any> {
    /**
     * Throws on every call.
     */
    override fun invoke(): Any {
        throw NullPointerException()
    }
}
