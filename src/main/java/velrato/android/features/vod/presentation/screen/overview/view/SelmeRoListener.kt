/*
 * Applies an equipment filter picked in a bottom sheet to the overview activity's presenter. If
 * every option is ticked, it clears them all, then stores the setup on the presenter. It copies
 * the selected option keys into the presenter's filter, reloads the data and logs a filter-apply
 * event. The presenter's filter must be non-null before a change arrives.
 */
package velrato.android.features.vod.presentation.screen.overview.view

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.presentation.screen.selmero.presenter.SelmeRoSetup
import velrato.android.common.presentation.screen.selmero.view.FilterEquipmentBottomSheetFragment

internal class SelmeRoListener(
    val activity: VideoWorkoutOverviewActivity
) : FilterEquipmentBottomSheetFragment.Listener {

    override fun onFilterSetupChanged(setup: SelmeRoSetup) {
        val presenter = activity.presenter
        val options = setup.options
        // Having every option selected is the same as no equipment filter.
        if (options.all { it.isSelected }) {
            options.forEach { equipment -> equipment.isSelected = false }
        }

        // The setup is stored after the clearing step, so when every option was ticked the
        // presenter keeps the cleared, unfiltered state.
        presenter.selmeRoSetup = setup

        val selectedEquipment = setup.getSelectedItems()
        val equipmentKeys = selectedEquipment.map { equipment -> equipment.key }

        presenter.filter!!.equipmentKeys = equipmentKeys
        presenter.reloadData()

        presenter.trackFilterEvent(
            "equipment",
            AnalyticsEvent.ACTION_FILTER_APPLY
        )
    }
}
