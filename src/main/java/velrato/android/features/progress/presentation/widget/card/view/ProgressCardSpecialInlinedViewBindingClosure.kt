/*
 * A no-argument function; each invocation throws NullPointerException and returns nothing.
 */
package velrato.android.features.progress.presentation.widget.card.view

class ProgressCardSpecialInlinedViewBindingClosure : () -> Any {

    override fun invoke(): Any {
        throw NullPointerException()
    }

}
