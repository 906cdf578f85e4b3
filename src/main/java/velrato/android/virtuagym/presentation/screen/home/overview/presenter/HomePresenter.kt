/*
 * Presenter for the home screen: it opens and closes the navigation FAB menu, chooses a single
 * promotion to show, starts a background sync on resume and routes results from the activity
 * browser and activity detail screens. onViewAttached must run before anything else because it
 * sets the lateinit view, and every other method reaches the screen through that view. Both result
 * handlers end the same way: a day that is today opens training details through the navigator, and
 * any other day goes to redirectToDiaryData. redirectToDiaryData moves the view pager to the
 * my-plan tab and hands that tab the redirect data. navigationFabOpen is the state that
 * toggleNavigationFab and closeNavigationFab share.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.presenter

import android.app.Activity
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.activity.DiaryModifiedActivitiesData
import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.data.activity.TrainingDetailsDisplayState
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.home.PromotionInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.observeWorkStates
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.screen.pro.pricing.model.ProIabInteractor
import velrato.android.features.habits.domain.db.habit.HabitRepository
import velrato.android.logging.Logger
import velrato.android.ui.activity.domain.model.activity.ActivityEditableDataSaveInteractor
import velrato.android.ui.activity.presentation.screen.activity.browser.ActivityBrowserResultSimpleHelper
import velrato.android.virtuagym.Virtuagym
import velrato.android.virtuagym.domain.sync.task.healthconnect.HealthConnectSyncTask
import velrato.android.virtuagym.domain.sync.task.healthconnect.sync
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.domain.sync.worker.IndexedValueProvider
import velrato.android.virtuagym.presentation.navigation.FoodAppNavigator
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.home.limiteddevicesguard.LimitedDevicesGuardActivity
import velrato.android.virtuagym.presentation.screen.home.myplan.view.HomeMyPlanFragment
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationFabInteractor
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationItem
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivityShowNavigationItemsListenerClosure
import velrato.android.virtuagym.presentation.screen.scanner.result.QrScannerResultHandler
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

/**
 * Dependencies are field-injected after construction, so none of the injected members can be used
 * inside the constructor.
 */
class HomePresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var navigationFabInteractor: NavigationFabInteractor

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var foodAppNavigator: FoodAppNavigator

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var activityBrowserResultSimpleHelper: ActivityBrowserResultSimpleHelper

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var editableDataSaveInteractor: ActivityEditableDataSaveInteractor

    @Inject
    lateinit var proIabInteractor: ProIabInteractor

    @Inject
    lateinit var healthConnectSyncTask: HealthConnectSyncTask

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var promotionInteractor: PromotionInteractor

    @Inject
    lateinit var habitRepository: HabitRepository

    /**
     * Set only in onViewAttached; any method that touches the view before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: HomeActivity

    /**
     * True while the FAB menu is expanded; toggleNavigationFab reads it to decide between opening
     * and closing, and closeNavigationFab resets it.
     */
    var navigationFabOpen = false

    val subscriptions: CompositeSubscription = CompositeSubscription()

    @Inject
    lateinit var qrScannerResultHandler: QrScannerResultHandler

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * The helpers take the presenter as an explicit parameter; the public methods below forward to
     * them with this, and the coroutine handlers call them with this@HomePresenter.
     */
    companion object {

        /**
         * A null modifiedData does nothing, and so does a null navigationPresenter or item list.
         * Every bottom navigation item whose fragment is a HomeMyPlanFragment gets the redirect,
         * and the pager is set to its index; if several match, the last index wins.
         */
        private fun redirectToDiaryData(presenter: HomePresenter, modifiedData: DiaryModifiedActivitiesData?) {
            modifiedData?.let {
                val redirectData = CalendarWidget.RedirectData(modifiedData, false)
                val navigationPresenter = presenter.view.navigationPresenter
                val view = presenter.view

                navigationPresenter?.items?.forEachIndexed { index, bottomNavigationItem ->
                    if (bottomNavigationItem.contentFragment is HomeMyPlanFragment) {
                        view.binding.viewPager.currentItem = index

                        val itemFragment = bottomNavigationItem.contentFragment as HomeMyPlanFragment

                        // If the fragment has no presenter yet, the redirect is stored in
                        // pendingRedirect instead of being dropped.
                        if (itemFragment.presenter != null) {
                            itemFragment.presenter.handleRedirect(redirectData)
                        } else {
                            itemFragment.pendingRedirect = redirectData
                        }
                    }
                }
            }
        }

        /**
         * viewType is collapsed to two display states: DiaryViewType.PLAN gives PLAN, and any
         * other value gives SINGLE. For example, a browser result of 3 activities on today arrives
         * as SINGLE with activitiesAdded 3, while both ids stay at their null defaults.
         */
        private fun openTrainingDetails(
            presenter: HomePresenter,
            day: Timestamp,
            viewType: Int,
            selectedActivityId: Long? = null,
            selectedMyPlanItemId: Long? = null,
            activitiesAdded: Int = 0
        ) {
            val showDetailState = if (viewType == DiaryViewType.PLAN) {
                TrainingDetailsDisplayState.PLAN
            } else {
                TrainingDetailsDisplayState.SINGLE
            }

            presenter.navigator.openTrainingDetailsForPlan(
                day,
                showDetailState,
                selectedActivityId,
                selectedMyPlanItemId,
                activitiesAdded
            )
        }
    }

    /**
     * The menu list is rebuilt on every open, and its order is the order of the checks below. With
     * no matching feature it can be empty, and showItems still runs.
     */
    fun toggleNavigationFab() {
        if (navigationFabOpen) {
            closeNavigationFab()
        } else {
            navigationFabOpen = true
            val interactor = navigationFabInteractor
            val items = ArrayList<NavigationItem>()
            // Schedule needs both a club schedule feature and a user who has not hidden the
            // schedule.
            if (interactor.clubFeatures.hasAnySchedule() && !interactor.userDetails.isScheduleHidden()) {
                items.add(NavigationItem.SCHEDULE)
            }
            if (interactor.clubFeatures.hasAnyPlanFeature()) {
                items.add(NavigationItem.WORKOUTS)
            }
            if (interactor.clubFeatures.isVideoWorkoutsEnabled()) {
                items.add(NavigationItem.VIDEO_WORKOUT)
            }
            if (interactor.clubFeatures.isFeatureEnabled(ClubFeatureOption.TRAINING, true)) {
                items.add(NavigationItem.ACTIVITIES)
            }
            // A cardio-only user gets TRACK_CARDIO even when the TRAINING check fails, so they can
            // have TRACK_CARDIO without ACTIVITIES. The same user never gets NUTRITION, because of
            // the check below.
            if (interactor.clubFeatures.isFeatureEnabled(ClubFeatureOption.TRAINING, true) || interactor.userDetails.isCardioOnlyUser()) {
                items.add(NavigationItem.TRACK_CARDIO)
            }
            if (interactor.clubFeatures.isProgressTrackerEnabled()) {
                items.add(NavigationItem.PROGRESS)
            }
            if (interactor.clubFeatures.isNutritionEnabled() && !interactor.userDetails.isCardioOnlyUser()) {
                items.add(NavigationItem.NUTRITION)
            }
            val features = interactor.clubFeatures
            // A stored "feature.enable_qrcodes" preference decides whether the QR scanner appears;
            // the club's boolean resource is only the fallback value given to the preference read.
            if (VelratoAppBase.prefs.getBoolean(
                    "feature.enable_qrcodes",
                    features.getBoolResource(R.bool.feature_enable_qrcodes_default)
                )
            ) {
                items.add(NavigationItem.QR_SCANNER)
            }
            val listener = HomeActivityShowNavigationItemsListenerClosure(view)
            view.binding.navigationFab.showItems(items, listener)
        }
    }

    /**
     * The flag is cleared first so the next toggle opens the menu again. The steps then animate
     * the list out, cancel any running FAB animation, rotate the icon from 135 back to 0 degrees
     * and mark the FAB collapsed.
     */
    fun closeNavigationFab() {
        navigationFabOpen = false
        val navigationFab = view.binding.navigationFab
        navigationFab.navigationFabItemHolder.animateNavigationListOut()
        navigationFab.clearAnimation()
        navigationFab.animateRotation(135f, 0f)
        navigationFab.setExpanded(false)
    }

    fun redirectToDiaryData(modifiedData: DiaryModifiedActivitiesData?) = redirectToDiaryData(this, modifiedData)

    fun openTrainingDetails(day: Timestamp, viewType: Int, selectedActivityId: Long?, selectedMyPlanItemId: Long?) =
        openTrainingDetails(this, day, viewType, selectedActivityId, selectedMyPlanItemId)

    /**
     * Promotions are checked only for a logged-in user. The habit timestamp correction is launched
     * only while its preference flag is true.
     */
    fun onViewAttached(view: HomeActivity) {
        this.view = view

        if (userDetails.isLoggedIn()) {
            val healthConnectPromotionShown = VelratoAppBase.prefs.getBoolean("profile.health_connect_promotion_shown", false)
            val obvadorPromotionShown = VelratoAppBase.prefs.getBoolean("profile.obvador_promotion_shown", false)
            val communityRedesignPromotionShown = VelratoAppBase.prefs.getBoolean("profile.community_redesign_promotion_shown", false)
            val aiCoachPromotionShown = VelratoAppBase.prefs.getBoolean("profile.ai_coach_promotion_shown", false)
            val aiWorkoutCreatorEnabled = VelratoAppBase.prefs.getBoolean("enable_ai_workout_creator", false)
            val googleFitConnectionEnabled = VelratoAppBase.prefs.getBoolean("google_fit.connection_enabled", false)
            val obvadorEnabled = clubFeatures.isObvadorEnabled()
            val memberToPrimaryClub = userDetails.hasPrimaryClub()
            val communityEnabled = clubFeatures.isCommunityEnabled
            // Only one promotion is shown per attach, in this priority order: Health Connect,
            // Obvador, AI coach, community redesign. A later one appears only once every earlier
            // one is already shown or not applicable.
            if (googleFitConnectionEnabled && !healthConnectPromotionShown) {
                this.view.showHealthConnectPromotion()
            } else if (obvadorEnabled && !obvadorPromotionShown) {
                this.view.showObvadorPromotion()
            } else if (!memberToPrimaryClub && !aiCoachPromotionShown && aiWorkoutCreatorEnabled) {
                this.view.showAiCoachPromotion()
            } else if (communityEnabled && !communityRedesignPromotionShown) {
                this.view.showCommunityRedesignPromotion()
            }
        }

        val shouldCorrectHabitTimestampEnd =
            VelratoAppBase.prefs.getBoolean("habit_needs_timestamp_end_correction", false)

        if (shouldCorrectHabitTimestampEnd) {
            coroutineScope.launch(block = HomePresenterRunHabitTimestampEndCorrectionIfNeededClosure(this))
        }
    }

    /**
     * The sync and the pro subscription check run only once the app instance reports that it has
     * started. The limited-devices guard below is checked on every resume.
     */
    fun onViewResumed() {

        if (Virtuagym.instance.isStarted) {
            // With ExistingWorkPolicy.KEEP, a sync already enqueued under the same work name is
            // kept rather than replaced, so repeated resumes do not stack syncs.
            syncWorkerManager.startSync(
                FitnessSyncWorkerType.FROM_BACKGROUND_SYNC.type,
                ExistingWorkPolicy.KEEP
            ).observeWorkStates(
                { onBackgroundSyncSuccess() },
                HomePresenterCallback(this, 0),
                HomePresenterCallback(this, 1)
            )
            // This runs in parallel with the sync and does not wait for it.
            coroutineScope.launch {
                proIabInteractor.checkActiveProSubscription()
            }
        }

        // Only the generic app guards against logins of clubs that have their own application.
        if (userDetails.context.packageName.contains("velrato.virtuagym.client.android")
            && clubFeatures.isFeatureEnabled(ClubFeatureOption.LIMITED_DEVICES_LOGIN, false)
        ) {
            // The empty default makes the length check skip the guard when no application id is
            // stored. The guard opens only when the stored id differs from the generic app's id,
            // the user is not an employee and "dev.act_as_user" is off.
            val primaryClubApplicationId =
                VelratoAppBase.prefs.getString("primary_club.android_application_id", "")
            if (primaryClubApplicationId.length > 0
                && !primaryClubApplicationId.equals("velrato.virtuagym.client.android")
                && !userDetails.isEmployee
                && !VelratoAppBase.prefs.getBoolean("dev.act_as_user", false)
            ) {
                Logger.log("Navigating to limited devices guard")
                // The guard intent is built from the navigator's current activity.
                navigator.startActivity(LimitedDevicesGuardActivity.getIntent(navigator.activity))
            }
        }

    }

    /**
     * setMyPlanFlags runs synchronously before the async result handling starts. A null result
     * from the helper ends the work without navigation. For example, 2 activities added on a past
     * day become DiaryModifiedActivitiesData(day, SINGLE, 2) and move the pager to the my-plan
     * tab.
     */
    fun onActivityBrowserResult(resultCode: Int, data: Intent?) {
        view.setMyPlanFlags()
        coroutineScope.launch {
            activityBrowserResultSimpleHelper.onActivityResult(
                resultCode,
                data,
                Timestamp.Factory.now()
            )?.let { result ->
                if (result.day.isToday) {
                    openTrainingDetails(
                        this@HomePresenter,
                        result.day,
                        DiaryViewType.SINGLE,
                        activitiesAdded = result.activities.size
                    )
                } else {
                    redirectToDiaryData(
                        this@HomePresenter,
                        DiaryModifiedActivitiesData(
                            result.day,
                            DiaryViewType.SINGLE,
                            result.activities.size
                        )
                    )
                }
            }
        }
    }

    /**
     * Only a RESULT_OK result with data is handled. The extra must hold an ActivityEditableData: a
     * missing or different extra makes the cast throw.
     */
    fun onActivityDetailResult(resultCode: Int, data: Intent?) {
        if (data != null && resultCode == Activity.RESULT_OK) {
            view.setMyPlanFlags()
            val editableData =
                data.getSerializableExtra("extra_editable_data") as ActivityEditableData
            // Without a timestamp in the flow config, the activity is saved on the current moment
            // and so always takes the today branch.
            val timestamp =
                editableData.flowConfig.timestamp ?: Timestamp.Factory.now()

            coroutineScope.launch {
                val createdActivity = editableDataSaveInteractor.saveAsNewActivityOnDay(
                    editableData,
                    timestamp,
                    userDetails.effectiveWeight,
                    null
                )

                // The today check uses the requested timestamp, while the diary redirect uses the
                // saved activity's plannedFor. The save must therefore return an activity with
                // plannedFor set, or the !! throws inside the coroutine.
                if (timestamp.isToday) {
                    openTrainingDetails(this@HomePresenter, timestamp, DiaryViewType.SINGLE, activitiesAdded = 1)
                } else {
                    redirectToDiaryData(
                        this@HomePresenter,
                        DiaryModifiedActivitiesData(
                            createdActivity!!.plannedFor!!,
                            DiaryViewType.SINGLE,
                            1
                        )
                    )
                }

            }

        }
    }

    /**
     * Runs when observeWorkStates reports a successful background sync; the Health Connect sync
     * follows in the presenter's coroutine scope.
     */
    private fun onBackgroundSyncSuccess() {
        coroutineScope.launch {
            healthConnectSyncTask.sync()
        }
    }

    private fun onBackgroundSyncFailure() {
        Logger.log("An error occurred trying to sync.")
    }

    interface View
}
