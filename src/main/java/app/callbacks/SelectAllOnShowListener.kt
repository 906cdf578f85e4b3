/*
 * When the bottom sheet shows, moves the fragment's positive button above the sheet, labels it
 * from textResId and makes it visible. Its taps are routed through a LambdaDispatcher built with
 * action code 28.
 */
package app.callbacks

import android.content.DialogInterface
import app.ui.dispatch.LambdaDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialog
import velrato.android.common.extensions.addButtonAboveSheet
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.screen.selmero.view.FilterEquipmentBottomSheetFragment

class SelectAllOnShowListener(
    private val fragment: FilterEquipmentBottomSheetFragment,
    private val textResId: Int
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // The cast requires the dialog to be a BottomSheetDialog; any other dialog throws a
        // ClassCastException.
        with(dialog as BottomSheetDialog) {
            addButtonAboveSheet(fragment.positiveButton)
            fragment.positiveButton.text = fragment.resources.getString(textResId)
            fragment.positiveButton.setOnClick { LambdaDispatcher(fragment, 28).invoke(it) }
            fragment.positiveButton.setVisible()
        }
    }
}
