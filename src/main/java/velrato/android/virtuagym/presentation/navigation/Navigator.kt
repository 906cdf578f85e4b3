/*
 * Turns navigation requests from screens across the app into Android intents, all launched from
 * one injected host Activity. Most methods pick a target screen, pack their arguments as named
 * extras and pass the intent to one of three launchers. These are plain startActivity,
 * startActivityWithTransition, and startActivityForResultWithTransition, which adds a request
 * code; the last two apply an optional enter and exit animation right after the launch. Results of
 * request-code launches come back to the host Activity, so each code must match what that screen
 * reads. Some targets depend on injected user state, and web destinations go through the autologin
 * URL generator or an external custom tab, with the in-app web page as fallback.
 */
package velrato.android.virtuagym.presentation.navigation

import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity
import velrato.android.features.habits.presentation.navigation.NavigatorHabits
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.activity_core.domain.model.activity.Activity as ActivityModel
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import velrato.android.features.heartrate.presentation.widget.ObvadorWebPageActivity
import android.text.TextUtils
import androidx.core.app.ActivityOptionsCompat
import com.google.gson.Gson
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.coaching.domain.model.welrinex.WelriNex
import velrato.android.coaching.domain.model.credit.ClubMemberCredit
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.activity.DiaryModifiedActivitiesData
import velrato.android.common.data.activity.TrainingDetailsDisplayState
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.domain.url.AutologinUrlGenerator
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.navigation.IAccessNavigator
import velrato.android.common.presentation.navigation.IActivityUiNavigator
import velrato.android.common.presentation.navigation.ICoachNavigator
import velrato.android.common.presentation.navigation.IDiaryNavigator
import velrato.android.common.presentation.navigation.IExternalConnectionsNavigator
import velrato.android.common.presentation.navigation.IExternalDevicesNavigator
import velrato.android.common.presentation.navigation.IHabitsNavigator
import velrato.android.common.presentation.navigation.IHomeNavigator
import velrato.android.common.presentation.navigation.IProNavigator
import velrato.android.common.presentation.navigation.IProgressNavigator
import velrato.android.common.presentation.navigation.ITrainingNavigator
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.common.presentation.screen.pro.club.BecomeProPlatformActivity
import velrato.android.common.presentation.screen.pro.features.view.ProFeaturesActivity
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity
import velrato.android.credit_history.screen.credits.CreditDetailActivity
import velrato.android.features.ai_workout_generator.navigation.IAiWorkoutNavigator
import velrato.android.features.ai_workout_generator.screen.chat.model.AiChatUserInput
import velrato.android.features.connections.presentation.navigation.NavigatorConnections
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionListFilterItem
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionOverviewActivity
import velrato.android.features.devices.domain.model.beat.ZallaFenBeat
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxSe
import velrato.android.features.devices.domain.model.pulse.ZallaFenPulse
import velrato.android.features.devices.domain.model.thirdparty.garmin.GarminDevice
import velrato.android.features.devices.domain.model.thirdparty.myzone.MyzoneDevice
import velrato.android.features.devices.domain.model.thirdparty.other.OtherOpenBluetoothDevice
import velrato.android.features.devices.domain.model.thirdparty.polar.PolarDevice
import velrato.android.features.devices.presentation.screen.settings.onyx.setting.view.ZallaFenSymeTraActivity
import velrato.android.features.heartrate.presentation.navigation.IHeartRateNavigator
import velrato.android.features.vod.domain.navigation.NavigatorVideoWorkout
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserActivity
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessActivity
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity
import velrato.android.virtuagym.presentation.screen.activity.instructions.view.ActivityInstructionsActivity
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity
import velrato.android.virtuagym.presentation.screen.club.detail.view.ClubDetailActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherActivity
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessActivity
import velrato.android.virtuagym.presentation.screen.coach.client.detail.view.BriroToActivity
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.SelectCoachClientActivity
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity
import velrato.android.virtuagym.presentation.screen.coach.professionalprofile.view.ProfessionalProfileEditorActivity
import velrato.android.virtuagym.presentation.screen.solranix.bridedex.view.BrideDexActivity
import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostState
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostActivity
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryActivitiesItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryWorkoutItem
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity
import velrato.android.virtuagym.presentation.screen.fitpointsexplanation.FitpointsExplanationActivity
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailActivity
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewActivity
import velrato.android.virtuagym.presentation.screen.groupsearch.view.GroupSearchActivity
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.screen.imagedetail.ImageViewerActivity
import velrato.android.virtuagym.presentation.screen.likers.stream.view.StreamItemLikersActivity
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view.ZallaFenGoSettingsActivity
import velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.view.OpenBluetoothDeviceSettingsActivity
import velrato.android.virtuagym.presentation.screen.profile.UserProfileActivity
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.FitnessBodyMetricCompositionActivity
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.FitnessProgressTrackerDetailActivity
import velrato.android.virtuagym.presentation.screen.progress.log.FitnessProgressLoggingActivity
import velrato.android.virtuagym.presentation.screen.progress.overview.view.ProgressOverviewActivity
import velrato.android.virtuagym.presentation.screen.scanner.QrCaptureActivity
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterModel
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleActivity
import velrato.android.virtuagym.presentation.screen.schedule.webview.ScheduleWebviewActivity
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view.SearchUsersActivity
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.PostDetailActivity
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryActivity
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelConstructionParameters
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelActivity
import velrato.android.virtuagym.presentation.screen.youtube.YoutubeVideoActivity
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.visit_history.screen.visits.VisitDetailActivity
import java.io.Serializable
import javax.inject.Inject

/**
 * Implements the feature navigator interfaces in one class, so a single instance can be handed to
 * any feature that needs one of them. Every lateinit field below must be injected before any
 * method runs. Otherwise the first access throws UninitializedPropertyAccessException.
 */
