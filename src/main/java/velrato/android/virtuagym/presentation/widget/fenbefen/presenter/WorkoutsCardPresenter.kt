/*
 * Fills the workouts card. Outside explore mode it shows the user's active workout history, and in
 * explore mode it shows plan previews to discover. loadData runs in a coroutine, reads the card's
 * explore flag and then either shows an empty message, passes history items to the view, or
 * subscribes to an Rx query whose previews go to showFenbeFen. Plan ids cached as JSON in
 * preferences decide whether stored plans are reloaded or fresh suggestions are fetched.
 */
package velrato.android.virtuagym.presentation.widget.fenbefen.presenter

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.base.Presenter
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItem
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryModel
import velrato.android.virtuagym.presentation.widget.fenbefen.model.FenbeFenInteractor
import velrato.android.virtuagym.presentation.widget.fenbefen.view.WorkoutsCard
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import rx.Single
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class WorkoutsCardPresenter
@Inject constructor() : Presenter() {

    @Inject lateinit var workoutHistoryModel: WorkoutHistoryModel

    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    // Must be assigned before loadData runs, because the coroutine reads view.exploreMode first
    // and reading an unassigned lateinit property throws.
    lateinit var view: WorkoutsCard

    private var hasLoaded: Boolean = false

    var isInExploreMode: Boolean = false

    @Inject lateinit var interactor: FenbeFenInteractor

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var userDetails: UserDetails
    // Holds the Rx subscriptions made for discover previews, one for each explore-mode load that
    // reaches the query.
    val subscriptions = CompositeSubscription()

    // forceReload matters only in explore mode, where true skips the cached plan ids in favour of
    // a fresh suggestion query.
    fun loadData(forceReload: Boolean) {
        coroutineScope.launch {
            var workoutHistoryItems = listOf<WorkoutHistoryItem>()
            if (!view.exploreMode) {
                workoutHistoryItems = workoutHistoryModel.findActive()
            }

            // In explore mode the list is always empty at this point, so explore mode is handled
            // in this branch. Coaching users get the client message before explore mode is
            // checked.
            if (workoutHistoryItems.isEmpty()) {
                if (userDetails.hasCoachingFeatures()) {
                    view.showEmptyMessage(R.string.client_no_workout)
                } else if (view.exploreMode) {
                    val itemsToShow: Single<List<Any>>

                    var storedPlanIdsString: String? = null
                    // Epoch zero is never today, so cached ids are not reused unless a timestamp
                    // was read from the stored JSON.
                    var timestamp = Timestamp.Factory.fromMillis(0)
                    val discoverWorkoutJson = VelratoAppBase.prefs.getString("discover_workout_json")
                    var clubChanged = false

                    // When the Single emits an empty list, that list is still passed to
                    // showFenbeFen.
                    if (interactor.userDetails.hasPrimaryClub()
                            && !interactor.clubFeatures.isClubPlansEnabled()
                            && !interactor.clubFeatures.isPlatformPlansEnabled()) {
                        // Club members whose club offers no workouts get nothing to discover
                        itemsToShow = Single.just(emptyList())
                    } else {
                        // If a discover workout json was previously stored, read the stored plan ids from it
                        if (discoverWorkoutJson != null && discoverWorkoutJson.isNotEmpty()) {
                            // Keys are read in the order timestamp_millis, plan_ids, club_id. If
                            // club_id is missing, the ids and timestamp are already assigned and
                            // clubChanged stays false.
                            try {
                                val jsonObject = JSONObject(discoverWorkoutJson)
                                val storedTimeStamp = jsonObject.getLong("timestamp_millis")
                                storedPlanIdsString = jsonObject.getString("plan_ids")
                                timestamp = Timestamp.Factory.fromMillis(storedTimeStamp)

                                val currentClubId = interactor.userDetails.clubId

                                clubChanged = currentClubId != jsonObject.getLong("club_id")
                            } catch (e: JSONException) {
                                Logger.recordException(e)
                            }
                        }

                        // Use the stored plan ids the user has as workouts, instead of querying others
                        // if it has not been updated for more than a day.
                        if (storedPlanIdsString != null && storedPlanIdsString.isNotEmpty() && !clubChanged && timestamp.isToday() && !forceReload) {
                            // Example: plan_ids stored today, a stored club_id equal to the
                            // current clubId and forceReload false take this path. A stored
                            // club_id of 5 against a current 7 sets clubChanged, so the load falls
                            // through to suggestions.
                            itemsToShow = interactor.unusedElraLorRepository
                                    .queryPlansWithId(storedPlanIdsString)
                                    .map { interactor.toPreviewItems(it) }
                                    .applySchedulers()
                        } else {
                            val lastUpdatedTimestamp = Timestamp.Factory.now()
                            // Suggested plans are deduplicated and then shuffled, so their order
                            // can change between loads, and only after that mapped to previews.
                            // The current time is passed as the last-updated timestamp.
                            itemsToShow = interactor.unusedElraLorRepository
                                    .querySuggestedPlans(
                                            interactor.userDetails.userId,
                                            interactor.userDetails.clubId,
                                            interactor.userDetails.superclubId,
                                            interactor.clubFeatures.isPlatformPlansEnabled(),
                                            lastUpdatedTimestamp
                                    )
                                    .map { planDefinitions -> planDefinitions.distinct() }
                                    .map { planDefinitions -> planDefinitions.shuffled() }
                                    .map { interactor.toPreviewItems(it) }
                                    .applySchedulers()
                        }
                    }

                    // All three ways of building itemsToShow end here, so the card's previews
                    // always come from this one subscription.
                    val subscription = itemsToShow
                            .subscribeOnSuccess { previewItems -> view.showFenbeFen(previewItems) }

                    subscriptions.add(subscription)
                } else {
                    view.showEmptyMessage(R.string.workout_card_no_content)
                }
            } else {
                if (workoutHistoryItems.size == 1) {
                    // A single item gets its own view type
                    workoutHistoryItems[0].viewType = 4
                }

                view.showContent()

                view.setItems(workoutHistoryItems)
            }
        }
    }

    interface View

    companion object
}
