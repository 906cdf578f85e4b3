/*
 * Supplies a function that throws NullPointerException whenever it is invoked.
 */
package velrato.android.common.presentation.widget.confirmation.view

class ConfirmationViewSpecialInlinedViewBindingDefaultClosure3 : () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
