/*
 * Opens the workout browser filter bottom sheet chosen by filterType, then reports the tap through
 * trackFilterChange. List-style filters pass showOptionsFilter a title, a selection mode, the
 * presenter's option list and a WorkoutFilterHandler bound to the presenter. The equipment filter
 * instead sets up and shows the activity's selmeRoSheet. Every branch casts the presenter's view
 * to WorkoutOverviewActivity, so another view type throws there.
 */
package app.workout.overview

import android.view.View
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionAdapter
import velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter.WorkoutFilterHandler
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivityShowSelmeRoListenerClosure
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Opens a filter bottom sheet; filter type 0 = goal, 1 = used before, 2 = creator,
 * 3 = equipment, 4 = level, anything else = duration.
 */
class WorkoutOverviewFilterClickListener(val activity: WorkoutOverviewActivity, val filterType: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (filterType) {
            0 -> {
                // Handler codes 1, 2, 3, 4 and 5 go to goal, used, creator, level and duration in
                // turn. The equipment branch creates no handler.
                with(activity.presenter) {
                    (this.view as WorkoutOverviewActivity).showOptionsFilter(R.string.filter_goal, BottomSheetFilterOptionAdapter.SelectionType.MULTIPLE, goalOptions, WorkoutFilterHandler(this, 1))
                    trackFilterChange("goal", AnalyticsEvent.ACTION_FILTER_TAP)
                }
            }

            // The used-before and creator filters share the generic R.string.filter title and
            // allow one choice.
            1 -> {
                with(activity.presenter) {
                    (this.view as WorkoutOverviewActivity).showOptionsFilter(R.string.filter, BottomSheetFilterOptionAdapter.SelectionType.SINGLE, previouslyPlannedOptions, WorkoutFilterHandler(this, 2))
                    trackFilterChange("used", AnalyticsEvent.ACTION_FILTER_TAP)
                }
            }

            2 -> {
                with(activity.presenter) {
                    (this.view as WorkoutOverviewActivity).showOptionsFilter(R.string.filter, BottomSheetFilterOptionAdapter.SelectionType.SINGLE, creatorOptions, WorkoutFilterHandler(this, 3))
                    trackFilterChange("creator", AnalyticsEvent.ACTION_FILTER_TAP)
                }
            }

            3 -> {
                with(activity.presenter) {
                    // Equipment skips showOptionsFilter. The sheet gets selmeRoSetup, a listener
                    // closure over the activity and null as its third argument. It is then shown
                    // in the binding's screenContainer.
                    val overviewActivity = this.view as WorkoutOverviewActivity
                    val equipmentList = selmeRoSetup
                    val showSelmeRoListener = WorkoutOverviewActivityShowSelmeRoListenerClosure(overviewActivity)
                    overviewActivity.selmeRoSheet.setup(equipmentList, showSelmeRoListener, null)
                    overviewActivity.selmeRoSheet.showBottomSheetFragment(overviewActivity.binding.screenContainer)
                    trackFilterChange("equipment", AnalyticsEvent.ACTION_FILTER_TAP)
                }
            }

            4 -> {
                with(activity.presenter) {

                    (this.view as WorkoutOverviewActivity).showOptionsFilter(R.string.filter_level, BottomSheetFilterOptionAdapter.SelectionType.MULTIPLE, levelOptions, WorkoutFilterHandler(this, 4))
                    trackFilterChange("level", AnalyticsEvent.ACTION_FILTER_TAP)
                }
            }

            else -> {
                with(activity.presenter) {
                    // Duration options are wrapped, so only each one's filterOption reaches the
                    // sheet, in the presenter's order.
                    val durationFilterOption = durationOptions.map { it.filterOption }
                    (this.view as WorkoutOverviewActivity).showOptionsFilter(R.string.filter_duration, BottomSheetFilterOptionAdapter.SelectionType.SINGLE, durationFilterOption, WorkoutFilterHandler(this, 5))
                    trackFilterChange("duration", AnalyticsEvent.ACTION_FILTER_TAP)
                }
            }
        }
    }
}
