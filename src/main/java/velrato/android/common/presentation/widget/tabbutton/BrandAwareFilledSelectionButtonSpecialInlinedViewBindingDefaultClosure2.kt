package velrato.android.common.presentation.widget.tabbutton

/**
 * Function that always fails when invoked.
 */
class BrandAwareFilledSelectionButtonSpecialInlinedViewBindingDefaultClosure2 : Function0<Any> {
    /**
     * Throws on every call.
     */
    override fun invoke(): Any {
        throw NullPointerException()
    }
}
