/*
 * Supplies a no-argument function whose every invocation throws NullPointerException.
 */
package velrato.android.common.presentation.widget.search

class FixedSearchBarSpecialInlinedViewBindingDefaultClosure3 : Function0<Any?> {
    override operator fun invoke(): Any {
        throw NullPointerException()
    }
}
