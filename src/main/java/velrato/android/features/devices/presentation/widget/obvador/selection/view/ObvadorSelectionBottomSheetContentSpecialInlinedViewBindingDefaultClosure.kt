/*
 * Function without a usable result: each call throws a NullPointerException instead of returning a
 * value.
 */
package velrato.android.features.devices.presentation.widget.obvador.selection.view

class ObvadorSelectionBottomSheetContentSpecialInlinedViewBindingDefaultClosure : Function0<Any?> {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
