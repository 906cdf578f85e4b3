/*
 * Drives the explore search screen: typed text either runs a search or shows the recent searches,
 * and a tapped result opens a detail screen that depends on its type. Results reach the screen
 * through a LiveData observed with the view as lifecycle owner, so view must be assigned before
 * observeResults, onResume or any handler runs. The text last passed in is kept in query and
 * reused for the empty state. Results coming back from the activity detail and activity browser
 * screens are handed to closure classes run in coroutineScope. updateResults, reloadDiaryData and
 * handleDiaryModified end in opening training details or the diary, and then the search screen
 * finishes.
 */
package velrato.android.virtuagym.presentation.screen.search.presenter

import android.app.Activity
import android.content.Intent
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.data.activity.DiaryModifiedActivitiesData
import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.data.activity.TrainingDetailsDisplayState
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.awaitSingle
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.ui.activity.domain.model.activity.ActivityEditableDataSaveInteractor
import velrato.android.ui.activity.presentation.screen.activity.browser.ActivityBrowserResultSimpleHelper
import velrato.android.virtuagym.domain.api.challenge.ChallengeRequester
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterModel
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchInteractor
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListHeaderItem
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListResultItem
import velrato.android.virtuagym.presentation.screen.search.model.RecentSearchInteractor
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchActivity
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchActivityShowBecomeProListenerClosure
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

/**
 * Collaborators are field-injected after construction, so none of them can be used inside the
 * constructor.
 */
class ExploreSearchPresenter @Inject constructor() : ScreenPresenter() {
    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var searchInteractor: ExploreSearchInteractor

    @Inject
    lateinit var recentSearchInteractor: RecentSearchInteractor

    @Inject
    lateinit var challengeRequester: ChallengeRequester

    @Inject
    lateinit var activityEditableDataSaveInteractor: ActivityEditableDataSaveInteractor

    @Inject
    lateinit var activityDefinitionRepository: ActivityDefinitionRepository

    @Inject
    lateinit var elraLorRepository: ElraLorRepository

    @Inject
    lateinit var activityBrowserResultSimpleHelper: ActivityBrowserResultSimpleHelper

    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException, and
     * every handler below reads it.
     */
    lateinit var view: ExploreSearchActivity

    /**
     * Holds the last text given to onSearchTextChanged, including null or blank text, so the empty
     * state shown for no recent searches echoes what was typed.
     */
    var query: String? = null

    val subscriptions = CompositeSubscription()

    interface View

    /**
     * Each call also tracks one screen view, so every resume counts as another view of the screen.
     */
    fun observeResults() {
        searchInteractor.resultLiveData.observe(view, ExploreSearchResultHandler(this))
        analyticsInteractor.trackScreenView(AnalyticsScreen.EXPLORE_SEARCH)
    }

    fun onSearchTextChanged(query: String?) {
        coroutineScope.launch {
            // Stored inside the launched block, so the field changes when the coroutine runs
            // rather than at call time.
            this@ExploreSearchPresenter.query = query
            // Only non-null text that has a non-whitespace character is searched. For example,
            // null, "" and "   " all fall through to the recent-searches list.
            if (query?.isBlank() == false) {
                searchInteractor.search(query)
            } else {
                loadRecentSearches()
            }
        }
    }

    private fun loadRecentSearches() {
        // Starts a second coroutine of its own, so the launching block in onSearchTextChanged does
        // not wait for the list to load.
        coroutineScope.launch {
            val recentSearches = recentSearchInteractor.getListItems()
            // Without recent searches the empty state for the (blank) query shows instead.
            if (recentSearches.isNotEmpty()) view.setItems(recentSearches) else view.showEmptyState(query)
        }
    }

