/*
 * A function object whose invoke always throws NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.card.searchbar

class SearchBarCardSpecialInlinedViewBindingDefaultClosure : () -> Any? {

    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