class Navigator @Inject constructor() : IProgressNavigator, IHabitsNavigator, IProNavigator, IAccessNavigator, IDiaryNavigator, IExternalConnectionsNavigator,
    ICoachNavigator, ITrainingNavigator, IHomeNavigator, IHeartRateNavigator, IAiWorkoutNavigator, IActivityUiNavigator, IExternalDevicesNavigator {

    /**
     * Host screen for every launch. Activities started for a result report back to its
     * onActivityResult, and overridePendingTransition calls animate its own transitions.
     */
    @Inject
    override lateinit var activity: Activity

    /**
     * Supplies the user state that chooses between targets: coaching features, the current club id
     * and whether there is a primary club.
     */
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Opens custom tabs and other apps. openMyServices and openExternalUrl catch any exception it
     * throws and fall back to an in-app page.
     */
    @Inject
    lateinit var externalActionHandler: ExternalActionHandler

    @Inject
    lateinit var displayDensityInteractor: TrainingSettingsDisplayDensityInteractor

    @Inject
    lateinit var videoWorkoutNavigator: NavigatorVideoWorkout

    /**
     * Turns a relative path into a signed-in URL. It is used by openAutologinWebPage,
     * openMyServices and openObvador.
     */
    @Inject
    lateinit var autologinUrlGenerator: AutologinUrlGenerator

    /**
     * Used only by navigateToHabits, which launches from this navigator's activity instead of the
     * host field above.
     */
    @Inject
    lateinit var connectionsNavigator: NavigatorConnections

    /**
     * A null modifiedActivitiesData is still put as an extra, so the diary screen must handle the
     * key being present with a null value.
     */
    fun openDiary(date: Timestamp?, modifiedActivitiesData: DiaryModifiedActivitiesData?) {
        val intent = Intent(activity, DiaryActivity::class.java)
        intent.putExtra("extra_diary_modified_data", modifiedActivitiesData)
        // With no date the diary opens on the current day. Either way the day is cut to its start
        // with withTime(0, 0, 0) before its millis are sent.
        val dateToShow = date ?: Timestamp.Factory.now()
        intent.putExtra("extra_start_load_date", dateToShow.withTime(0, 0, 0).timeInMillis)
        val transition = ActivityTransition.PUSH_IN_FROM_RIGHT
        startActivityWithTransition(
            intent = intent,
            transition = transition
        )
    }

    /**
     * Launches for a result with request code 24. openClubDetail and openEventDetail use the same
     * code, so the host screen receives 24 from all three.
     */
    fun openSchedule(clubId: Long, scheduleFilterModel: ScheduleFilterModel?, startDate: Timestamp) {
        val intent = Intent(activity, ScheduleActivity::class.java)
        intent.putExtra("extra_club_id", clubId)
        intent.putExtra("extra_start_date", startDate)

        // The filter is only forwarded when it has active filters, so an empty filter model and a
        // null one reach the schedule in the same way.
        if (scheduleFilterModel != null && scheduleFilterModel.hasActiveFilters()) {
            intent.putExtra("extra_preset_filter", scheduleFilterModel)
        }

        val transition = ActivityTransition.PUSH_IN_FROM_RIGHT
        startActivityForResultWithTransition(intent, 24, transition)
    }

    /**
     * Users with coaching features land on the coach home. Everyone else gets the home intent
     * built by HomeActivity.createNotificationIntent with false.
     */
    fun openHomeOrCoachHome() {
        val intent = if (userDetails.hasCoachingFeatures()) {
            Intent(activity, CoachHomeActivity::class.java)
        } else {
            HomeActivity.createNotificationIntent(activity, false)
        }
        // Flags are added to whatever the chosen intent already carries, not set. CLEAR_TOP
        // removes screens stacked above an existing instance of the target in this task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP)
        startActivity(intent)
    }

    /**
     * Example: redirectPath "user/u1/page" becomes the generator's signed-in URL for that path,
     * opened in the in-app page with true passed as showStatusBar.
     */
    fun openAutologinWebPage(redirectPath: String, title: String) {
        openWebPage(autologinUrlGenerator.buildAutologinUrl(redirectPath), title, true)
    }

    /**
     * Only localId and startDay are required. Difficulty and goal default to null, isNewWorkout to
     * false and openingMessage to 0, and all of them are sent as extras.
     */
    fun openJalsaRel(localId: Long, startDay: Timestamp, difficulty: Difficulty? = null, goal: Goal? = null, isNewWorkout: Boolean = false, openingMessage: Int = 0) {
        val intent = Intent(activity, JalsaRelActivity::class.java)
        // The start day is moved to noon before its millis are stored, as openWorkoutDetail also
        // does.
        val jalsaRelConstructionParameters = JalsaRelConstructionParameters(localId, startDay.atNoon().timeInMillis, difficulty, goal)
        intent.putExtra("extra_construction_parameters", jalsaRelConstructionParameters)
        intent.putExtra("extra_is_new_workout", isNewWorkout)
        intent.putExtra("extra_opening_message", openingMessage)
        // Launches for result code 16 with no transition, so the system default animation plays.
        startActivityForResultWithTransition(
            intent = intent,
            requestCode = 16,
            transition = null
        )
    }

    fun openAchievements(achievementId: Long) {
        // Opens HomeActivity on the tab named by the "ACHIEVEMENTS" extra, focused on the given
        // achievement id.
        val intentAchievements = Intent(activity, HomeActivity::class.java)
        intentAchievements.putExtra("extra_open_me_tab_page", "ACHIEVEMENTS")
        intentAchievements.putExtra("extra_achievement_id", achievementId)
        // With SINGLE_TOP plus CLEAR_TOP, an existing HomeActivity in the task is brought forward
        // and receives this intent through onNewIntent instead of a second instance being created.
        intentAchievements.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intentAchievements)
    }

    /**
     * Launches for result code 14 with no transition. The chosen client comes back to the host
     * screen's onActivityResult.
     */
    fun openSelectCoachClient() {
        startActivityForResultWithTransition(
            intent = Intent(activity, SelectCoachClientActivity::class.java),
            requestCode = 14,
            transition = null
        )
    }

    fun openImageViewer(selectedImageIndex: Int, images: List<String>) {
        val intent = Intent(activity, ImageViewerActivity::class.java)
        // The list is copied into a new ArrayList, a Serializable type that putExtra accepts,
        // whatever List implementation the caller passed.
        intent.putExtra("extra_image_strings", ArrayList(images))
        intent.putExtra("extra_selected_image_index", selectedImageIndex)
        startActivity(intent)
    }

    /**
     * The URL comes from a string resource, so each build flavour can point somewhere else. The
     * title is added in openPrivacyStatementUrl.
     */
    fun openPrivacyStatement() {
        val privacyUrl = activity.getString(R.string.privacy_statement_url)
        openPrivacyStatementUrl(privacyUrl)
    }

    /**
     * Launched with plain startActivity, so no custom transition and no result.
     */
    fun openPrivacyStatementUrl(privacyUrl: String) {
        val name = activity.getString(R.string.privacy_statement)
        startActivity(WebPageActivity.createIntent(activity, privacyUrl, name))
    }

    fun openTermsAndConditions() {
        val url = activity.getString(R.string.terms_and_conditions_url)
        val title = activity.getString(R.string.terms_and_conditions_title)
        startActivity(WebPageActivity.createIntent(activity, url, title))
    }

    /**
     * The showStatusBar argument is passed on to WebPageActivity as acceptCookies. The page opens
     * for result code 38 with the push-in animation.
     */
    fun openWebPage(url: String, title: String, showStatusBar: Boolean) {
        startActivityForResultWithTransition(
            intent = WebPageActivity.createIntent(activity, url, title, acceptCookies = showStatusBar),
            requestCode = 38,
            transition = ActivityTransition.PUSH_IN_FROM_RIGHT
        )
    }

    /**
     * Uses an empty title and lets the page hand external links and the whole page off to a
     * browser. It is started without a result.
     */
    fun openWebPageWithoutTitle(url: String) {
        startActivityWithTransition(
            intent = WebPageActivity.createIntent(
                activity,
                url,
                "",
                acceptCookies = false,
                allowOpenInBrowser = true,
                openExternalLinksInBrowser = true,
            ),
            transition = ActivityTransition.PUSH_IN_FROM_RIGHT
        )
    }

    /**
     * The when is a statement, so a device that matches none of these types opens nothing.
     * Branches are checked in order and the first matching type wins.
     */
    fun openDeviceSettings(device: BluetoothDevice) {
        when (device) {
            is ZallaFenGo -> {
                val intent = Intent(activity, ZallaFenGoSettingsActivity::class.java)
                startActivityWithTransition(intent = intent, transition = ActivityTransition.PUSH_IN_FROM_RIGHT)
            }

            is ZallaFenOnyx -> openZallaFenSymeTra()
            is ZallaFenOnyxSe -> openZallaFenSymeTra(model = BluetoothDevice.Model.ONYX_SE)
            is ZallaFenPulse -> openBluetoothDeviceSettings(BluetoothDevice.Model.PULSE)
            is ZallaFenBeat -> openBluetoothDeviceSettings(BluetoothDevice.Model.BEAT)
            is PolarDevice -> openBluetoothDeviceSettings(BluetoothDevice.Model.POLAR_DEVICES)
            is GarminDevice -> openBluetoothDeviceSettings(BluetoothDevice.Model.GARMIN_DEVICES)
            is MyzoneDevice -> openBluetoothDeviceSettings(BluetoothDevice.Model.MYZONE_DEVICES)
            is OtherOpenBluetoothDevice -> openBluetoothDeviceSettings(BluetoothDevice.Model.OTHER_DEVICES)
        }
    }

    /**
     * Shared settings screen for several device types. The device_model extra tells it which model
     * to present.
     */
    fun openBluetoothDeviceSettings(model: BluetoothDevice.Model) {
        val intent = Intent(activity, OpenBluetoothDeviceSettingsActivity::class.java)
        intent.putExtra("device_model", model)
        startActivityWithTransition(intent = intent, transition = ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    /**
     * Defaults to the ONYX model. openDeviceSettings passes ONYX_SE explicitly for the SE variant.
     */
    fun openZallaFenSymeTra(model: BluetoothDevice.Model = BluetoothDevice.Model.ONYX) {
        val intent = Intent(activity, ZallaFenSymeTraActivity::class.java)
        intent.putExtra("onyx_model", model)
        startActivityWithTransition(intent = intent, transition = ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openGroupOverview() {
        startActivityWithTransition(
            intent = Intent(activity, GroupOverviewActivity::class.java),
            transition = ActivityTransition.PUSH_IN_FROM_RIGHT
        )
    }

    /**
     * isStartedForResult drives both the extra and the launch method, so the screen knows whether
     * to return a selection. The result comes back under request code 8, which openSearchUsers
     * shares.
     */
    fun openGroupSearch(showOnlyGroupsAllowedToPost: Boolean, isStartedForResult: Boolean) {
        val intent = Intent(activity, GroupSearchActivity::class.java)
        intent.putExtra("extra_is_started_for_result", isStartedForResult)
        intent.putExtra("extra_show_only_groups_allowed_to_post", showOnlyGroupsAllowedToPost)
        if (isStartedForResult) {
            startActivityForResultWithTransition(
                intent = intent,
                requestCode = 8,
                transition = ActivityTransition.PUSH_IN_FROM_RIGHT
            )
        } else {
            startActivityWithTransition(intent = intent, transition = ActivityTransition.PUSH_IN_FROM_RIGHT)
        }
    }

    fun openGroupDetail(groupId: Int) {
        val intent = Intent(activity, GroupDetailActivity::class.java)
        intent.putExtra("extra_group_id", groupId)

        // Assigning flags replaces any flags already on the intent. CLEAR_TOP means an existing
        // group detail in the task is reused and the screens above it are closed.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivityWithTransition(intent = intent, transition = ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    @JvmOverloads
    fun openUserProfile(userId: Int) {
        val intent = Intent(activity, UserProfileActivity::class.java)
        intent.putExtra("extra_user_id", userId)
        startActivityWithTransition(intent = intent, transition = ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    /**
     * A null filter shows the full connection list. openDevicesPromo passes SCALES to narrow it.
     */
    fun openConnectionOverview() {
        startActivityWithTransition(
            ConnectionOverviewActivity.createIntent(activity = activity, preselectedFilter = null),
            ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    /**
     * Example: pageName null and username_url "u1" give "user/u1/myservices". pageName "billing"
     * gives "user/u1/myservices/billing".
     */
    @JvmOverloads
    fun openMyServices(pageName: String?) {
        // The !! cannot fail here, because that branch is only taken when TextUtils.isEmpty
        // returned false, which rules out null.
        val pageUrl = String.format(
            if (TextUtils.isEmpty(pageName)) "user/%s/myservices" else "user/%s/myservices/${pageName!!}",
            VelratoAppBase.prefs.getString("profile.username_url"),
        )
        // The current club id is appended as a query, so with club 7 the path ends "?user_club=7".
        val urlToOpen = "$pageUrl?user_club=${userDetails.clubId}"
        // The custom tab gets a fully signed-in URL. On any exception the relative path goes to
        // openAutologinWebPage, which signs it again for the in-app page.
        try {
            externalActionHandler.openCustomTab(autologinUrlGenerator.buildAutologinUrl(urlToOpen))
        } catch (e: Exception) {
            openAutologinWebPage(urlToOpen, "Account Information")
        }
    }

    /**
     * With no arguments this opens the current club's schedule, unfiltered, from now.
     */
    fun openCurrentClubSchedule(scheduleFilterModel: ScheduleFilterModel? = null, startDate: Timestamp = Timestamp.Factory.now()) {
        openSchedule(userDetails.clubId, scheduleFilterModel, startDate)
    }

    fun openPasswordReset() {
        // The club id comes from an integer resource, not from userDetails. Example: 1 adds
        // nothing to the URL, while 42 appends "&preferred_club_id=42".
        val clubId = activity.resources.getInteger(R.integer.club_id)
        val clubQuery = if (clubId == 1) "" else "&preferred_club_id=$clubId"
        val url = activity.getString(R.string.password_reset_url) + clubQuery
        // Calls activity.startActivity directly, so no transition is applied.
        activity.startActivity(WebPageActivity.createIntent(activity, url, activity.getString(R.string.password_reset_title)))
    }

    /**
     * Both branches build the same intent and differ only in the entity type. Message-derived
     * updates are sent as MESSAGE and others as SOCIAL_UPDATE, with the update's remote id in
     * either case.
     */
    fun openSocialUpdateLikers(socialUpdate: SocialUpdate) {
        val entityId = socialUpdate.remoteId
        val newIntent: Intent
        if (socialUpdate.isDerivedFromMessage) {
            val type = StreamItemLikersActivity.Type.MESSAGE
            newIntent = Intent(activity, StreamItemLikersActivity::class.java)
            newIntent.putExtra("extra_entity_type", type)
            newIntent.putExtra("extra_entity_id", entityId)
        } else {
            val type = StreamItemLikersActivity.Type.SOCIAL_UPDATE
            newIntent = Intent(activity, StreamItemLikersActivity::class.java)
            newIntent.putExtra("extra_entity_type", type)
            newIntent.putExtra("extra_entity_id", entityId)
        }
        startActivityWithTransition(intent = newIntent, transition = ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    /**
     * The coach is sent both by userId and as a whole object. reloadWelriNex tells the screen
     * whether to fetch the profile again, and the assigned coach ids travel as an ArrayList extra.
     */
    fun openBrideDex(welriNex: WelriNex, reloadWelriNex: Boolean, options: ActivityOptionsCompat?, assignedCoachesIds: ArrayList<Long>) {
        val intent = Intent(activity, BrideDexActivity::class.java)

        intent.putExtra("extra_coach_id", welriNex.userId)
        intent.putExtra("extra_coach_profile", welriNex)
        intent.putExtra("extra_reload_coach_profile", reloadWelriNex)
        intent.putExtra("extra_connected_coach_ids", assignedCoachesIds)

        // With options, their bundle drives the launch and overridePendingTransition(0, 0) turns
        // off the window animation. The let returns Unit, which is never null, so the push-in
        // fallback after ?: runs only when options is null.
        options?.let {
            activity.startActivity(intent, it.toBundle())
            activity.overridePendingTransition(0, 0)
        } ?: startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun startActivity(intent: Intent) {
        activity.startActivity(intent)
    }

    /**
     * overridePendingTransition is called after startActivity because it applies to the transition
     * just requested. A null transition leaves the system default.
     */
    override fun startActivityWithTransition(intent: Intent, transition: ActivityTransition?) {
        activity.startActivity(intent)
        transition?.let { transition -> activity.overridePendingTransition(transition.enterAnim, transition.exitAnim) }
    }

    /**
     * Same ordering as startActivityWithTransition. The result arrives in the host Activity's
     * onActivityResult under requestCode.
     */
    override fun startActivityForResultWithTransition(intent: Intent, requestCode: Int, transition: ActivityTransition?) {
        activity.startActivityForResult(intent, requestCode)
        transition?.let { transition -> activity.overridePendingTransition(transition.enterAnim, transition.exitAnim) }
    }

    fun finish() {
        activity.finish()
    }

    /**
     * The "dev.force_cma_access_screen" preference is cleared on every call before the access
     * screen opens.
     */
    fun openCoachingAccess(loggedMessage: String?) {
        VelratoAppBase.prefs.setBoolean("dev.force_cma_access_screen", false) // unset debug preference

        val intent: Intent
        // Users with coaching features get the coaching access screen and all others get the CMA
        // access screen. Both receive the same logged message extra, which may be null.
        if (userDetails.hasCoachingFeatures()) {
            intent = Intent(activity, CoachingAccessActivity::class.java)
            intent.putExtra("extra_logged_message", loggedMessage)
        } else {
            intent = Intent(activity, CmaAccessActivity::class.java)
            intent.putExtra("extra_logged_message", loggedMessage)
        }
        // Replacing the flags (not adding) with NEW_TASK and CLEAR_TASK; CLEAR_TASK only clears the
        // existing task together with FLAG_ACTIVITY_NEW_TASK.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // With the task cleared, the access screen becomes the only screen left. This is how
        // navigateBackFromAccess resets the stack.
        startActivity(intent)
    }

    /**
     * Always composes for the user's own timeline. The image URI may be null, and the result
     * returns under code 9 with no transition.
     */
    fun openComposePost(imageUri: Uri? = null, isFromCommunityTab: Boolean = false) {
        val intent = Intent(activity, ComposePostActivity::class.java)
        intent.putExtra("extra_type", ComposePostState.ComposePostOptions.POST_ON_MY_TIMELINE)
        intent.putExtra("extra_image", imageUri)
        intent.putExtra("extra_is_from_community_tab", isFromCommunityTab)
        startActivityForResultWithTransition(
            intent = intent,
            requestCode = 9,
            transition = null,
        )
    }

    /**
     * Mirrors openGroupSearch. The flag is passed as an extra and also decides whether the launch
     * waits for a result under code 8.
     */
    fun openSearchUsers(returnUserAsResult: Boolean) {
        val intent = Intent(activity, SearchUsersActivity::class.java)
        intent.putExtra("extra_return_user_as_result", returnUserAsResult)
        if (returnUserAsResult) {
            startActivityForResultWithTransition(
                intent = intent,
                requestCode = 8,
                transition = ActivityTransition.PUSH_IN_FROM_RIGHT,
            )
        } else {
            startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
        }
    }

    fun openFitpointsExplanation() {
        startActivity(Intent(activity, FitpointsExplanationActivity::class.java))
    }

    /**
     * Launches for result code 21. navigateToHabit uses the same code for the logging screen, so
     * the host sees 21 from both.
     */
    fun openProgressTrackerDetail(metricType: String, selectedDate: Timestamp?) {
        val intent = Intent(activity, FitnessProgressTrackerDetailActivity::class.java)
        intent.putExtra("extra_metric_type", metricType)
        intent.putExtra("extra_selected_date", selectedDate)
        startActivityForResultWithTransition(
            intent = intent,
            requestCode = 21,
            transition = ActivityTransition.PUSH_IN_FROM_RIGHT
        )
    }

    override fun openActivityBrowser(
        query: String?,
        enableMultiSelect: Boolean,
        enablePreview: Boolean,
        enableFilters: Boolean,
        showGpsTrackableOnly: Boolean,
        showOnlyOfTypeAdl: Boolean,
        enableSearchBar: Boolean,
        flowConfig: ActivityFlowConfig,
    ) {
        // The builder's flags are only switched on here and never set to false, so a false
        // argument keeps the builder's default for that option.
        val builder = ActivityBrowserActivity.createIntentBuilder(activity, flowConfig)

        if (enableFilters) {
            builder.enableFilters = true
        }
        if (enableMultiSelect) {
            builder.enableMultiSelect = true
        }
        if (enablePreview) {
            builder.enablePreview = true
        }
        if (enableSearchBar) {
            builder.enableSearchBar = true
        }
        if (showGpsTrackableOnly) {
            builder.showGpsTrackableOnly = true
        }
        if (showOnlyOfTypeAdl) {
            builder.showOnlyOfTypeAdl = true
        }

        // Set unconditionally, so a null query is written too.
        builder.prefilledQuery = query

        val intent = builder.buildIntent()
        // The picked activities come back under request code 31, opened without a transition.
        startActivityForResultWithTransition(
            intent = intent,
            requestCode = 31,
            transition = null
        )
    }

    /**
     * Delegates entirely to the video workout navigator, so the launch and its transition are
     * decided there.
     */
    fun openVideoWorkoutOverview(config: VideoWorkoutOverviewActivity.Config) {
        videoWorkoutNavigator.openVideoWorkoutOverview(config)
    }

    /**
     * Users with a primary club go to the platform screen with a push-in. Everyone else gets the
     * features screen with the optional message and a fade.
     */
    fun openBecomePro(proMessage: Int?) {
        if (userDetails.hasPrimaryClub()) {
            startActivityWithTransition(Intent(activity, BecomeProPlatformActivity::class.java), ActivityTransition.PUSH_IN_FROM_RIGHT)
        } else {
            val intent = Intent(activity, ProFeaturesActivity::class.java).apply {
                putExtra("pro_message", proMessage)
            }
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
        }
    }

    fun openAccountUnlock() {
        // The domain is a fixed value for club-restricted logins and otherwise the default domain
        // resource. It fills the placeholder of account_unlock_url.
        val domain = if (activity.resources.getBoolean(R.bool.is_login_restricted_to_club)) {
            "fitnessplatform.example"
        } else {
            activity.getString(R.string.default_domain)!!
        }
        val url = activity.getString(R.string.account_unlock_url, domain)
        // The page opens for result code 19 with no transition.
        startActivityForResultWithTransition(
            intent = WebPageActivity.createIntent(activity, url, activity.getString(R.string.unlock_account), false),
            requestCode = 19,
            transition = null,
        )
    }

    /**
     * A null club id is sent deliberately, cast to Serializable? so the call resolves to one
     * putExtra overload. The detail screen then decides which club to show.
     */
    fun openClubDetail() {
        val intent = Intent(activity, ClubDetailActivity::class.java).apply {
            putExtra("extra_club_id", null as Serializable?)
            putExtra("extra_is_from_club_switcher", false)
        }
        // Shares request code 24 with openSchedule and openEventDetail.
        startActivityForResultWithTransition(
            intent = intent,
            requestCode = 24,
            transition = ActivityTransition.PUSH_IN_FROM_RIGHT,
        )
    }

    fun openClubSwitcher() {
        startActivityWithTransition(Intent(activity, ClubSwitcherActivity::class.java), ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openVisitDetail() {
        startActivityWithTransition(Intent(activity, VisitDetailActivity::class.java), ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openCreditDetail(item: ClubMemberCredit) {
        val intent = Intent(activity, CreditDetailActivity::class.java).apply {
            putExtra("extra_club_member_credit", item)
        }
        startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    /**
     * No schedule id is given, only the date to open on. The id extra is sent as a typed null
     * String.
     */
    fun openScheduleWebview(date: Timestamp) {
        val intent = Intent(activity, ScheduleWebviewActivity::class.java).apply {
            putExtra("extra_schedule_id", null as String?)
            putExtra("extra_schedule_open_on_date", date)
        }
        startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    /**
     * Opens the finder screen restricted to the given service ids, sent under the activity's own
     * EXTRA_SERVICES key.
     */
    @JvmOverloads
    fun openPrideRel(serviceIds: ArrayList<String>) {
        val intent = Intent(activity, PrideRelActivity::class.java).apply {
            putExtra(PrideRelActivity.EXTRA_SERVICES, serviceIds)
        }
        startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openBodyMetricComposition() {
        startActivityWithTransition(Intent(activity, FitnessBodyMetricCompositionActivity::class.java), ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    /**
     * The challenge is sent both by its remote id and as a whole object, and is_history_challenge
     * marks a past one.
     */
    fun openChallengeDetail(challenge: Challenge, isHistoryChallenge: Boolean) {
        val intent = Intent(activity, ChallengeDetailActivity::class.java).apply {
            putExtra("extra_challenge_id", challenge.remoteId)
            putExtra("extra_challenge", challenge)
            putExtra("is_history_challenge", isHistoryChallenge)
        }
        startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    /**
     * Both log lines run before the launch. The second is tagged with the selected date's text.
     */
    fun openWorkoutDetail(elraLorLocalId: Long, scheduleDay: Timestamp, input: AiChatUserInput?) {
        Logger.logWithTag("WorkoutDetail", "Screen")
        Logger.logWithTag(scheduleDay.toDate().toString(), "Selected date")
        val intent = Intent(activity, WorkoutDetailActivity::class.java)
        intent.putExtra("extra_plan_definition_local_id", elraLorLocalId)
        // The day is moved to noon before its millis are sent, matching openJalsaRel.
        intent.putExtra("extra_selected_date", scheduleDay.atNoon().timeInMillis)
        intent.putExtra("extra_ai_chat_user_input", input)
        // Shares request code 22 with openWorkoutOverview.
        startActivityForResultWithTransition(
            intent = intent,
            requestCode = 22,
            transition = ActivityTransition.PUSH_IN_FROM_RIGHT
        )
    }

    /**
     * Tells, over the workout detail just opened for [elraLorLocalId] (a copied workout), that the
     * copy is now available; the detail itself is opened by openWorkoutDetail, so it is not
     * started twice.
     */
    fun openWorkoutDetailWithMessage(elraLorLocalId: Long, scheduleDay: Timestamp, messageResId: Int) {
        // Starts no screen. It logs the id and date, then shows the string for messageResId as a
        // long toast on the host activity.
        Logger.logWithTag("WorkoutDetail $elraLorLocalId " + scheduleDay.toDate(), "Message")
        Toast.makeText(activity, activity.getString(messageResId), Toast.LENGTH_LONG).show()
    }

    /**
     * The coach's heart-rate zone (Obvador): the zone's web app page, signed in; the page offers
     * the coach's ANT session for the same zone (extra "extra_zone_id").
     */
    fun openObvador(zoneId: String) {
        // Signs in to a web-app path with the zone id as a query parameter.
        val url = autologinUrlGenerator.buildAutologinUrl("/web-app/obvador?zone_id=$zoneId")
        val intent = WebPageActivity.createIntent(activity, url, activity.getString(R.string.obvador_zone_title))
        // setClass keeps the URL, title and other extras from createIntent but retargets the
        // intent to ObvadorWebPageActivity.
        intent.setClass(activity, ObvadorWebPageActivity::class.java)
        intent.putExtra("extra_zone_id", zoneId)
        startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    /**
     * A null day is still put as an extra, so the progress overview must handle a present-but-null
     * date.
     */
    fun openProgressOverview(dayToLoad: Timestamp?) {
        val intent = Intent(activity, ProgressOverviewActivity::class.java).apply {
            putExtra(
                "extra_date",
                dayToLoad
            )
        }
        startActivityWithTransition(
            intent = intent,
            transition = ActivityTransition.PUSH_IN_FROM_RIGHT
        )
    }

    fun openTrainingDetails(
        day: Timestamp,
        displayState: TrainingDetailsDisplayState,
        extra: DiaryDayItem? = null,
        onlyShowSingleTrainingDeleteOption: Boolean = false,
    ) {
        val intent = Intent(activity, TrainingDetailsActivity::class.java).apply {
            putExtra("extra_timestamp", day)
            putExtra("extra_display_state", displayState)
            putExtra("extra_only_show_single_training_delete_option", onlyShowSingleTrainingDeleteOption)
            // The extra must match the display state. For SINGLE it has to be a
            // DiaryActivitiesItem or null, and for PLAN a DiaryWorkoutItem or null, or the cast
            // throws ClassCastException. Other states send no item.
            when (displayState) {
                TrainingDetailsDisplayState.SINGLE -> putExtra("extra_diary_single_activities_item", extra as DiaryActivitiesItem?)
                TrainingDetailsDisplayState.PLAN -> putExtra("extra_diary_workout_item", extra as DiaryWorkoutItem?)
                else -> {}
            }
        }
        // Routed through startTrainingDetailsFlow so that onboarding can come first.
        startTrainingDetailsFlow(intent)
    }

    /**
     * Both plan ids may be null, and either can be used to identify the plan instance. The count
     * tells the screen how many activities were just added.
     */
    fun openTrainingDetailsForPlan(
        day: Timestamp,
        displayState: TrainingDetailsDisplayState,
        planInstanceLocalId: Long?,
        planInstanceRemoteId: Long?,
        amountOfActivities: Int,
    ) {
        val intent = Intent(activity, TrainingDetailsActivity::class.java).apply {
            putExtra("extra_timestamp", day)
            putExtra("extra_display_state", displayState)
            putExtra("extra_plan_instance_local_id", planInstanceLocalId)
            putExtra("extra_plan_instance_remote_id", planInstanceRemoteId)
            putExtra("extra_amount_of_new_activities", amountOfActivities)
        }
        startTrainingDetailsFlow(intent)
    }

    // Without a chosen display density the onboarding screen is shown first and forwards the intent afterwards.
    fun startTrainingDetailsFlow(intent: Intent) {
        // Reads the saved density through the class's static accessor, not through the injected
        // displayDensityInteractor field.
        if (TrainingSettingsDisplayDensityInteractor.getSavedDisplayDensity() != null) {
            startActivityForResultWithTransition(
                intent = intent,
                requestCode = 23,
                transition = ActivityTransition.PUSH_IN_FROM_RIGHT,
            )
        } else {
            // On this path only the onboarding screen is started, without a result. The details
            // intent rides along as "extra_forward_intent", so code 23 is not requested here.
            startActivityWithTransition(
                intent = Intent(activity, TrainingDetailsOnboardingActivity::class.java).apply {
                    putExtra("extra_forward_intent", intent)
                },
                transition = ActivityTransition.PUSH_IN_FROM_RIGHT,
            )
        }
    }

    /**
     * The session is identified by its guid. sourceScreen records which analytics screen the
     * summary was opened from.
     */
    fun openTrainingSummary(sessionGuid: String, imageUrl: String, skipAnimation: Boolean, hideMuscles: Boolean, sourceScreen: AnalyticsScreen) {
        val intent = Intent(activity, TrainingSummaryActivity::class.java).apply {
            putExtra("extra_session_guid", sessionGuid)
            putExtra("extra_image_url", imageUrl)
            putExtra("extra_skip_animation", skipAnimation)
            putExtra("extra_hide_muscles", hideMuscles)
            putExtra("extra_source_screen", sourceScreen)
        }
        startActivityWithTransition(
            intent = intent,
            transition = ActivityTransition.PUSH_IN_FROM_RIGHT,
        )
    }

    fun openProfessionalProfileEditor(welriNex: WelriNex?) {
        val intent = Intent(activity, ProfessionalProfileEditorActivity::class.java)

        // The coach profile is sent as a Gson JSON string, not as a parcelable object. With a null
        // profile the extra is left out.
        welriNex?.let {
            intent.putExtra(
                "extra_coach_profile",
                Gson().toJson(welriNex).toString()
            )
        }

        // Calls startActivityForResult directly with code 12, so no transition is applied.
        activity.startActivityForResult(intent, 12)
    }

    /**
     * The whole config is sent as one extra. Request code 22 is shared with openWorkoutDetail.
     */
    fun openWorkoutOverview(config: WorkoutOverviewActivity.Config) {
        val intent = Intent(activity, WorkoutOverviewActivity::class.java).apply {
            putExtra("extra_flow_data", config)
        }

        startActivityForResultWithTransition(
            intent = intent,
            requestCode = 22,
            transition = ActivityTransition.PUSH_IN_FROM_RIGHT,
        )
    }

    fun openActivityDetailByRemoteId(remoteId: Long, activityFlowConfig: ActivityFlowConfig) {
        // Passing 0 as the local id makes the detail screen load by remote id, and it also means
        // the launch below runs without a transition.
        openActivityDetail(localId = 0L, remoteId = remoteId, activityFlowConfig = activityFlowConfig)
    }

    fun openActivityDetail(localId: Long, remoteId: Long, activityFlowConfig: ActivityFlowConfig) {
        val intent = ActivityDetailActivity.createIntent(activity, localId, remoteId, activityFlowConfig)
        // Example: localId 5 gives the push-in animation, while localId 0 gives the system
        // default. Either way the result comes back under code 30.
        startActivityForResultWithTransition(
            intent = intent,
            requestCode = 30,
            transition = if (localId > 0) ActivityTransition.PUSH_IN_FROM_RIGHT else null,
        )
    }

    /** Opens the detail of a stored activity (its local and remote id, the default flow). */
    fun openActivityDetail(activity: ActivityModel) {
        // The parameter named activity hides the host Activity field within this body. Only its
        // ids are read, with null ids becoming 0L, and the overload called then uses the field.
        openActivityDetail(activity.localId ?: 0L, activity.remoteId ?: 0L, ActivityFlowConfig.Builder().build())
    }

    /** The "show all" of the activities explore card: the whole activity list to browse. */
    fun openActivityCollectionHistory() {
        // Arguments in order: no query, no multi-select, preview on, filters on, no GPS or ADL
        // restriction, search bar on.
        openActivityBrowser(null, false, true, true, false, false, true, ActivityFlowConfig.Builder().build())
    }

    /** The GPS tracker's activity card: picks the one GPS-trackable activity to track (result under request code 31). */
    fun openActivityPicker() {
        // Compared with the collection history, preview and filters stay off and
        // showGpsTrackableOnly is on, so only GPS-trackable activities are listed.
        openActivityBrowser(null, false, false, false, true, false, true, ActivityFlowConfig.Builder().build())
    }

    /** The coach's activity library card: the whole activity list to browse, with preview, filters and search. */
    fun openActivityLibrary() {
        // Passes exactly the same arguments as openActivityCollectionHistory.
        openActivityBrowser(null, false, true, true, false, false, true, ActivityFlowConfig.Builder().build())
    }

    /** The "show all" of the club workouts card: the workout browser, from today. */
    fun openWorkoutBrowser() {
        // Config with today's timestamp and nulls for the other two fields.
        // openWorkoutOverviewForDate fills the second with a workout id.
        openWorkoutOverview(WorkoutOverviewActivity.Config(Timestamp.Factory.now(), null, null))
    }

    /** The fitness app card: the club's own app (the package the primary club names, else the default one). */
    fun openFitnessApp() {
        // The package id stored for the primary club is used, with a fixed package id as the
        // default when none is stored.
        externalActionHandler.openApp(VelratoAppBase.prefs.getString("primary_club.android_application_id", "velrato.virtuagym.client.android"))
    }

    /** The scale and wearable promo of the connections widget: the scales that can be connected. */
    fun openDevicesPromo() {
        startActivityWithTransition(
            ConnectionOverviewActivity.createIntent(activity = activity, preselectedFilter = ConnectionListFilterItem.ConnectionFilter.SCALES),
            ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    /** The coaching promo of the connections widget (the Onyx SE scale): its shop page. */
    fun openCoachingDevicesPromo() {
        // Opens the shop URL resource through openExternalUrl, so it falls back to the in-app page
        // if the custom tab throws.
        openExternalUrl(activity.getString(R.string.neo_health_onyx_se_buy_url))
    }

    /**
     * The club portal's group page (deeplink /fitness/club/portalgroup): with the portal enabled and
     * its website known, that site opens signed in, titled with the club's name; otherwise the club's
     * own detail screen.
     */
    fun openPortalGroup(clubName: String, portalWebsiteName: String?, portalEnabled: Boolean) {
        // Example: portalEnabled true and website "portal/site" open that path signed in, titled
        // with clubName. Portal disabled, or a null or empty website, open the club detail
        // instead.
        if (portalEnabled && !portalWebsiteName.isNullOrEmpty()) {
            openAutologinWebPage(portalWebsiteName, clubName)
        } else {
            openClubDetail()
        }
    }

    /** The upgrade-plan dialog's action: the coach membership plans to upgrade to. */
    fun navigateToUpgradeMembership() {
        // The intent comes from CoachMembershipActivity.constructIntent and is started without a
        // result.
        startActivityWithTransition(CoachMembershipActivity.constructIntent(activity), ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    /** Opens a schedule event that is known only by its id (e.g. from the diary), which reads a booking or cancel from the result of request code 24. */
    fun openEventDetail(eventId: String, scheduleName: String?, clubId: Long) {
        // Only the event id and club id reach the detail screen. The result returns under code 24,
        // shared with openSchedule and openClubDetail.
        startActivityForResultWithTransition(ScheduleEventDetailActivity.getIntent(activity, eventId, clubId), 24, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    /** Opens a habit's detail screen, as the habits feature's own navigator does. */
    fun openHabitDetailActivity(habit: Habit) {
        // A new habits navigator is made on each call, and both fields are set before
        // openHabitDetail runs. That way it launches from this host Activity and can call back
        // into this navigator.
        NavigatorHabits().also {
            it.activity = activity
            it.navigator = this
        }.openHabitDetail(habit)
    }

    fun openActivityInstructions(activityDefinition: ActivityDefinition) {
        val intent = Intent(activity, ActivityInstructionsActivity::class.java).apply {
            putExtra("extra_activity_definition", activityDefinition)
        }
        startActivityWithTransition(
            intent = intent,
            transition = ActivityTransition.PUSH_IN_FROM_RIGHT,
        )
    }

    /**
     * The scan result returns under request code 5 with no transition. The timestamp is sent along
     * with the intent.
     */
    fun openQrCapture(dateTime: Timestamp) {
        val intent = Intent(activity, QrCaptureActivity::class.java).apply {
            putExtra("extra_timestamp", dateTime)
        }
        startActivityForResultWithTransition(
            intent = intent,
            requestCode = 5,
            transition = null,
        )
    }

    fun openPostDetail(streamItem: StreamItem, showEmoji: Boolean) {
        // The type follows the same rule as openSocialUpdateLikers. The id prefers messageId and
        // falls back to remoteId when messageId is null.
        val type = if (streamItem.socialUpdate.isDerivedFromMessage) StreamItem.Type.MESSAGE else StreamItem.Type.SOCIAL_UPDATE
        val entityId = streamItem.socialUpdate.messageId ?: streamItem.socialUpdate.remoteId
        val intent = Intent(activity, PostDetailActivity::class.java).apply {
            putExtra("extra_entity_type", type)
            putExtra("extra_entity_id", entityId)
            // The whole stream item is also sent as Gson JSON, so the detail screen can render
            // before loading anything. The result returns under code 17.
            putExtra("extra_entity_json", Gson().toJson(streamItem))
            putExtra("extra_show_emoji", showEmoji)
        }
        startActivityForResultWithTransition(intent, 17, null)
    }

    /**
     * The video id is passed straight through as the only extra.
     */
    fun openYoutubeVideo(youtubeId: String) {
        val intent = Intent(activity, YoutubeVideoActivity::class.java).apply {
            putExtra("extra_video_id", youtubeId)
        }
        startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openBriroTo(amountOfActivitiesAdded: Int, day: Timestamp) {
        val intent = Intent(activity, BriroToActivity::class.java).apply {
            putExtra("extra_open_on_calendar_widget_day", day)
            putExtra("extra_amount_of_activities_added", amountOfActivitiesAdded)
            // With SINGLE_TOP and CLEAR_TOP, an existing client detail in the task is reused and
            // gets the new day and count through onNewIntent.
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(intent)
    }

    fun openWorkoutOverviewForDate(workoutId: String?, dateTime: Timestamp) {
        openWorkoutOverview(WorkoutOverviewActivity.Config(dateTime, workoutId, null))
    }

    fun openExternalUrl(url: String) {
        // Any exception from the custom tab falls back to the in-app page, under a fixed title and
        // with a push-in.
        try {
            externalActionHandler.openCustomTab(url = url)
        } catch (e: Exception) {
            // Fall back to the in-app web page when the url can't be opened externally.
            startActivityWithTransition(
                intent = WebPageActivity.createIntent(
                    activity = activity,
                    url = url,
                    title = "Mindvibe",
                ),
                transition = ActivityTransition.PUSH_IN_FROM_RIGHT,
            )
        }
    }

    /**
     * Leaving the access flow lands on the home or coach home, depending on coaching features.
     */
    override fun navigateToAccess() {
        openHomeOrCoachHome()
    }

    /**
     * Reopens the access screen with no message. Its flags clear the current task.
     */
    override fun navigateBackFromAccess() {
        openCoachingAccess(loggedMessage = null)
    }

    /**
     * The home screen builds the intent for the calendar widget day, carrying the confetti flag
     * and the count of new activities.
     */
    override fun navigateToTraining(day: Timestamp, showConfetti: Boolean, amountOfNewActivities: Int) {
        startActivity(HomeActivity.createCalendarWidgetDayIntent(activity, day, showConfetti, amountOfNewActivities))
    }

    override fun navigateToHabitDay(timestamp: Timestamp) {
        // A habit day opens the same calendar day view without confetti and with 0 new activities.
        navigateToTraining(timestamp, false, 0)
    }

    /**
     * Same extras as openProgressTrackerDetail but targets the logging screen. It shares code 21
     * and uses no transition.
     */
    override fun navigateToHabit(metricType: String, timestamp: Timestamp?) {
        val intent = Intent(activity, FitnessProgressLoggingActivity::class.java)
        intent.putExtra("extra_metric_type", metricType)
        intent.putExtra("extra_selected_date", timestamp)
        startActivityForResultWithTransition(intent, 21, null)
    }

    override fun navigateToHabits() {
        // Builds the connection overview preset to external connections, using the connections
        // navigator's activity rather than this class's host.
        val intent = ConnectionOverviewActivity.createIntent(
            activity = connectionsNavigator.activity,
            preselectedFilter = ConnectionListFilterItem.ConnectionFilter.EXTERNAL_CONNECTIONS
        )
        // The result goes to the connections navigator's activity under code 43. The host field
        // only gets it when both refer to the same screen.
        connectionsNavigator.activity.startActivityForResult(
            intent, 43
        )
    }
}
