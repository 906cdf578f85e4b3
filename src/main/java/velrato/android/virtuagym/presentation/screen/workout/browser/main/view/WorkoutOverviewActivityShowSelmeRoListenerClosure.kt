/*
 * Applies an equipment choice from the bottom sheet to the activity's presenter: a fully selected
 * option set is cleared, then the setup and included equipment are stored, data reloads and the
 * change is tracked.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.view

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.presentation.screen.selmero.presenter.SelmeRoSetup
import velrato.android.common.presentation.screen.selmero.view.FilterEquipmentBottomSheetFragment

class WorkoutOverviewActivityShowSelmeRoListenerClosure(val activity: WorkoutOverviewActivity) : FilterEquipmentBottomSheetFragment.Listener {

    override fun onFilterSetupChanged(setup: SelmeRoSetup) {
        activity.presenter.apply {
            if (setup.options.all { it.isSelected }) {
                // if every option is selected, deselect all items
                setup.options.forEach { it.isSelected = false }
            }
            selmeRoSetup = setup
            filter.includeEquipment = setup.getSelectedItems()
            // Runs after both the setup and the equipment filter are assigned, so a reload that
            // reads them sees the new selection.
            reloadData()
            trackFilterChange("equipment", AnalyticsEvent.ACTION_FILTER_APPLY)
        }
    }
}
