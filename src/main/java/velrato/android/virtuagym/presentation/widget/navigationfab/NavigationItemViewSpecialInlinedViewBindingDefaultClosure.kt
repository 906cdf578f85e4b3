/*
 * Provides a no-argument function whose every call throws NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.navigationfab

class NavigationItemViewSpecialInlinedViewBindingDefaultClosure : () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
