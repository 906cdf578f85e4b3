/*
 * Drives the challenge detail screen: it loads one challenge, fills the activity's views with it,
 * decides whether joining is offered, and shows or hides the progress header. getChallengeDetails
 * launches a closure and loadChallengeDetails fetches the challenge; both paths hand the result to
 * onChallengeDetailsLoaded, which does one-time setup on the first load and refreshes progress and
 * the leaderboard preload on every load. Whether the challenge field is initialized is the shared
 * flag that separates the first load from reloads, and trackingType, set on that first load, picks
 * which local changes syncLocalChangesIfExists checks. A successful sync worker run reloads the
 * details, closing the loop.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.presenter

import android.animation.LayoutTransition
import android.content.Intent
import android.content.res.ColorStateList
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import androidx.work.ExistingWorkPolicy
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.observeWorkStates
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionRepository
import velrato.android.features.progress.domain.sync.bodymetric.BodyMetricSyncInteractor
import velrato.android.ui.activity.presentation.screen.activity.browser.ActivityBrowserResultSimpleHelper
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.domain.model.challengeranking.ChallengeLeaderboardRankOption
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.challenge.ChallengeTimeFormatter
import velrato.android.virtuagym.presentation.screen.challenge.detail.model.ChallengeDetailInteractor
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model.ChallengeLeaderboardInteractor
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailLayoutChangeListener
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailBecomeProListener
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import retrofit2.Response
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

/**
 * Most collaborators are field-injected, but view is not injected and must be assigned before any
 * method runs, because every method reads it.
 */
@StabilityInferred(parameters = 0)
class ChallengeDetailPresenter @Inject constructor() : Presenter() {

    /**
     * The presenter itself calls the concrete ChallengeDetailActivity held in view, not this
     * interface.
     */
    interface View {
        fun invalidateOptionsMenu()
    }

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var activityBrowserResultSimpleHelper: ActivityBrowserResultSimpleHelper

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var bodyMetricDefinitionRepository: BodyMetricDefinitionRepository

    @Inject
    lateinit var bodyMetricSyncInteractor: BodyMetricSyncInteractor

    /**
     * Assigned from outside; any call made before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: ChallengeDetailActivity
    /**
     * Stays uninitialized until the first load completes; onChallengeDetailsLoaded uses
     * isInitialized as its first-load check, and methods such as joinChallenge or updateTimeLabels
     * throw if called before that.
     */
    lateinit var challenge: Challenge

    @Inject
    lateinit var interactor: ChallengeDetailInteractor

    @Inject
    lateinit var challengeTimeFormatter: ChallengeTimeFormatter

    @Inject
    lateinit var leaderboardInteractor: ChallengeLeaderboardInteractor

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * Selects what syncLocalChangesIfExists inspects for unsent local progress: changed planned
     * activities for the two activity kinds, unsynced body metrics for BODYMETRIC.
     */
    enum class TrackingType {
        ACTIVITY, ACTIVITY_STEPS, BODYMETRIC
    }

    /**
     * Null means no local tracking, as for check-in amount challenges; setTrackingType only ever
     * replaces it with a non-null value.
     */
    var trackingType: TrackingType? = null

    val subscriptions = CompositeSubscription()

    /**
     * The result code and possibly null intent are handed to a closure run in coroutineScope.
     */
    fun onActivityBrowserResult(resultCode: Int, data: Intent?) {
        coroutineScope.launch(
            block = ChallengeDetailPresenterOnActivityBrowserResultClosure(this, resultCode, data)
        )
    }

