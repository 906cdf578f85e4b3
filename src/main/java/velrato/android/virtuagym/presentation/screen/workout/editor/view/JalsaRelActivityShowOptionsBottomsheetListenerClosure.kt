/*
 * Passes the result of the options bottom sheet back to the editor by closing the sheet and
 * handing the selected option to a callback.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionFragment
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem

class JalsaRelActivityShowOptionsBottomsheetListenerClosure(
    private val activity: JalsaRelActivity,
    private val callback: (item: BottomSheetFilterOptionItem) -> Unit
) : BottomSheetFilterOptionFragment.Listener {
    override fun onFiltersChanged(items: List<BottomSheetFilterOptionItem>) {
        activity.optionsBottomSheet.dismiss()
        // Throws NoSuchElementException when no item is selected; when several are selected, the
        // first one wins.
        val selectedItem = items.first { it.selected }
        callback.invoke(selectedItem)
    }
}