    fun onSearchResultItemClicked(item: ExploreSearchListResultItem) {
        // The click is tracked with the item's content type before anything else, so it counts
        // even when no screen opens afterwards.
        AnalyticsParameterBuilder().apply {
            addParameter(AnalyticsParameterEvent.CONTENT_TYPE, item.itemType.analyticsEventType)
            analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_EXPLORE_SEARCH_ITEM_CLICK, this)
        }
        view.hideKeyboard()
        coroutineScope.launch {
            // The item is stored as recent before the type-specific checks, so it stays in the
            // recent list even if it later turns out not to open.
            recentSearchInteractor.addOrUpdate(item)
            when (item.itemType) {
                ExploreSearchListResultItem.ResultType.ACTIVITY -> goToActivityDetail(item)
                // Both class types open the current club schedule filtered to the single activity
                // id in tertiaryId. That id must be non-null here.
                ExploreSearchListResultItem.ResultType.FIXED_SCHEDULE_CLASS,
                ExploreSearchListResultItem.ResultType.FLEXIBLE_SCHEDULE_CLASS -> {
                    val scheduleFilterModel = ScheduleFilterModel()
                    scheduleFilterModel.activityIds = listOf(item.tertiaryId!!)
                    navigator.openCurrentClubSchedule(scheduleFilterModel)
                }
                ExploreSearchListResultItem.ResultType.WORKOUT -> goToWorkoutDetail(item)
                ExploreSearchListResultItem.ResultType.CHALLENGE -> goToChallengeDetail(item)
                ExploreSearchListResultItem.ResultType.VIDEO_WORKOUT_CLUB ->
                    goToVideoWorkoutDetail(
                        item,
                        VideoWorkoutContentType.CLUB_VIDEO
                    )
                ExploreSearchListResultItem.ResultType.VIDEO_WORKOUT_VOD ->
                    goToVideoWorkoutDetail(
                        item,
                        VideoWorkoutContentType.VOD_VIDEO
                    )
            }
        }
    }

    fun onActivityDetailResult(resultCode: Int, data: Intent?) {
        // A cancelled screen or missing data does nothing. The cast below needs the extra to hold
        // an ActivityEditableData.
        if (data != null && resultCode == Activity.RESULT_OK) {
            val editableData =
                data.getSerializableExtra("extra_editable_data") as ActivityEditableData
            // With no timestamp in the flow config, the activity is treated as added now.
            val timestamp = editableData.flowConfig.timestamp ?: Timestamp.now()
            // Saved on that day; the closure then opens the day with the one added activity.
            coroutineScope.launch(block = ExploreSearchPresenterOnActivityDetailResultClosure(this, editableData, timestamp))
        }
    }

    fun onActivityBrowserResult(resultCode: Int, data: Intent?) {
        // The result code and data go on unchecked, so the closure decides how to handle a cancel
        // or a null intent.
        coroutineScope.launch(block = ExploreSearchPresenterOnActivityBrowserResultClosure(this, resultCode, data))
    }

    /** The day of the added activities opens with their count (see openDayDetails). */
    fun updateResults(timestamp: Timestamp, activityCount: Int) {
        openDayDetails(timestamp, activityCount)
    }

    /**
     * A diary change made on a detail screen for today: training details open on that plan
     * instance.
     */
    fun reloadDiaryData(timestamp: Timestamp, diaryViewType: Int, planInstanceLocalId: Long, planInstanceRemoteId: Long) {
        // The local plan instance id becomes planDisplayId and the remote one becomes
        // pagerDisplayId, while calendarEntryId keeps its default of 0.
        openTrainingDetails(timestamp, diaryViewType, planInstanceLocalId, planInstanceRemoteId)
    }

    /** Any other diary change opens the diary on the changed day. */
    fun handleDiaryModified(diaryModifiedActivitiesData: DiaryModifiedActivitiesData?) {
        goToDiary(diaryModifiedActivitiesData)
    }

    /**
     * Back on the screen: results are observed again (the one observer of the last visit is
     * replaced) and the screen view is tracked.
     */
    fun onResume() {
        searchInteractor.resultLiveData.removeObservers(view)
        observeResults()
    }

    fun onCleanRecentClicked() {
        coroutineScope.launch {
            recentSearchInteractor.clearAllRecentSearches()
            // Passes null rather than query, since the cleared list has nothing to do with the
            // typed text.
            view.showEmptyState(null)
        }
    }

    private suspend fun goToWorkoutDetail(item: ExploreSearchListResultItem) {
        // Expandable workouts are gated for non-pro users before anything else: the dialog shows
        // and navigation stops.
        if (item.expandable && !userDetails.isPro) {
            view.becomeProController.showBecomeProDialog(BecomeProController.BecomeProMessageType.WORKOUT_VIEW, ExploreSearchActivityShowBecomeProListenerClosure(view))
            return
        }
        // A result without a secondaryId silently opens nothing.
        val workoutId = item.secondaryId ?: return
        // A recent entry may point to a workout removed since it was stored, so it is looked up by
        // local id and opens only if it is found and not flagged deleted. For example, a recent
        // workout whose record now has deleted = true does nothing on tap. Fresh search results
        // open directly.
        val shouldOpenWorkout = if (item.headerType == ExploreSearchListHeaderItem.HeaderType.RECENT) {
            val elraLor = elraLorRepository.findByLocalId(workoutId).awaitSingle()
            elraLor != null && !elraLor.deleted
        } else {
            true
        }

        if (shouldOpenWorkout) {
            navigator.openWorkoutDetail(workoutId, Timestamp.now(), null)
        }
    }

    private suspend fun goToActivityDetail(item: ExploreSearchListResultItem) {
        // The remote activity id comes from tertiaryId. A recent entry opens only if its
        // definition still exists, is addable and is not read-only.
        item.tertiaryId?.let { activityId ->
            val isActivityAddable = if (item.headerType == ExploreSearchListHeaderItem.HeaderType.RECENT) {
                val activity = activityDefinitionRepository.findByRemoteId(activityId).awaitSingle()
                activity != null && activity.isAddable && !activity.readOnly
            } else {
                true
            }
            if (isActivityAddable) {
                // The detail opens in compact, interactive mode for the current time.
                val activityFlowConfig = ActivityFlowConfig.Builder().apply {
                    timestamp = Timestamp.now()
                    isCompact = true
                    isInteractive = true
                }.build()

                navigator.openActivityDetailByRemoteId(activityId, activityFlowConfig)
            }
        }
    }

    private suspend fun goToChallengeDetail(item: ExploreSearchListResultItem) {
        // A missing id returns without a network call or navigation.
        val challengeId = item.tertiaryId?.toLong() ?: return

        // Any failure while fetching or opening the challenge is swallowed, so the tap simply
        // leaves the search screen as it is.
        try {
            val challenge = challengeRequester.getById(userDetails.userId, challengeId, userDetails.clubId)
            navigator.openChallengeDetail(challenge, false)
        } catch (exception: Throwable) {
            // Do nothing on exception
        }
    }

    private fun goToVideoWorkoutDetail(item: ExploreSearchListResultItem, contentType: VideoWorkoutContentType) {
        // The video plays at once and is dated now. Both video result types need a non-null
        // tertiaryId.
        val config = VideoWorkoutDetailActivity.Config(
            videoId = item.tertiaryId!!,
            contentType = contentType,
            autoPlay = true,
            timestamp = Timestamp.now()
        )
        navigator.videoWorkoutNavigator.openDetail(config)
    }

    /**
     * calendarEntryId is the activity count from updateResults. Today's entries open training
     * details in DAY view mode. Other days open the diary on that day with the count as
     * amountOfActivities. For example, yesterday with a count of 2 opens the diary on yesterday
     * with 2.
     */
    private fun openDayDetails(timestamp: Timestamp, calendarEntryId: Int) {
        if (timestamp.isToday) {
            openTrainingDetails(timestamp, DiaryViewType.DAY, calendarEntryId = calendarEntryId)
        } else {
            goToDiary(
                DiaryModifiedActivitiesData(
                    timestamp = timestamp,
                    diaryViewType = DiaryViewType.DAY,
                    amountOfActivities = calendarEntryId
                )
            )
        }
    }

    private fun openTrainingDetails(
        timestamp: Timestamp,
        viewMode: Int,
        planDisplayId: Long? = null,
        pagerDisplayId: Long? = null,
        calendarEntryId: Int = 0
    ) {
        // Only the PLAN view mode maps to the PLAN display state, and every other value maps to
        // SINGLE.
        val displayState =
            if (viewMode == DiaryViewType.PLAN) TrainingDetailsDisplayState.PLAN else TrainingDetailsDisplayState.SINGLE
        navigator.openTrainingDetailsForPlan(timestamp, displayState, planDisplayId, pagerDisplayId, calendarEntryId)
        // The search screen closes after navigating, so going back skips it.
        view.finish()
    }

    private fun goToDiary(diaryModifiedActivitiesData: DiaryModifiedActivitiesData?) {
        // With null data the diary opens with a null timestamp and null data, and the view still
        // finishes.
        navigator.openDiary(diaryModifiedActivitiesData?.timestamp, diaryModifiedActivitiesData)
        view.finish()
    }
}
