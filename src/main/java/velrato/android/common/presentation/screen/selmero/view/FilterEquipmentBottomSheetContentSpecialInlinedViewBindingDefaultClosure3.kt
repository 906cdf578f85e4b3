/*
 * Calling this function object always throws NullPointerException and never returns.
 */
package velrato.android.common.presentation.screen.selmero.view

class FilterEquipmentBottomSheetContentSpecialInlinedViewBindingDefaultClosure3 : () -> Any? {
    override fun invoke(): Any? = throw NullPointerException()
}
