/*
 * Routes in-app deeplinks and web URLs to screens. handleDeepLink sends http and https links to
 * handleUrl and requires a logged-in user for everything else. It then tests the path against
 * "/fitness" prefixes in one when block, where the first matching prefix wins. Ids, dates or
 * filters are pulled from the last path segment, the query or the fragment before it calls
 * Navigator or starts an activity. handleUrl chooses between login-gated group and autologin
 * pages, an external opener, the browser, a custom tab or an in-app web page. The companion's path
 * list lets callers test a Uri before handing it over.
 */
package velrato.android.virtuagym.presentation.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.activity_core.domain.model.activitydefinition.ActivityCategory
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.model.goal.DefaultGoalOption
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import velrato.android.logging.Logger
import velrato.android.qr_code_check_in.presentation.screen.view.QrCodeGeneratorActivity
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.GpsTrackerActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view.CheckInBarcodesActivity
import velrato.android.virtuagym.presentation.screen.solranix.coachoverview.view.CoachOverviewActivity
import velrato.android.virtuagym.presentation.screen.myplan.view.MyPlanActivity
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterModel
import velrato.android.virtuagym.presentation.screen.settings.FitnessSettingsActivity
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.PostDetailActivity
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.presentation.screen.schedule.webview.FlexibleScheduleWebviewActivity
import velrato.android.virtuagym.BuildFlavourConfig
import velrato.android.virtuagym.pro.huxsport.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import rx.functions.Actions

/**
 * Has no state of its own besides the injected collaborators, so one instance can handle any
 * number of links in sequence.
 */
class DeeplinkHandler @Inject constructor() {

    companion object {
        /**
         * Prefixes accepted by isSupportedDeeplink. "/fitness/video-workouts" has a branch in
         * handleDeepLink but no entry here, so isSupportedDeeplink returns false for it.
         */
        val deeplinkPaths: List<String> = listOf<String>("/fitness/achievement",
                "/fitness/activity/date",
                "/fitness/activity/today",
                "/fitness/activity/search",
                "/fitness/app",
                "/fitness/app/food",
                "/fitness/app/appaudio",
                "/fitness/becomepro",
                "/fitness/calendar",
                "/fitness/calendar/month",
                "/fitness/challenge",
                "/fitness/club",
                "/fitness/club/finder",
                "/fitness/club/schedule",
                "/fitness/club/appointment_schedule",
                "/fitness/club/flexible_class_schedule",
                "/fitness/club/openinghours",
                "/fitness/club/portalgroup",
                "/fitness/club/barcode",
                "/fitness/fitness-on-demand",
                "/fitness/group",
                "/fitness/message",
                "/fitness/myservices",
                "/fitness/mydevices",
                "/fitness/progresstracker",
                "/fitness/qrscanner",
                "/fitness/settings",
                "/fitness/user",
                "/fitness/workout",
                "/fitness/writepost",
                "/fitness/solranix",
                "/fitness/club/qrcheckin",
                "/fitness/club/qrcheckin/club_member_id",
                "/fitness/cardiotracking",
                "/fitness/myplan",
                "/fitness/bodycomposition")

        /**
         * Matching is by prefix, so "/fitness/clubhouse" passes because it starts with
         * "/fitness/club". A Uri with no path throws a NullPointerException from the !! instead of
         * returning false.
         */
        fun isSupportedDeeplink(uri: Uri): Boolean {
            return deeplinkPaths.any { uri.path!!.startsWith(it) }
        }
    }