    fun onChallengeDetailsLoaded(challenge: Challenge, showLoaderInBackground: Boolean) {
        // The screen view is tracked once per presenter, on the first load, because the check
        // happens before challenge is assigned.
        if (!this::challenge.isInitialized) {
            analyticsInteractor.trackScreenViewWithBuilder(
                    AnalyticsScreen.CHALLENGE_DETAIL,
                    buildAnalyticsParameters(challenge)
            )
        }

        // Must be read before the assignment below, which would make every later load look like a
        // first one.
        val firstLoading = !this::challenge.isInitialized

        this.challenge = challenge
        view.challenge = challenge
        view.invalidateOptionsMenu()
        updateTimeLabels()
        syncLocalChangesIfExists()

        // Join is offered only for a public, non-personal challenge the user has not joined that
        // has no end or has time left; with an end timestamp and secondsUntilEnd of 0, the button
        // is hidden.
        if (!challenge.joined && !challenge.isPrivate && !challenge.isPersonal && (!challenge.hasEndTimestamp() || challenge.secondsUntilEnd > 0)) {
            view.binding.joinChallengeButton.setVisible()
        } else {
            view.hideJoinButton()
        }

        if (firstLoading) {
            // runBlocking holds the calling thread until the tracking type is resolved, so
            // view.trackingType is set before setupTabLayout builds the tabs.
            runBlocking { setTrackingType(challenge) }
            view.setupTabLayout()
            view.binding.collapsedTitle.text = challenge.name
            view.binding.challengeTitle.text = challenge.name
            val imageLoaderBuilder = view.imageLoader
                .loadThumb(challenge.thumb, ImageQualityPath.CHALLENGE_THUMB_600_600)
            imageLoaderBuilder.centerCrop()
            imageLoaderBuilder.into(view.binding.challengeImage)
            view.binding.imageOverlay.setVisible()

            // Display PRO label for challenges that are only available for PROs
            if (challenge.isProOnly) {
                view.binding.proLabel.setVisible()
            }

            // The first header state is applied without animation.
            updateProgressVisibility(false)
        }

        // First load: preload the leaderboard, then lay out progress without animation. Reload
        // with showLoaderInBackground: preload, then animate. Plain reload: animate at once with
        // no preload.
        if (firstLoading || showLoaderInBackground) {
            coroutineScope.launch {
                preloadLeaderboardUsers()
                updateProgressVisibility(!firstLoading)
                view.hideLoader()
            }
        } else {
            updateProgressVisibility(true)
            view.hideLoader()
        }
    }

    fun joinChallenge() {
        // A pro-only challenge opened by a non-pro user shows the become-pro dialog, and no join
        // request is sent.
        val shouldShowBecomePro = challenge.isProOnly && !userDetails.isPro
        if (shouldShowBecomePro) {
            view.becomeProController.showBecomeProDialog(BecomeProController.BecomeProMessageType.CHALLENGE_JOIN, ChallengeDetailBecomeProListener(view))
        } else {
            // The button is hidden even when the challenge has ended and no request follows.
            view.hideJoinButton()

            if (!challenge.hasEndTimestamp() || challenge.secondsUntilEnd > 0) {
                view.showProgressLoader()
                // The request and callback closures are passed to the same send closure that
                // leaveChallenge uses with its own request and finish lambdas.
                val joinChallengeRequest = ChallengeDetailPresenterJoinChallengeClosure(this)
                val joinChallengeCallback = ChallengeDetailPresenterJoinChallengeClosure2(this)
                coroutineScope.launch(
                    block = ChallengeDetailPresenterSendJoinChangeRequestClosure(
                        this, joinChallengeRequest, joinChallengeCallback
                    )
                )
            }
        }
    }

    /**
     * Runs on every load, so it uses the current challenge and preview state each time.
     */
    fun updateTimeLabels() {
        // In the summary preview no remaining time is shown. Upcoming challenges show their
        // start day, running ones the days left, and within the last day a countdown; when the
        // countdown ends the details are loaded again.
        challengeTimeFormatter.observeRemainingTime(
                challenge = challenge,
                isCompleted = view.isPreviewMode(),
                onUpcomingDays = ChallengeDetailViewBinder(this, 0),
                onDaysLeft = ChallengeDetailViewBinder(this, 1),
                onFinished = ChallengeDetailCommands(this, 1),
                onStarted = ChallengeDetailCommands(this, 0),
                countdownStringCallback = ChallengeDetailViewBinder(this, 2),
        )
    }

