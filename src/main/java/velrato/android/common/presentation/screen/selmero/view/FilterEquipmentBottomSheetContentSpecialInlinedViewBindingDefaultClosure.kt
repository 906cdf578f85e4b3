/*
 * A function object that throws NullPointerException every time it is invoked.
 */
package velrato.android.common.presentation.screen.selmero.view

class FilterEquipmentBottomSheetContentSpecialInlinedViewBindingDefaultClosure : () -> Any? {
    override fun invoke(): Any? = throw NullPointerException()
}
