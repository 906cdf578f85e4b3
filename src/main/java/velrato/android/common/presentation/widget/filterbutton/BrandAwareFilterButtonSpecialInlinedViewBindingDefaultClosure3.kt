/*
 * Supplies a ViewBinding factory whose invocation throws a NullPointerException rather than
 * returning a binding.
 */
package velrato.android.common.presentation.widget.filterbutton

import androidx.viewbinding.ViewBinding

class BrandAwareFilterButtonSpecialInlinedViewBindingDefaultClosure3 : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        throw NullPointerException()
    }
}
