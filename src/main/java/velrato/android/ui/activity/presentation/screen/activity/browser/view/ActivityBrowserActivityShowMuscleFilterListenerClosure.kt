package velrato.android.ui.activity.presentation.screen.activity.browser.view

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.ui.activity.presentation.screen.activity.browser.filter.muscle.view.FilterMuscleGroupBottomSheetFragment

/**
 * Listener for the muscle group filter sheet, tied to the browser activity.
 */
class ActivityBrowserActivityShowMuscleFilterListenerClosure(
    val activity: ActivityBrowserActivity
) : FilterMuscleGroupBottomSheetFragment.Listener {

    /**
     * Applies the muscle group picked in the sheet (null for all muscle groups), shows it on the
     * filter button and reloads the list, like the equipment and level filters.
     */
    override fun setMuscleFilter(muscleGroup: String?, muscleGroupName: String?) {
        activity.presenter.apply {
            model.muscleFilter = muscleGroup
            view.setMuscleFilterSelection(muscleGroupName)
            view.resetFilterBar()
            updateData()

            trackFilter("muscle", AnalyticsEvent.ACTION_FILTER_APPLY)
        }
    }
}
