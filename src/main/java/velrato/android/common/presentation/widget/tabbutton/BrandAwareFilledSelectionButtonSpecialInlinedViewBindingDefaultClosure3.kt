package velrato.android.common.presentation.widget.tabbutton

/**
 * Function that always fails when invoked.
 */
class BrandAwareFilledSelectionButtonSpecialInlinedViewBindingDefaultClosure3 : Function0<Any> {
    /**
     * Throws on every call.
     */
    override fun invoke(): Any {
        throw NullPointerException()
    }
}
