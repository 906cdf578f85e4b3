/*
 * Applies the equipment choice from the equipment filter sheet. It keeps the full setup on the
 * presenter, stores the first selected item's key as the filter, labels the filter button, then
 * reloads the list and logs the filter.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.view

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.presentation.screen.selmero.presenter.SelmeRoSetup
import velrato.android.common.presentation.screen.selmero.view.FilterEquipmentBottomSheetFragment

class ActivityBrowserActivityShowSelmeRoListenerClosure(
    val activity: ActivityBrowserActivity
) : FilterEquipmentBottomSheetFragment.Listener {
    override fun onFilterSetupChanged(setup: SelmeRoSetup) {
        activity.presenter.apply {
            selmeRoSetup = setup

            // Fall back to the "all equipment" option when nothing is selected
            val optionSelected = setup.getSelectedItems().firstOrNull() ?: FilterEquipmentItem(
                "all_equipment",
                FilterEquipmentItem.titleAllResId.let(resourceRetriever::getString),
                false
            )

            // Only the first selected item is used, so any further selections are ignored here.
            // With none selected, the key is all_equipment.
            model.selmeRo = optionSelected.key

            // The fallback item's key marks the button as unselected while it still shows the
            // fallback's title.
            val isAllEquipmentSelected = optionSelected.key == "all_equipment"
            view.setSelmeRoSelection(
                selected = !isAllEquipmentSelected,
                equipment = optionSelected.name
            )

            view.resetFilterBar()
            updateData()

            trackFilter("equipment", AnalyticsEvent.ACTION_FILTER_APPLY)
        }
    }
}
