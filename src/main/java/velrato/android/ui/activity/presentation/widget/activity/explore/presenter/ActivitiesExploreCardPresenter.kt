/*
 * Loads the explore card's activities in a coroutine and passes them to the card's adapter. The
 * card must assign itself to view before loadData runs, because the load reads the card's
 * adlExploreCard flag and fills its adapter. Each load keeps the list in exploreItems and saves
 * the current time in seconds under a preference key, which the card checks to decide whether to
 * reload.
 */
package velrato.android.ui.activity.presentation.widget.activity.explore.presenter

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.base.Presenter
import velrato.android.ui.activity.presentation.widget.activity.explore.model.ActivitiesExploreItemInteractor
import velrato.android.ui.activity.presentation.widget.activity.explore.view.ActivitiesExploreCard
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.virtuagym.presentation.navigation.Navigator
import javax.inject.Inject
import kotlinx.coroutines.launch

class ActivitiesExploreCardPresenter @Inject constructor() : Presenter() {
    lateinit var view: ActivitiesExploreCard
    /**
     * Stays null until the first load finishes, and the card keeps reloading while it is null.
     */
    var exploreItems: List<ActivityListItem>? = null
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var activitiesExploreItemInteractor: ActivitiesExploreItemInteractor
    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    fun loadData() {
        coroutineScope.launch {
            val adlExploreCard = view.adlExploreCard
            // The fetch depends on the card's adlExploreCard flag, so the same presenter can
            // return a different list for the suggestions title.
            exploreItems = activitiesExploreItemInteractor.getActivities(adlExploreCard)
            VelratoAppBase.prefs.putLong2(Timestamp.Factory.now().toSeconds(), "timestamp_activities_explore_loaded")
            val listItems: List<ActivityListItem> = exploreItems!!
            view.adapter.setItems(listItems.toList())
        }
    }

    companion object

    interface View {
    }
}
