/*
 * Drives the coach's calendar screen for a selected client. It reacts to sync bus events, and to
 * results from screens opened for result, by stopping the refresh indicator, refreshing cards or
 * redirecting the calendar. Each handled result becomes a DiaryModifiedActivitiesData, is wrapped
 * in a CalendarWidget.RedirectData and goes to showRedirect. showRedirect scrolls the calendar
 * into view, hands the data to the widget and picks a confirmation text, which showConfirmation
 * shows half a second later. The view field must be assigned before any of these methods run,
 * since every path reads it.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.plan.presenter

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import android.app.Activity
import android.content.Intent
import android.text.format.DateUtils
import velrato.android.common.data.CoroutineBus
import velrato.android.common.data.activity.DiaryModifiedActivitiesData
import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.data.activity.Flow
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.getStatusBarHeight
import velrato.android.common.extensions.setGone
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.widget.confirmation.model.ConfirmationTextFactory
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.ui.activity.presentation.screen.activity.browser.ActivityBrowserResultSimpleHelper
import velrato.android.virtuagym.domain.prefs.TabTipPrefsInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.CoachClientSyncFinishedAction
import velrato.android.virtuagym.presentation.screen.coach.client.plan.view.CoachClientPlanFragment
import velrato.android.virtuagym.presentation.screen.coach.client.plan.view.CoachClientPlanFragmentShowTabTipListenerClosure
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.math.max

/**
 * Presenter for [CoachClientPlanFragment]. This contains the main logic to the Calendar of selected client.
 */
class CoachClientPlanPresenter @Inject constructor() : Presenter() {

    /**
     * Empty contract: the presenter calls the concrete CoachClientPlanFragment held in view
     * instead.
     */
    interface View {
    }

    @Inject
    lateinit var tabTipPrefsInteractor: TabTipPrefsInteractor

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var confirmationTextFactory: ConfirmationTextFactory

    @Inject
    lateinit var activityBrowserResultSimpleHelper: ActivityBrowserResultSimpleHelper

    /**
     * Not injected, so the caller must assign the fragment here first; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: CoachClientPlanFragment

    @Inject
    lateinit var syncBus: SyncBus

    @Inject
    lateinit var userDetails: UserDetails



    /**
     * Handlers are registered on coroutineScope, so they live as long as that scope. Each call
     * adds another set, and onSyncCompleted calls this again.
     */
    fun subscribeToSyncEvents() {
        // A failed sync only ends the pull-to-refresh spinner; the cards are left as they were.
        CoroutineBus.subscribe(SyncBus.syncErrorEvents, coroutineScope) {

            view.stopRefreshing()
        }

        // A sync that has just started also ends the spinner.
        CoroutineBus.subscribe(SyncBus.syncStartedEvents, coroutineScope) {

            view.stopRefreshing()
        }

        // runIfMatching decides from the finished-event options whether onSyncFinished runs.
        val action = object: CoachClientSyncFinishedAction() {

            override fun onSyncFinished() {

                view.stopRefreshing()
                view.refreshCards()
                // Shown after the cards refresh, so the tip appears over current data.
                showTabTip()
            }
        }

        CoroutineBus.subscribe(SyncBus.syncFinishedEvents, coroutineScope) { options ->

            action.runIfMatching(options)
        }
    }