    /**
     * With ExistingWorkPolicy.KEEP, a unique work that is already pending or running is kept and
     * the new request is dropped. Success hides the work state view and reloads the details
     * without a background loader; failure hides it and only refreshes the options menu.
     */
    fun enqueueSyncWorker(syncWorkerType: SyncWorkerManager.SyncWorkerType) {
        syncWorkerManager.startSync(
            syncWorkerType,
            ExistingWorkPolicy.KEEP
        ).observeWorkStates(
            onOtherState = ChallengeDetailViewBinder(this, 3),
            onSucceeded = { view.binding.workStateView.setGone(); getChallengeDetails(false) },
            onFailure = { view.binding.workStateView.setGone(); view.invalidateOptionsMenu() },
        )
    }

    /**
     * The work runs in a closure; the leading false argument is passed through unchanged.
     */
    fun getChallengeDetails(showLoaderInBackground: Boolean) {
        coroutineScope.launch(
            block = ChallengeDetailPresenterGetChallengeDetailsClosure(false, this, showLoaderInBackground)
        )
    }

    /**
     * Fetches the challenge for the effective user, the view's challenge id and the club. Any
     * Exception is caught here, including one thrown inside onChallengeDetailsLoaded, so a failed
     * load only hides the loader.
     */
    suspend fun loadChallengeDetails(showLoaderInBackground: Boolean) {
        try {
            val challenge = interactor.challengeRequester.getById(
                userId = interactor.userDetails.effectiveUserId,
                challengeId = view.challengeId,
                clubId = interactor.userDetails.clubId,
            )
            onChallengeDetailsLoaded(challenge, showLoaderInBackground)
        } catch (exception: Exception) {
            view.hideLoader()

            // A null or empty message shows nothing; the user sees only the hidden loader.
            if (!exception.message.isNullOrEmpty()) {
                try {
                    view.showStatusMessage(exception.message!!)
                } catch (exception: Throwable) {
                    // a failure while showing the message is ignored
                }
            }
        }
    }

    fun syncLocalChangesIfExists() {
        // Only for a joined challenge that has started and is not finished with an end timestamp.
        // A joined challenge with no end timestamp passes even if isFinished is true.
        if (challenge.secondsUntilStart <= 0 && !(challenge.isFinished && challenge.hasEndTimestamp()) && challenge.joined) {
            coroutineScope.launch {
                // A null tracking type launches the coroutine but does nothing.
                trackingType?.let {
                    when (it) {
                        TrackingType.ACTIVITY, TrackingType.ACTIVITY_STEPS -> {
                            loadChangedActivitiesForUser()
                        }

                        TrackingType.BODYMETRIC -> {
                            loadBodyMetricsToSync()
                        }
                    }
                }
            }
        }
    }

    private suspend fun loadBodyMetricsToSync() {
        val localChanges = bodyMetricSyncInteractor.findUnsynced()
        val unreportedChanges = bodyMetricSyncInteractor.findUpdated()

        // minus compares by equality. For example, updated {a, b} and unsynced {b} leave {a}, so a
        // sync is queued; if every updated entry is also unsynced, nothing is queued.
        if (unreportedChanges.minus(localChanges).isNotEmpty()) {
            enqueueSyncWorker(FitnessSyncWorkerType.CHALLENGE_UPDATE_SYNC.type)
        }
    }

    private suspend fun loadChangedActivitiesForUser() {
        // One changed planned activity is enough to queue the challenge update sync.
        val hasChangedActivities = activityRepository.hasPlannedActivityChangesAsync()

        if (hasChangedActivities) {
            enqueueSyncWorker(FitnessSyncWorkerType.CHALLENGE_UPDATE_SYNC.type)
        }
    }

