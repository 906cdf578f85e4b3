/*
 * A function object whose invoke throws NullPointerException instead of returning a
 * WidgetNoContentBinding.
 */
package velrato.android.common.presentation.widget.nocontent

import velrato.android.features.common.databinding.WidgetNoContentBinding

class NoContentViewSpecialInlinedViewBindingDefaultClosure : Function0<WidgetNoContentBinding> {
   override fun invoke(): WidgetNoContentBinding {
      throw NullPointerException()
   }
}
