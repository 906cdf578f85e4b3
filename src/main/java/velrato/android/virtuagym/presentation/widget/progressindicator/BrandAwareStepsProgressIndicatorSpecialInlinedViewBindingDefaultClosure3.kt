/*
 * A no-argument function object; every call throws NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.progressindicator

class BrandAwareStepsProgressIndicatorSpecialInlinedViewBindingDefaultClosure3 : () -> Any? {
    override fun invoke(): Any? = throw NullPointerException()
}