    /**
     * Joined challenges get progress values and a visible progress section, others get it hidden.
     * showLoader chooses an animated ConstraintSet transition over an immediate visibility change.
     */
    fun updateProgressVisibility(showLoader: Boolean) {
        if (challenge.joined) {
            with(view.binding) {
                challengeProgressValue.text = challenge.progressText
                // Without a goal the percentage label is blank; the bar is then also left out of
                // the visibility changes below.
                challengeProgressPerc.text = if (challenge.hasGoal()) "${challenge.progressPercentage}%" else ""
                val currentProgressPercentage = challenge.progressPercentage
                // Positive progress is shown as at least 4 so a small value stays visible: 1
                // becomes 4, 50 stays 50, and 0 stays 0.
                challengeProgressBar.progress = if (currentProgressPercentage > 0) Math.max(currentProgressPercentage, 4) else 0
                challengeProgressBar.progressTintList = ColorStateList.valueOf(view.primaryColor.resolveColor())
            }

            val hasGoal = challenge.hasGoal()
            if (showLoader) {
                view.binding.headerSheetTop.layoutTransition = LayoutTransition()
                view.binding.headerLayout.layoutTransition = LayoutTransition()

                // The set is cloned from the current layout, changed, and applied after
                // beginDelayedTransition, so the visibility changes animate with the view's header
                // transition.
                val constraintSet = ConstraintSet()
                constraintSet.clone(view.binding.headerSheetTop)
                constraintSet.setVisibility(R.id.tab_slider, android.view.View.VISIBLE)
                constraintSet.setVisibility(R.id.challenge_progress_title, android.view.View.VISIBLE)
                constraintSet.setVisibility(R.id.challenge_progress_value, android.view.View.VISIBLE)
                if (hasGoal) {
                    constraintSet.setVisibility(R.id.challenge_progress_perc, android.view.View.VISIBLE)
                    constraintSet.setVisibility(R.id.challenge_progress_bar, android.view.View.VISIBLE)
                }
                TransitionManager.beginDelayedTransition(view.binding.headerSheetTop, view.createHeaderTransition())
                constraintSet.applyTo(view.binding.headerSheetTop)
            } else {
                view.binding.headerSheetTop.addOnLayoutChangeListener(
                    ChallengeDetailLayoutChangeListener(view)
                )
                // Clearing both layout transitions makes the direct visibility changes below take
                // effect without animation.
                view.binding.headerSheetTop.layoutTransition = null
                view.binding.headerLayout.layoutTransition = null
                view.binding.tabSlider.setVisible()
                view.binding.challengeProgressTitle.setVisible()
                view.binding.challengeProgressValue.setVisible()
                if (hasGoal) {
                    view.binding.challengeProgressPerc.setVisible()
                    view.binding.challengeProgressBar.setVisible()
                }
            }
        } else {
            // A user who has not joined has no progress to wait for, so the loader is hidden here.
            view.hideLoader()
            if (showLoader) {
                view.binding.headerSheetTop.layoutTransition = LayoutTransition()
                view.binding.headerLayout.layoutTransition = LayoutTransition()

                val constraintSet = ConstraintSet()
                constraintSet.clone(view.binding.headerSheetTop)
                // All five views are hidden, whether or not the challenge has a goal.
                constraintSet.setVisibility(R.id.tab_slider, android.view.View.GONE)
                constraintSet.setVisibility(R.id.challenge_progress_title, android.view.View.GONE)
                constraintSet.setVisibility(R.id.challenge_progress_perc, android.view.View.GONE)
                constraintSet.setVisibility(R.id.challenge_progress_value, android.view.View.GONE)
                constraintSet.setVisibility(R.id.challenge_progress_bar, android.view.View.GONE)
                TransitionManager.beginDelayedTransition(view.binding.headerSheetTop, view.createHeaderTransition())
                constraintSet.applyTo(view.binding.headerSheetTop)
            } else {
                view.binding.headerSheetTop.addOnLayoutChangeListener(
                    ChallengeDetailLayoutChangeListener(view)
                )
                view.binding.headerSheetTop.layoutTransition = null
                view.binding.headerLayout.layoutTransition = null
                view.binding.tabSlider.setGone()
                view.binding.challengeProgressTitle.setGone()
                view.binding.challengeProgressPerc.setGone()
                view.binding.challengeProgressValue.setGone()
                view.binding.challengeProgressBar.setGone()
            }
        }

        // The view pager is rebuilt on every call, joined or not.
        view.setupViewPager()
    }

