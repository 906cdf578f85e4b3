/*
 * A no-argument function object; every call throws NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.outlinedimagebutton

class SelectableOutlinedImageButtonSpecialInlinedViewBindingDefaultClosure : () -> Any? {
    override fun invoke(): Any? = throw NullPointerException()
}
