/*
 * A no-argument function typed to produce the card's view binding; invoking it always throws
 * NullPointerException rather than returning a binding.
 */
package velrato.android.common.presentation.widget.card.base

class DoubleButtonActionCardSpecialInlinedViewBindingDefaultClosure3 :
    kotlin.jvm.functions.Function0<velrato.android.features.common.databinding.WidgetDoubleButtonActionCardBinding> {
    override fun invoke(): velrato.android.features.common.databinding.WidgetDoubleButtonActionCardBinding =
        throw NullPointerException()
}
