/*
 * Declares a function object with no parameters that returns a nullable Any.
 */
package velrato.android.virtuagym.presentation.widget.settings

class SettingsItemViewSpecialInlinedViewBindingDefaultClosure : () -> Any? {
    override fun invoke(): Any? {
        TODO()
    }
}
