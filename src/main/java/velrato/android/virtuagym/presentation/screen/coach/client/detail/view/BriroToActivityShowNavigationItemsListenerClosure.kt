/*
 * Opens the screen that matches an item picked from the navigation fab, carrying over the day
 * selected in the planning tab's calendar. The day is read from the pager adapter's first page,
 * and the item is then dispatched to the presenter's navigator. The fab is collapsed through the
 * presenter both after a pick and when closing is requested.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.view

import android.content.Intent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity
import velrato.android.virtuagym.presentation.screen.coach.client.plan.view.CoachClientPlanFragment
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationItem
import velrato.android.virtuagym.presentation.widget.navigationfab.NavigationFabItemHolder

class BriroToActivityShowNavigationItemsListenerClosure(private val activity: BriroToActivity) : NavigationFabItemHolder.Listener {

    override fun onItemSelected(item: NavigationItem) {
        with(activity.presenter) {
            val pickedDate = view.tabAdapter.let { adapter ->
                val planningFragment = adapter.getItem(0) as CoachClientPlanFragment
                // With no day selected in the calendar, the current time is used instead, so every
                // branch below gets a non-null date.
                planningFragment.binding.calendarWidget.selectedDay ?: Timestamp.Factory.now()
            }
            when (item) {
                NavigationItem.WORKOUTS -> navigator.openWorkoutOverviewForDate(null, pickedDate)
                // Inside with, this refers to CLUB_VIDEO, so the overview opens on club videos for
                // the picked date.
                NavigationItem.VIDEO_WORKOUT -> with(VideoWorkoutContentType.CLUB_VIDEO) {
                    navigator.openVideoWorkoutOverview(
                        VideoWorkoutOverviewActivity.Config(this, null, pickedDate),
                    )
                }
                NavigationItem.ACTIVITIES -> {
                    // Builds a compact, interactive activity flow anchored to the picked date; the
                    // browser gets multi-select, preview, filters and search turned on, with
                    // GPS-only and ADL-only filtering turned off.
                    val config = ActivityFlowConfig.Builder().apply {
                        timestamp = pickedDate
                        isCompact = true
                        isInteractive = true
                    }.build()
                    navigator.openActivityBrowser(
                        query = null,
                        enableMultiSelect = true,
                        enablePreview = true,
                        enableFilters = true,
                        showGpsTrackableOnly = false,
                        showOnlyOfTypeAdl = false,
                        enableSearchBar = true,
                        flowConfig = config
                    )
                }
                NavigationItem.PROGRESS -> navigator.openProgressOverview(null)
                NavigationItem.CHALLENGES -> {
                    val intent = Intent(navigator.activity, ChallengeOverviewActivity::class.java)
                    // The cast makes putExtra resolve to the String overload, which stores an
                    // explicit null query.
                    intent.putExtra("extra_prefilled_query", null as String?)
                    intent.putExtra("ENABLE_HISTORY_MODE", false)
                    navigator.startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
                }
                else -> Logger.log("The enum: $item is unknown to the system")
            }
            // Runs for every item, including unknown ones that were only logged, so the fab always
            // collapses after a pick.
            collapseNavigationFab()
        }
    }

    override fun onCloseRequested() {
        activity.presenter.collapseNavigationFab()
    }
}