    fun showTabTip() {
        // Defaults to true, so the tip keeps showing until this preference is stored as false.
        val showTabTip: Boolean = ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.Companion, "coach.tab_tip_coach_plan_enabled", true)
        // The tip needs both a selected coaching client and the enabled preference; otherwise
        // nothing is shown.
        if (userDetails.isCoachingClientSelected && showTabTip) {
            val tabTipListener = CoachClientPlanFragmentShowTabTipListenerClosure(view)
            view.binding.tipCard.show(
                    header = view.resources.getString(R.string.plan_tab_tip_title),
                    explanation = view.resources.getString(R.string.plan_tab_tip_explanation),
                    listener = tabTipListener
            )
            view.binding.tipCard.setPointerWeights(1, 5)
        }
    }



    /**
     * Handles the results received from an activity opened for result.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed result is ignored for every request code, including the sync one.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // Only codes 10, 22, 31 and 36 are handled; any other code returns without effect.
        when (requestCode) {
            // Sync
            10 -> onSyncCompleted()
            // Manage activity
            22 -> {
                // The calendar is marked loaded even when no redirect data follows.
                view.markCalendarLoaded()
                data?.let {
                    // The nullable cast turns a missing extra into null, which skips the redirect.
                    val diaryData: DiaryModifiedActivitiesData? =
                            data.getSerializableExtra(
                                    "extra_diary_modified_data") as DiaryModifiedActivitiesData?
                    diaryData?.let {
                        val redirectData = CalendarWidget.RedirectData(diaryData, openMonthView = false)
                        showRedirect(redirectData)
                    }
                }
            }
            // Activity browser
            31 -> {
                view.markCalendarLoaded()
                // Runs in a coroutine because the helper is called from one. The redirect happens
                // only after it returns, and a null result shows nothing.
                coroutineScope.launch {
                    val result = activityBrowserResultSimpleHelper.onActivityResult(resultCode, data, Timestamp.now())
                    result?.let {
                        // The count is the number of activities returned, e.g. three picked
                        // activities give ACTIVITIES with amount 3.
                        val diaryData = DiaryModifiedActivitiesData(
                                result.day,
                                DiaryViewType.ACTIVITIES,
                                result.activities.size
                        )
                        val redirectData = CalendarWidget.RedirectData(diaryData, openMonthView = false)
                        showRedirect(redirectData)
                    }
                }
            }
            // Video workout detail
            36 -> {
                data?.let {
                    // The cast is non-null, so a non-null intent must carry this extra.
                    val videoWorkoutData: VideoWorkoutDetailActivity.Config =
                            data.getSerializableExtra(
                                    "extra_flow_data") as VideoWorkoutDetailActivity.Config
                    // With no timestamp in the config, the redirect targets the current moment.
                    val timestamp = videoWorkoutData.timestamp ?: Timestamp.now()
                    // A video workout always counts as a single added entry.
                    val diaryData = DiaryModifiedActivitiesData(
                            timestamp,
                            DiaryViewType.VIDEO_WORKOUT,
                            1,
                            videoId = videoWorkoutData.videoId
                    )
                    val redirectData = CalendarWidget.RedirectData(diaryData, openMonthView = false)
                    showRedirect(redirectData)
                }
            }
        }
    }

    /**
     * Re-subscribes to sync events and hides the activation card once the sync screen returns OK.
     */
    private fun onSyncCompleted() {
        subscribeToSyncEvents()
        view.binding.activateClientCard.setGone()

    }

    fun showRedirect(redirectData: CalendarWidget.RedirectData) {
        // Scroll the calendar widget into view, just below the status bar.
        val calendarWidgetY = view.binding.calendarWidget.y.toInt()
        val statusBarHeight = getStatusBarHeight(context = view.requireContext(), view.resources)
        // Aligns the widget's top just below the status bar. For example, y 400 and bar 60 scroll
        // to 340, while y 30 gives max(0, -30) = 0.
        val nextScrollY = max(0, calendarWidgetY - statusBarHeight)
        view.binding.scrollView.scrollTo(0, nextScrollY)

        val diaryData = redirectData.diaryData
        // The widget gets the redirect before any confirmation is queued, and openMonthView is
        // passed through unchanged.
        view.binding.calendarWidget.handleRedirect(diaryData, redirectData.openMonthView)

        // Each diary view type picks its own confirmation text from the factory.
        when (diaryData.diaryViewType) {
            DiaryViewType.ACTIVITIES -> {
                val confirmation = confirmationTextFactory.buildAddedActivitiesText(
                        diaryData.amountOfActivities,
                        diaryData.timestamp
                )
                showConfirmation(confirmation)
            }
            DiaryViewType.WORKOUT -> {
                val confirmation = confirmationTextFactory.getAddedWorkoutText()
                showConfirmation(confirmation)
            }
            DiaryViewType.EVENT -> {
                // Event flows other than booked or cancelled update the calendar but show no
                // confirmation.
                when (diaryData.eventFlow) {
                    Flow.EVENT_BOOKED -> {
                        val confirmation = confirmationTextFactory.getJoinedEventText(diaryData.eventName,
                                                                                      diaryData.timestamp)
                        showConfirmation(confirmation)
                    }
                    Flow.EVENT_CANCELLED -> {
                        val confirmation = confirmationTextFactory.getCancelledEventText(diaryData.eventName,
                                                                                         diaryData.timestamp)
                        showConfirmation(confirmation)
                    }
                    else -> {}
                }
            }
            DiaryViewType.VIDEO_WORKOUT -> {
                val confirmation = confirmationTextFactory.getAddedVideoWorkoutText(diaryData.timestamp)
                showConfirmation(confirmation)
            }
        }
    }

    /**
     * An empty text shows nothing, so a factory can suppress the banner by returning "".
     */
    fun showConfirmation(confirmationText: String) {
        if (confirmationText.isNotEmpty()) {
            coroutineScope.launch {
                // SECOND_IN_MILLIS / 2 is 500 ms, so the banner shows after the scroll and the
                // calendar redirect have been started.
                delay(DateUtils.SECOND_IN_MILLIS / 2)
                val confirmation = view.binding.confirmationView
                confirmation.setTitle(confirmationText)
                confirmation.show()
            }
        }
    }

    companion object
}
