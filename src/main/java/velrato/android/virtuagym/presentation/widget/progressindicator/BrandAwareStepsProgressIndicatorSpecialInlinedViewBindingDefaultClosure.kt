/*
 * A no-argument function object; every call throws NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.progressindicator

class BrandAwareStepsProgressIndicatorSpecialInlinedViewBindingDefaultClosure : () -> Any? {
    override fun invoke(): Any? = throw NullPointerException()
}