    private suspend fun preloadLeaderboardUsers() {
        try {
            // Finished with an end timestamp gives COMPLETED; running with an end and a goal gives
            // COMBINED; running with an end and no goal, or no end at all, gives IN_PROGRESS.
            val rankingType = when {
                challenge.isFinished && challenge.hasEndTimestamp() -> ChallengeLeaderboardRankOption.RANKING_TYPE_COMPLETED
                challenge.hasEndTimestamp() -> {
                    if (challenge.hasGoal()) {
                        ChallengeLeaderboardRankOption.RANKING_TYPE_COMBINED
                    } else {
                        ChallengeLeaderboardRankOption.RANKING_TYPE_IN_PROGRESS
                    }
                }

                else -> ChallengeLeaderboardRankOption.RANKING_TYPE_IN_PROGRESS
            }
            val leaderboardUsers = leaderboardInteractor.getRankedUsers(
                challenge.remoteId,
                rankingType,
                1
            )
            // The view keeps the ranked users for the leaderboard tab; after a failure it keeps
            // whatever it held before.
            view.leaderboardPreload = leaderboardUsers

            // preloading is best effort, failures are ignored
        } catch (e: Throwable) {
        }
    }

    /**
     * A null result leaves both the presenter's and the view's tracking type unchanged.
     */
    suspend fun setTrackingType(challenge: Challenge) {
        getTrackingType(challenge)?.let { type ->
            trackingType = type
            view.trackingType = type
        }
    }

    private suspend fun getTrackingType(challenge: Challenge): TrackingType? {
        // The closure is built first but invoked only when every earlier branch fails.
        val isTrackableProgressChallange =
            ChallengeDetailPresenterGetTrackingTypeIsTrackableProgressChallangeClosure(challenge.type, this)
        // Branch order decides the result: check-in amount always gives null; steps become
        // ACTIVITY_STEPS only without coaching features and with the activity calendar; otherwise
        // steps count as ACTIVITY only when activityIds is non-empty. A KCAL challenge with the
        // calendar disabled falls through to the trackable-progress check.
        return when {
            challenge.type == Challenge.Type.CHECKIN_AMOUNT.technicalName -> {
                null
            }

            // Track steps with activities if the activity calendar is enabled for the club and the user does not have coaching features
            challenge.type == Challenge.Type.STEPS.technicalName && !userDetails.hasCoachingFeatures() && clubFeatures.isActivityCalendarEnabled -> {
                TrackingType.ACTIVITY_STEPS
            }

            // Other challenge types that can use activities for tracking the progress
            (
                    challenge.type == Challenge.Type.KCAL.technicalName
                        || challenge.type == Challenge.Type.WEIGHTLIFTING.technicalName
                        || challenge.type == Challenge.Type.CARDIO_ALL.technicalName
                        || challenge.activityIds.isNotEmpty()
            ) && clubFeatures.isActivityCalendarEnabled -> {
                TrackingType.ACTIVITY
            }

            isTrackableProgressChallange() -> {
                TrackingType.BODYMETRIC
            }

            else -> null
        }
    }

    /**
     * Sends a join change request with false. Afterwards a personal challenge closes the screen,
     * since it offers no join button, while any other challenge is reloaded to show its new state.
     */
    fun leaveChallenge() {
        view.showProgressLoader()
        val leaveChallengeRequester: suspend (Long) -> Response<Void> = { challengeId -> interactor.joinChallenge(challengeId, false) }
        val onLeaveChallengeFinished: suspend () -> Unit = {
            if (challenge.isPersonal) {
                view.finish()
            } else {
                getChallengeDetails(false)
            }
        }
        coroutineScope.launch(
            block = ChallengeDetailPresenterSendJoinChangeRequestClosure(
                    this, leaveChallengeRequester, onLeaveChallengeFinished
            )
        )
    }

    companion object {
        /**
         * An empty name is reported as "undefined"; the id is the remote id as text.
         */
        fun buildAnalyticsParameters(challenge: Challenge): AnalyticsParameterBuilder {
            val name = challenge.name.takeIf { it.isNotEmpty() } ?: "undefined"
            val builder = AnalyticsParameterBuilder()
            builder.addParameter(
                    AnalyticsParameterEvent.CONTENT_NAME, name
            )
            builder.addParameter(
                    AnalyticsParameterEvent.CONTENT_ID, challenge.remoteId.toString()
            )
            return builder
        }
    }
}
