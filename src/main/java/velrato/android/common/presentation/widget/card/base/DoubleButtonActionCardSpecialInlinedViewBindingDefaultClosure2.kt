/*
 * A no-argument function typed to return a View; every invocation throws NullPointerException, so
 * it never yields a view.
 */
package velrato.android.common.presentation.widget.card.base

class DoubleButtonActionCardSpecialInlinedViewBindingDefaultClosure2 : kotlin.jvm.functions.Function0<android.view.View> {
    override fun invoke(): android.view.View = throw NullPointerException()
}
