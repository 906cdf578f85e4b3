/*
 * Opens a bottom sheet dialog fully expanded as soon as it is shown and keeps it from stopping in
 * a collapsed state. onShow picks one of three private handlers by the variant given at
 * construction, and all three do the same work. Each one takes the dialog's sheet container, gets
 * its BottomSheetBehavior and sets it up from the container's measured height.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.filter

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import velrato.android.virtuagym.pro.huxsport.R

class BottomSheetShowListener(
    val variant: Int,
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // Any variant other than 0 or 1 takes the third handler, so every value configures the
        // sheet.
        when (variant) {
            0 -> onShow0(di)
            1 -> onShow1(di)
            else -> onShow2(di)
        }
    }

    private fun onShow0(di: DialogInterface?) {
        // Configure the sheet's behavior from its measured height once shown
        val dialog = di as BottomSheetDialog
        // The dialog must be a BottomSheetDialog holding the Material sheet container, and a null
        // dialog or a missing container throws.
        val sheetContainer = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        BottomSheetBehavior.from(sheetContainer).apply {
            // skipCollapsed lets a hide go straight to hidden. A peek height equal to the full
            // measured height means even a collapsed sheet would show all of its content.
            skipCollapsed = true
            peekHeight = sheetContainer.measuredHeight
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Same configuration as onShow0, reached for variant 1.
     */
    private fun onShow1(di: DialogInterface?) {
        // Configure the sheet's behavior from its measured height once shown
        val dialog = di as BottomSheetDialog
        val sheetContainer = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        BottomSheetBehavior.from(sheetContainer).apply {
            skipCollapsed = true
            peekHeight = sheetContainer.measuredHeight
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Reached for variant 2 and for every other value that is not 0 or 1.
     */
    private fun onShow2(di: DialogInterface?) {
        // Configure the sheet's behavior from its measured height once shown
        val dialog = di as BottomSheetDialog
        val sheetContainer = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        BottomSheetBehavior.from(sheetContainer).apply {
            skipCollapsed = true
            peekHeight = sheetContainer.measuredHeight
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
