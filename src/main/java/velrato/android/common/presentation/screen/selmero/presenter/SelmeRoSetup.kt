/*
 * Groups a selection mode, an option list and a positive button label; @JvmOverloads lets Java
 * callers omit the label, which defaults to show_results.
 */
package velrato.android.common.presentation.screen.selmero.presenter

import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.virtuagym.pro.huxsport.R

data class SelmeRoSetup @JvmOverloads constructor(
    val selectionType: SelectionType,
    var options: List<FilterEquipmentItem>,
    val positiveButtonResId: Int = R.string.show_results
) {
    /**
     * Returns a new list of flagged items in their original order, empty when none is selected.
     */
    fun getSelectedItems(): ArrayList<FilterEquipmentItem> = options.filterTo(ArrayList()) { it.isSelected }

    enum class SelectionType {
        SINGLE,
        MULTIPLE
    }
}
