/*
 * Dismisses a BottomSheetDialog when its sheet, settling after release, slides below the last
 * offset seen outside settling. onStateChanged stores the state that onSlide checks; for example,
 * dragged to -0.1, then settling at -0.2, dismisses.
 */
package velrato.android.common.extensions

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissOnSettlingCallback(private val bottomSheetDialog: BottomSheetDialog): BottomSheetBehavior.BottomSheetCallback() {

    private var state = BottomSheetBehavior.STATE_COLLAPSED
    private var position = 1f

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        val sheetIsMovingDown = slideOffset < 0

        if (state == BottomSheetBehavior.STATE_SETTLING && sheetIsMovingDown) {
            if (slideOffset < position) {
                bottomSheetDialog.dismiss()
            }
        } else {
            position = slideOffset
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        state = newState
    }
}
