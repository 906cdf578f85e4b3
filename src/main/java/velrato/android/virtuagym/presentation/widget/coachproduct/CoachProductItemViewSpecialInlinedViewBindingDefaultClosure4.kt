/*
 * A no-argument function whose call always throws NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.coachproduct

class CoachProductItemViewSpecialInlinedViewBindingDefaultClosure4 : () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
