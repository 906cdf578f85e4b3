/*
 * Forwards a confirmation sheet click to the fragment's listener. Mode 0 reports positive, any
 * other mode negative; with no listener nothing happens.
 */
package app.confirmation.sheet

import android.view.View
import velrato.android.common.presentation.widget.bottomsheet.BottomSheetConfirmationFragment

class ConfirmationSheetClickAction(val fragment: BottomSheetConfirmationFragment, val mode: Int)
    : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (mode) {
            0 -> fragment.listener?.onPositiveButtonClicked()
            else -> fragment.listener?.onNegativeButtonClicked()
        }
    }
}