    /**
     * Field-injected and lateinit, so reading any of these before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var foodAppNavigator: FoodAppNavigator
    @Inject lateinit var externalActionHandler: ExternalActionHandler
    @Inject lateinit var context: Context
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubRepository: ClubRepository

    /**
     * jsonData is only used for http and https links, where it becomes the page title given to
     * handleUrl. All other links ignore it.
     */
    fun handleDeepLink(deeplink: Uri, jsonData: String? = null) {
        Logger.logWithTag("handleDeepLink: " + deeplink, null)

        val path = deeplink.path

        // This check runs before the login check, so web links are routed even when nobody is
        // signed in.
        if (deeplink.toString().startsWith("http://") || deeplink.toString().startsWith("https://")) {
            handleUrl(deeplink.toString(), jsonData)
            return
        }

        // Web deeplinks open webpages from anywhere in the app, so they can be handled even if the user isn't logged in.
        if (!userDetails.isLoggedIn()) {
            navigator.openCoachingAccess(context.getString(R.string.login_required_message))
            return
        }

        // A null, empty or non-"/fitness" path is dropped silently, with nothing opened and
        // nothing logged.
        if (path == null || path.isEmpty() || !path.startsWith("/fitness")) {
            return
        }

        when {
            // Branches are tried top to bottom with startsWith, so a longer prefix must sit above
            // any shorter one it extends. For example, "/fitness/club/schedule" and
            // "/fitness/club/finder" come before "/fitness/club", "/fitness/app/food" before
            // "/fitness/app", and "/fitness/calendar/month" before "/fitness/calendar".
            path.startsWith("/fitness/progresstracker") -> {
                val id = deeplink.lastPathSegment
                // Fix for deeplinks pointing to exactly /fitness/progresstracker without an Id.
                if ("progresstracker" != id) {
                    // Any last segment other than "progresstracker" is passed on as the id without
                    // checking that it is numeric.
                    navigator.openProgressTrackerDetail(id!!, null)
                } else {
                    navigator.openProgressOverview(null)
                }
            }

            path.startsWith("/fitness/workout") -> {
                // E.g. "/fitness/workout/12"
                val workoutIdString = deeplink.lastPathSegment
                val goalIdsString = deeplink.getQueryParameter("goals")
                // For "?goals=3,x,7", the split gives "3", "x" and "7". "x" fails toLong and is
                // dropped. Ids for which findGoalById returns null are dropped too. goals stays
                // null when the query has no "goals" parameter.
                val goals: ArrayList<Goal>? = goalIdsString?.let {
                    val goalIdsToFind = it.split(",")

                    return@let goalIdsToFind.mapNotNull { goalIdString ->
                        try {
                            DefaultGoalOption.findGoalById(goalIdString.toLong(), context.resources)
                        } catch (e: NumberFormatException) {
                            return@mapNotNull null
                        }
                    } as ArrayList<Goal>
                }
                // For a bare "/fitness/workout", the last segment is "workout". toLong then throws
                // NumberFormatException, and the catch opens the overview without a name. Only
                // this synchronous parse is caught here; errors from the repository lookup go to
                // OnErrorLogException.
                try {
                    // The repository is built by hand here, so it must be injected through the
                    // application component before findByRemoteId is called.
                    val elraLorRepository = ElraLorRepository()
                    Injector.getApplicationComponent().injectElraLorRepository(elraLorRepository)
                    elraLorRepository.findByRemoteId(workoutIdString!!.toLong())
                        .subscribe(
                            { elraLor ->
                                navigator.openWorkoutOverview(WorkoutOverviewActivity.Config(
                                        Timestamp.Factory.now(),
                                        elraLor.name,
                                        goals
                                ))
                            }, OnErrorLogException()
                        )
                } catch (numberFormatException: NumberFormatException) {
                    navigator.openWorkoutOverview(WorkoutOverviewActivity.Config(
                            Timestamp.Factory.now(),
                            null,
                            goals
                    ))
                }
            }

            path.startsWith("/fitness/writepost") -> {
                navigator.openComposePost()
            }

            path.startsWith("/fitness/group") -> {
                // E.g. "/fitness/group/12"
                val groupIdString = deeplink.lastPathSegment
                try {
                    // For "/fitness/group", the last segment is "group", which fails toInt and
                    // falls back to the group overview.
                    val groupId = groupIdString!!.toInt()
                    navigator.openGroupDetail(groupId)
                } catch (numberFormatException: NumberFormatException) {
                    navigator.openGroupOverview()
                }

            }

            path.startsWith("/fitness/challenge") -> {
                val challengeIdString = deeplink.lastPathSegment
                try {
                    // A non-numeric or missing id, such as the bare "/fitness/challenge", opens
                    // the challenge overview instead of a detail screen.
                    val challengeId = Integer.parseInt(challengeIdString!!)
                    val detailIntent = ChallengeDetailActivity
                            .createIntent(navigator.activity, challengeId.toLong())
                    navigator.startActivityWithTransition(detailIntent, ActivityTransition.PUSH_IN_FROM_RIGHT)
                } catch (numberFormatException: NumberFormatException) {
                    val overviewIntent = ChallengeOverviewActivity
                            .createIntent(navigator.activity, null, false)
                    navigator.startActivityWithTransition(overviewIntent, ActivityTransition.PUSH_IN_FROM_RIGHT)
                }

            }

            path.startsWith("/fitness/user") -> {
                // E.g. "/fitness/user/12"
                try {
                    val userIdString = deeplink.lastPathSegment
                    val userId = userIdString!!.toInt()
                    navigator.openUserProfile(userId)
                } catch (numberFormatException: NumberFormatException) {
                    // Without a numeric id, the profile of the effective user is opened.
                    navigator.openUserProfile(navigator.userDetails.effectiveUserId)
                }
            }

            path.startsWith("/fitness/becomepro") -> {
                // E.g. "/fitness/becomepro"
                navigator.openBecomePro(null)
            }

            path.startsWith("/fitness/activity/today") -> {
                // E.g. "/fitness/activity/today"
                navigator.navigateToTrainingDay(Timestamp.Factory.now(), false)
            }

            path.startsWith("/fitness/activity/search") -> {
                // E.g. "/fitness/activity/search"
                val searchQuery = deeplink.getQueryParameter("q")
                // The search screen opens interactively on the current time, with the "q" query
                // parameter as the search text. That text may be null.
                val config = ActivityFlowConfig.Builder().apply {
                        timestamp = Timestamp.Factory.now()
                        isInteractive = true
                }.build()
                navigator.openTrainingScreen(searchQuery, false, config)
            }

            path.startsWith("/fitness/activity/date") -> {
                // E.g. "/fitness/activity/date/2017-10-01"
                val dateStringFromDeeplink = deeplink.lastPathSegment
                // The pattern must match the last segment exactly, as in "2017-10-01".
                // Locale.ENGLISH keeps the parsing independent of the device language.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                // Starts at the current time, so a failed parse still opens today's training day
                // after the exception is recorded.
                var parsedDate = Date()
                try {
                    parsedDate = dateFormat.parse(dateStringFromDeeplink!!)
                } catch (e: ParseException) {
                    Logger.recordException(e)
                }

                val timestamp = Timestamp.Factory.fromMillis(parsedDate.time)
                navigator.navigateToTrainingDay(timestamp, false)
            }

            path.startsWith("/fitness/club/finder") -> {
                // The club finder opens only when the "feature.enable_club_picker" preference is
                // true. When it is unset, the resource default is used, and when it is false the
                // link does nothing.
                val localClubPickerEnabledInPrefs = VelratoAppBase.prefs
                    .getBoolean("feature.enable_club_picker", context.getResources().getBoolean(R.bool.feature_enable_club_finder_default))
                if(localClubPickerEnabledInPrefs) {
                    val servicesString = deeplink.lastPathSegment

                    // e.g. "/fitness/club/finder/service/123,456,798"
                    if (path.contains("service")) {
                        // For "/fitness/club/finder/service/123, 456", the regex splits on commas
                        // and trims the whitespace around them, which gives "123" and "456".
                        navigator.openPrideRel(
                            ArrayList<String>(servicesString!!.split("\\s*,\\s*".toRegex())))
                    } else {
                        navigator.openPrideRel(ArrayList<String>())
                    }
                }
            }
            path.startsWith("/fitness/club/openinghours") -> {
                navigator.openClubDetail()
            }
            path.startsWith("/fitness/club/portalgroup") -> {
                // Failures of the club lookup are ignored by the empty error action. The portal
                // group opens only when portalEnabled is non-null.
                clubRepository.findById(userDetails.getClubId())
                    .subscribe({ club ->
                        if (club.clubPortalSettings.portalEnabled != null)
                            navigator.openPortalGroup(club.name, club.clubPortalSettings.portalWebsiteName, club.clubPortalSettings.portalEnabled!!)
                    },
                        Actions.empty<Throwable, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>())
            }

            path.startsWith("/fitness/club/schedule") -> {
                // E.g. "/fitness/club/schedule"
                // E.g. "/fitness/club/schedule<#date=2023-07-04><#categories=10,11>"
                // E.g. "/fitness/club/schedule<#categories=14>"
                // E.g. "/fitness/club/schedule<#clubbar=true><#calendarbar=true><#categories=24><#days=3><#date=2024-11-25>"
                val hashDeeplinkEvents = deeplink.lastPathSegment
                // Any last segment other than "schedule", such as "14" in
                // "/fitness/club/schedule/14", is treated as an event type id.
                if ("schedule" != hashDeeplinkEvents) {
                    // The last path segment is the event type id to filter on; the schedule opens on today.
                    val eventTypeIdString = deeplink.lastPathSegment
                    var filterModel = ScheduleFilterModel(null);
                    try {
                        // Long.valueOf followed by toString normalises the id, so "0014" becomes
                        // "14". A non-numeric segment leaves the filter without event types and
                        // records an exception naming the build flavour and the link.
                        filterModel.eventTypes = listOf(java.lang.Long.valueOf(eventTypeIdString)
                            .toString())
                    } catch (t: Throwable) {
                        var message = "Can't parse deeplink in club : " + BuildFlavourConfig.flavourName + " : " + deeplink
                        Logger.recordException(Exception(message))
                    }
                    var filterModelDate = Timestamp.Factory.now()
                    navigator.openCurrentClubSchedule(filterModel, filterModelDate);
                } else {
                    // Filters and date are read from the parts after the hash marks, or else from the query.
                    var filterModel : ScheduleFilterModel = ScheduleFilterModel(deeplink.fragment?.replace('#', '&') ?: deeplink.query)
                    // Falls back to the current time when the filter carries no date.
                    var filterModelDate : Timestamp? = filterModel.date
                    if (filterModelDate == null) {
                        filterModelDate = Timestamp.Factory.now()
                    }
                    navigator.openCurrentClubSchedule(filterModel, filterModelDate)
                }
            }

            path.startsWith("/fitness/club/appointment_schedule") -> {
                // E.g. "/fitness/club/appointment_schedule"
                val url = navigator.autologinUrlGenerator.buildAutologinUrl("/web-view/schedule?pref_club=" + navigator.userDetails.getClubId())
                val title = navigator.activity.getString(R.string.appointment_schedule)
                navigator.startActivityWithTransition(
                        WebPageActivity.createIntent(navigator.activity, url, title, false, false, true, false, false), ActivityTransition.PUSH_IN_FROM_RIGHT)
            }

            path.startsWith("/fitness/club/flexible_class_schedule") -> {
                // E.g. "/fitness/club/flexible_class_schedule"
                navigator.startActivityWithTransition(
                        Intent(navigator.activity, FlexibleScheduleWebviewActivity::class.java), ActivityTransition.PUSH_IN_FROM_RIGHT)
            }

            path.startsWith("/fitness/club/barcode") -> {
                // E.g. "/fitness/club/barcode"
                navigator.startActivityWithTransition(Intent(navigator.activity, CheckInBarcodesActivity::class.java), ActivityTransition.PUSH_IN_FROM_RIGHT)
            }

            // This branch must stay above "/fitness/club" and below the longer club prefixes, or
            // those links would be taken by the wrong handler.
            path.startsWith("/fitness/club/qrcheckin") -> {
                // E.g. "/fitness/club/qrcheckin"
                // E.g. "/fitness/club/qrcheckin/club_member_id"
                val showClubMemberId = path.contains("club_member_id")
                val size = deeplink.getQueryParameter("size")
                // A missing, empty or non-numeric "size", such as "size=abc", falls back to 100.
                // The parameter is read a second time for parsing.
                var qrSize = if (size != null && size!!.length > 0) {
                    try {
                        Integer.parseInt(deeplink.getQueryParameter("size"))
                    } catch (e: NumberFormatException) {
                        100 // default size
                    }

                } else {
                    100
                }
                val intent = Intent(navigator.activity, QrCodeGeneratorActivity::class.java)
                // The QR screen receives both values as intent extras, under the keys
                // "use_club_member_id" and "qr_code_size".
                intent.putExtra("use_club_member_id", showClubMemberId)
                intent.putExtra("qr_code_size", qrSize)
                navigator.startActivity(intent)
            }

            path.startsWith("/fitness/club") -> {
                // E.g. "/fitness/club"

                val clubIdString = deeplink.lastPathSegment
                // Only the bare "/fitness/club" opens the club detail. Other club paths that reach
                // this branch without "schedule" in them, such as "/fitness/club/12", open
                // nothing.
                if (clubIdString == "club") {
                    navigator.openClubDetail()
                } else if (path.contains("schedule")) {
                    // E.g. "fitness/club/schedules/999"
                    // The segment following "club" may hold the club id.
                    var clubId: Long? = null
                    var setNextId = false
                    // Takes the segment right after "club" as the club id. For
                    // "/fitness/club/12/schedule", the segments are fitness, club, 12 and
                    // schedule, so clubId becomes 12. setNextId is reset on every segment, so only
                    // the one directly after "club" is tried.
                    val segments = deeplink.pathSegments
                    for (segment in segments) {
                        if (setNextId) {
                            try {
                                clubId = java.lang.Long.valueOf(segment)
                            } catch (e: NumberFormatException) {
                                // Parse failed. We'll set an explicit clubId just below.
                            }

                        }
                        setNextId = segment == "club"
                    }
                    // If no numeric segment follows "club", the user's own club is used.
                    if (clubId == null) {
                        clubId = userDetails.getClubId()
                    }

                    val activity = navigator.activity
                    // Request code 24 is what the calling activity sees in its result callback for
                    // this screen.
                    navigator.startActivityForResultWithTransition(
                            ScheduleEventDetailActivity.getIntent(activity, clubIdString!!, clubId!!),
                            24,
                            ActivityTransition.PUSH_IN_FROM_RIGHT
                    )
                }
            }

            // E.g. "/fitness/app/food"
            path.startsWith("/fitness/app/food") -> {
                foodAppNavigator.switchToFoodApp()
            }

            // E.g. "/fitness/app/appaudio"
            path.startsWith("/fitness/app/appaudio") -> {
                externalActionHandler.openApp("com.myeentertainment.appaudio")
            }

            path.startsWith("/fitness/app") -> {
                // Whatever the last segment is gets passed as the app code. A bare "/fitness/app"
                // passes "app".
                val appcode = deeplink.lastPathSegment // e.g. "/fitness/app/appcodeEXAMPLE"
                externalActionHandler.openApp(appcode!!)
            }

            path.startsWith("/fitness/calendar/month") -> {
                // E.g. "/fitness/calendar/month"
                navigator.navigateToTrainingDay(Timestamp.Factory.now(), true)
            }

            path.startsWith("/fitness/calendar") -> {
                // E.g. "/fitness/calendar"
                navigator.navigateToTrainingDay(Timestamp.Factory.now(), false)
            }

            // E.g. "/fitness/myservices/service/46" or "/fitness/myservices/open/mylatestowner"
            path.startsWith("/fitness/myservices") -> {
                val serviceString = deeplink.lastPathSegment
                // The last segment is handed on as given, so
                // "/fitness/myservices/open/mylatestowner" passes "mylatestowner" and
                // "/fitness/myservices/service/46" passes "46".
                if ("myservices" != serviceString) {
                    navigator.openMyServices(serviceString)
                } else {
                    navigator.openMyServices(null)
                }
            }

            // E.g. "/fitness/mydevices"
            path.startsWith("/fitness/mydevices") -> {
                navigator.openConnectionOverview()
            }

            // E.g. "/fitness/qrscanner"
            path.startsWith("/fitness/qrscanner") -> {
                navigator.openQrCapture(Timestamp.Factory.now())
            }

            // E.g. "/fitness/message/5460420"
            path.startsWith("/fitness/message") -> {
                val messageIdString = deeplink.lastPathSegment
                // A message link without a numeric id opens nothing; only the parse exception is
                // recorded.
                try {
                    val messageId = Integer.parseInt(messageIdString!!)
                    val activity = navigator.activity
                    val entityType = StreamItem.Type.MESSAGE
                    navigator.startActivityWithTransition(PostDetailActivity.createIntent(activity, entityType, messageId), ActivityTransition.PUSH_IN_FROM_RIGHT)
                } catch (numberFormatException: NumberFormatException) {
                    Logger.recordException(numberFormatException)
                }

            }

            // E.g. "/fitness/achievement/3456"
            path.startsWith("/fitness/achievement") -> {
                val achievementIdString = deeplink.lastPathSegment
                // Both the bare path and a non-numeric id open the achievements screen with 0.
                if ("achievement" == achievementIdString) {
                    navigator.openAchievements(0)
                } else {
                    try {
                        val achievementId = Integer.parseInt(achievementIdString!!)
                        navigator.openAchievements(achievementId.toLong())
                    } catch (numberFormatException: NumberFormatException) {
                        Logger.recordException(numberFormatException)
                        navigator.openAchievements(0)
                    }

                }
            }

            // E.g. "/fitness/settings"
            path.startsWith("/fitness/settings") -> {
                navigator.startActivityWithTransition(Intent(navigator.activity, FitnessSettingsActivity::class.java), ActivityTransition.PUSH_IN_FROM_RIGHT)
            }

            // E.g. "/fitness/fitness-on-demand"
            path.startsWith("/fitness/fitness-on-demand") -> {
                navigator.openVideoWorkoutOverview(VideoWorkoutOverviewActivity.Config(
                    videoWorkoutDataType = VideoWorkoutContentType.VOD_VIDEO,
                    categories = null,
                    contentId = null,
                    selectedDay = Timestamp.Factory.now(),
                    isEnabled = false
                ))
            }

            // E.g. "/fitness/video-workouts?categories=STRENGTH,CARDIO"
            path.startsWith("/fitness/video-workouts") -> {
                val categoriesString = deeplink.getQueryParameter("categories")
                val categoriesToFind = categoriesString?.split(",")
                // Each comma-separated value is matched against ActivityCategory ids, and unknown
                // ones are dropped. For "categories=STRENGTH,FOO", only a category whose id is
                // "STRENGTH" remains, if one exists. With no "categories" parameter, the list
                // stays null.
                val preselectedCategories = categoriesToFind?.mapNotNull { categoryString ->
                    ActivityCategory.values().firstOrNull { it.id == categoryString }
                } as ArrayList<ActivityCategory>?
                navigator.openVideoWorkoutOverview(VideoWorkoutOverviewActivity.Config(
                    videoWorkoutDataType = VideoWorkoutContentType.CLUB_VIDEO,
                    categories = preselectedCategories,
                    contentId = null,
                    selectedDay = Timestamp.Factory.now(),
                    isEnabled = false
                ))
            }

            // E.g. "/fitness/solranix"
            path.startsWith("/fitness/solranix") -> {
                navigator.startActivityWithTransition(Intent(navigator.activity, CoachOverviewActivity::class.java), ActivityTransition.PUSH_IN_FROM_RIGHT)
            }

            // E.g. "/fitness/cardiotracking"
            path.startsWith("/fitness/cardiotracking") -> {
                navigator.startActivityWithTransition(Intent(navigator.activity, GpsTrackerActivity::class.java), ActivityTransition.PUSH_IN_FROM_RIGHT)
            }

            // E.g. "/fitness/myplan"
            path.startsWith("/fitness/myplan") -> {
                navigator.startActivityWithTransition(Intent(navigator.activity, MyPlanActivity::class.java), ActivityTransition.PUSH_IN_FROM_RIGHT)
            }

            // E.g. "/fitness/bodycomposition"
            path.startsWith("/fitness/bodycomposition") -> {
                navigator.openBodyMetricComposition()
            }
        }
    }

