/*
 * Handles picks from the home screen's navigation FAB, opening each feature through the
 * presenter's navigators. A pick and a close request both end by closing the FAB. Features get the
 * day selected in the My Plan tab's calendar when that tab is among the navigation presenter's
 * items, and the current time otherwise.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.view

import android.content.Intent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.GpsTrackerActivity
import velrato.android.virtuagym.presentation.screen.home.myplan.view.HomeMyPlanFragment
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationItem
import velrato.android.virtuagym.presentation.widget.navigationfab.NavigationFabItemHolder

class HomeActivityShowNavigationItemsListenerClosure(
    private val activity: HomeActivity
) : NavigationFabItemHolder.Listener {

    override fun onItemSelected(item: NavigationItem) {
        val presenter = activity.presenter
        val view = presenter.view
        // The navigation presenter is a lateinit property and may not be set up yet.
        val navigationPresenter = try {
            view.navigationPresenter
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        // Null when the navigation presenter is not set up or no item holds a My Plan fragment.
        val homeFragment = navigationPresenter?.items?.find { it.contentFragment is HomeMyPlanFragment }
        // With no My Plan tab the features fall back to now.
        val dateForFeatures = homeFragment?.let {
            (it.contentFragment as HomeMyPlanFragment).binding.calendarWidget.selectedDay
        } ?: Timestamp.Factory.now()

        when (item) {
            NavigationItem.SCHEDULE -> {
                val currentDate = Timestamp.Factory.now()
                // The schedule never opens on a past day. A selected day of yesterday is before
                // the start of today, so the schedule opens at the current time. Today or a later
                // day opens as selected.
                if (dateForFeatures.isBefore(currentDate.withTime(0, 0, 0))) {
                    presenter.navigator.openCurrentClubSchedule(null, currentDate)
                } else {
                    presenter.navigator.openCurrentClubSchedule(null, dateForFeatures)
                }
            }
            NavigationItem.WORKOUTS -> presenter.navigator.openWorkoutOverviewForDate(null, dateForFeatures)
            NavigationItem.ACTIVITIES -> {
                // The browser opens with multi-select, preview, filters and search, and adds the
                // picked activities on the selected day.
                val config = ActivityFlowConfig.Builder().apply { timestamp = dateForFeatures }.build()
                presenter.navigator.openActivityBrowser(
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
            NavigationItem.PROGRESS -> {
                presenter.navigator.openProgressOverview(
                    dayToLoad = dateForFeatures
                )
            }
            // Nutrition ignores the selected date and switches to the food app.
            NavigationItem.NUTRITION -> presenter.foodAppNavigator.switchToFoodApp()
            NavigationItem.QR_SCANNER -> {
                presenter.navigator.openQrCapture(dateForFeatures)
            }
            NavigationItem.VIDEO_WORKOUT -> {
                presenter.navigator.openVideoWorkoutOverview(
                    VideoWorkoutOverviewActivity.Config(VideoWorkoutContentType.CLUB_VIDEO, null, dateForFeatures)
                )
            }
            // Cardio tracking takes no date and starts the GPS tracker directly with a
            // push-in-from-right transition.
            NavigationItem.TRACK_CARDIO -> {
                val navigator = presenter.navigator
                navigator.startActivityWithTransition(
                    Intent(
                        navigator.activity,
                        GpsTrackerActivity::class.java
                    ),
                    ActivityTransition.PUSH_IN_FROM_RIGHT
                )
            }
            else -> {}
        }
        // Runs after every pick, including items that fall into the empty else branch.
        presenter.closeNavigationFab()
    }

    /**
     * A close request only closes the FAB and does not navigate.
     */
    override fun onCloseRequested() {
        activity.presenter.closeNavigationFab()
    }
}
