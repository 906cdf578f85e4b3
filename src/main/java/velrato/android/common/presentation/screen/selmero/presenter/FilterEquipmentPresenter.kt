/*
 * Drives an equipment filter sheet by flipping isSelected on the shared filterOptions items,
 * asking the view to redraw, and relabelling the top action. All three lateinit fields must be
 * assigned before any method runs, or the first read throws. Confirming copies filterOptions into
 * setup, notifies the view's optional listener, then dismisses the view.
 */
package velrato.android.common.presentation.screen.selmero.presenter

import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.screen.selmero.view.FilterEquipmentBottomSheetFragment
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class FilterEquipmentPresenter @Inject constructor(): Presenter() {
    interface View

    lateinit var view: FilterEquipmentBottomSheetFragment
    lateinit var setup: SelmeRoSetup
    lateinit var filterOptions: List<FilterEquipmentItem>


    fun deselectAll() {
        filterOptions.forEach {
            it.isSelected = false
        }
        view.refreshAdapter()
        updateSelectAllButton()
    }

    /**
     * setup.options is assigned before the listener call so the callback reads the current list; a
     * null listener skips notification, but the sheet still closes.
     */
    fun confirmSelection() {
        setup.options = filterOptions
        view.listener?.onFilterSetupChanged(setup)
        view.dismissAllowingStateLoss()
    }

    fun onSaveClicked() = confirmSelection()

    /**
     * SINGLE mode always offers clear. MULTIPLE offers deselect all if any item is flagged, else
     * select all; with one of three flagged it shows deselect all. On an empty list the select-all
     * action leaves the label on select all.
     */
    fun updateSelectAllButton() {
        if (setup.selectionType == SelmeRoSetup.SelectionType.SINGLE) {
            view.showTopAction(R.string.clear) { deselectAll() }
        } else if (filterOptions.any { it.isSelected }) {
            view.showTopAction(R.string.deselect_all) { deselectAll() }
        } else {
            view.showTopAction(R.string.select_all) {
                filterOptions.forEach {
                    it.isSelected = true
                }
                view.refreshAdapter()
                updateSelectAllButton()
            }
        }
    }
}