    /**
     * Parses a URL and handles deeplinking it.
     */
    fun handleUrl(rawUrl: String, title: String?) {
        // The host is read with !!, so a URL without a host throws a NullPointerException.
        val deeplink = Uri.parse(rawUrl)

        // A null or empty title becomes the generic website string. Only the in-app web page at
        // the end uses this value.
        var trimmedTitle: String? = title
        if (trimmedTitle == null || trimmedTitle.isEmpty()) {
            trimmedTitle = context.getString(R.string.website)
        }

        // Links on the app's own host require login, just like "/fitness" deeplinks do.
        if (deeplink.host!!.contains("fitness-platform.example")) {

            if (!userDetails.isLoggedIn()) {
                navigator.openCoachingAccess(context.getString(R.string.login_required_message))
                return
            }

            val path = deeplink.path!!
            if (path.contains("/groupid/")) {
                // For the path "/community/groupid/42/feed", the split keeps "42/feed", and the
                // first path segment of that, "42", is parsed as the group id. A non-numeric id
                // opens the group overview.
                var groupIdString = path.split("/groupid/".toRegex()).toTypedArray()[1]
                groupIdString = Uri.parse(groupIdString).pathSegments[0]
                try {
                    val groupId = Integer.parseInt(groupIdString)
                    navigator.openGroupDetail(groupId)
                } catch (numberFormatException: NumberFormatException) {
                    navigator.openGroupOverview()
                }

            } else {
                // A URL from the app's own domain is opened as an autologin web page.
                val autologinUrl = path
                navigator.openAutologinWebPage(autologinUrl, context.getString(R.string.website))
            }
        } else if (deeplink.host!!.contains("mindvibe.net")) {
            // Links on this host skip all the flag checks below and go straight to the external
            // opener with the raw URL.
            navigator.openExternalUrl(rawUrl)
        } else {
            // For all other URLs, we first check if they should be opened outside of the app.
            // It does this by looking for certain tags in the URL. Either:
            // - open_outside_app = 1 || true
            // - the URL starts with http:// instead of https

            val shouldOpenUrlOutsideApp = deeplink.getQueryParameter("open_outside_app") != null && (deeplink
                    .getQueryParameter("open_outside_app") == "1" || deeplink
                    .getQueryParameter("open_outside_app") == "true")
            // An http URL always goes to the browser, whatever its flags. Only https URLs without
            // the outside flag reach the custom tab or in-app choice.
            if (rawUrl.startsWith("http://") || shouldOpenUrlOutsideApp) {
                externalActionHandler.openUrlInBrowser(rawUrl)
            } else {
                // Otherwise, we should check for open_chrome_tab
                val shouldUseChromeTab = deeplink
                        .getQueryParameter("open_chrome_tab") != null && (deeplink.getQueryParameter("open_chrome_tab") == "1" || deeplink.getQueryParameter("open_chrome_tab") == "true")
                if (shouldUseChromeTab) {
                    // Open in Chrome tab
                    externalActionHandler.openCustomTab(rawUrl)
                } else {
                    // Open in own web page
                    navigator.openWebPage(rawUrl, trimmedTitle, true)
                }
            }
        }
    }
}
