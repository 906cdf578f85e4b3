/*
 * A no-argument function object whose invoke always throws NullPointerException.
 */
package velrato.android.common.presentation.widget.card.base

class BaseCardViewSpecialInlinedViewBindingClosure3 : () -> Any? {

    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
