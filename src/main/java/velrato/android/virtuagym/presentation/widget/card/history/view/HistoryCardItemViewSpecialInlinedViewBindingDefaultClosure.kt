/*
 * A function whose invoke throws NullPointerException and never returns a value.
 */
package velrato.android.virtuagym.presentation.widget.card.history.view

class HistoryCardItemViewSpecialInlinedViewBindingDefaultClosure : Function0<Any?> {
    override fun invoke(): Any? = throw NullPointerException()
}
