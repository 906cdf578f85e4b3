/*
 * Builds the Compose navigation for the settings area: one top-level host plus separate nested
 * hosts for the account, notification and training sections. Each host makes its own NavController
 * with rememberNavController and hands it, together with the injected dependencies, to a graph
 * builder object that declares the destinations. The notification and training hosts first
 * assemble an initial UI state from stored preferences, controllers and user details inside
 * remember. They then build a view model from that state, so both state and view model are created
 * once for as long as the host stays in composition. Nested hosts also receive the parent
 * NavController, which links their graphs to the outer settings graph.
 */
package velrato.android.virtuagym.presentation.screen.settings

import android.content.ContentResolver
import android.content.Context
import android.os.Build
import android.text.format.DateFormat

import androidx.annotation.RequiresApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.session.SessionHandler
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.user.requester.UserRequesterRepository
import velrato.android.common.domain.api.userprivacy.UserPrivacyApiRepository
import velrato.android.common.domain.api.usersettings.requester.UserSettingsRequester
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.domain.model.gender.Gender
import velrato.android.common.domain.model.gender.GenderRepository
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.domain.prefs.UserSettingsPrefsDataMapper
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.audio.AudioPreferences
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.screen.grantaccess.model.SupportAccessInteractor
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController
import velrato.android.virtuagym.domain.api.FitnessApiClient
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.settings.screen.account.SettingsAccountStateProvider
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.SettingsNotificationState
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.SettingsNotificationStateProvider
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.util.formatTimeOfDay
import velrato.android.virtuagym.presentation.screen.settings.screen.overview.SettingsOverviewProvider
import velrato.android.virtuagym.presentation.screen.settings.screen.training.SettingsTrainingState
import velrato.android.virtuagym.presentation.screen.settings.screen.training.SettingsTrainingViewModel
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Hosts the account section with its own NavController, starting at ACCOUNT_DETAILS. The route
 * string is passed twice, as startDestination and to the builder, so changing one without the
 * other makes the host and the graph disagree about the first screen. The builder's arguments are
 * positional and in a different order from this function's parameters. onFinishActivity and
 * onEmailChanged share the type () -> Unit, so swapping them would still compile but would run the
 * wrong callback.
 */
@Composable
fun AccountNavHost(
    parentNavController: NavHostController,
    settingsAccountStateProvider: SettingsAccountStateProvider,
    userDetails: UserDetails,
    navigator: Navigator,
    genderRepository: GenderRepository,
    userMapper: UserMapper,
    userRequester: UserRequesterRepository,
    syncWorkerManager: SyncWorkerManager,
    networkDetector: NetworkDetector,
    analyticsInteractor: AnalyticsInteractor,
    resourcesRetriever: ResourceRetriever,
    syncPermissionInteractor: SyncPermissionInteractor,
    dateFormatter: DateFormatter,
    fitnessApiClient: FitnessApiClient,
    sessionHandler: SessionHandler,
    onFinishActivity: () -> Unit,
    onEmailChanged: () -> Unit
) {
    // rememberNavController keeps the same controller across recompositions, so the account back
    // stack survives redraws of this host.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = AccountRoutes.ACCOUNT_DETAILS.route,
        builder = AccountNavHostLambda(
            navController,
            dateFormatter,
            AccountRoutes.ACCOUNT_DETAILS.route,
            onFinishActivity,
            onEmailChanged,
            parentNavController,
            settingsAccountStateProvider,
            userDetails,
            navigator,
            genderRepository,
            userMapper,
            userRequester,
            syncWorkerManager,
            networkDetector,
            analyticsInteractor,
            resourcesRetriever,
            syncPermissionInteractor,fitnessApiClient, sessionHandler
        )
    )
}
/**
 * Top-level settings host, annotated for API level S and above, so callers must guard calls on
 * older devices. A null fitnessSettingScreenRoutes falls back to OVERVIEW in both places it is
 * used. For example, null starts the host at OVERVIEW.route and also gives the builder OVERVIEW,
 * which keeps the start destination and the builder's selected section in step.
 */
@RequiresApi(Build.VERSION_CODES.S)
@Composable
fun FitnessSettingsNavigator(
    dateFormatter: DateFormatter,
    userDetails: UserDetails,
    fitnessSettingScreenRoutes: FitnessSettingScreenRoutes?,
    navigator: Navigator,
    externalActionHandler: ExternalActionHandler,
    syncWorkerManager: SyncWorkerManager,
    sessionHandler: SessionHandler,
    genderRepository: GenderRepository,
    userMapper: UserMapper,
    userRequester: UserRequesterRepository,
    clubFeatures: ClubFeatures,
    settingsAccountStateProvider: SettingsAccountStateProvider,
    settingsOverviewProvider: SettingsOverviewProvider,
    networkDetector: NetworkDetector,
    analyticsInteractor: AnalyticsInteractor,
    resourcesRetriever: ResourceRetriever,
    clubRepository: ClubRepository,
    userPrivacyApiRepository: UserPrivacyApiRepository,
    page: String,
    accessInteractor: SupportAccessInteractor,
    userSettingsRequester: UserSettingsRequester,
    deviceRegistrationDataMapper: DeviceRegistrationDataMapper,
    reminderNotificationController: ReminderNotificationController,
    audioPreferences: AudioPreferences,
    userSettingsPrefsDataMapper: UserSettingsPrefsDataMapper,
    displayDensityInteractor: TrainingSettingsDisplayDensityInteractor,
    syncPermissionInteractor: SyncPermissionInteractor,
    fitnessApiClient: FitnessApiClient,
    onFinishActivity: () -> Unit,
    onEmailChanged: () -> Unit
) {
    // This controller owns the outer settings back stack; the nested hosts get it as their
    // parentNavController.
    val settingsNavController: NavHostController = rememberNavController()
    // Modifiers apply in order: statusBarsPadding insets the content first, so the
    // bg_screen_primary background fills only the padded area below the status bar, not the bar
    // itself.
    NavHost(
        navController = settingsNavController,
        startDestination = fitnessSettingScreenRoutes?.route ?: FitnessSettingScreenRoutes.OVERVIEW.route,
        modifier = Modifier
            .statusBarsPadding()
            .background(colorResource(id = R.color.bg_screen_primary)),
        builder = FitnessSettingsNavigatorLambda(
            settingsNavController,
            onFinishActivity,
            settingsOverviewProvider,
            externalActionHandler,
            syncWorkerManager,
            sessionHandler,
            navigator,
            resourcesRetriever,
            analyticsInteractor,
            settingsAccountStateProvider,
            userDetails,
            genderRepository,
            userMapper,
            userRequester,
            networkDetector,
            syncPermissionInteractor,
            dateFormatter,
            fitnessApiClient,
            onEmailChanged,
            audioPreferences,
            userSettingsPrefsDataMapper,
            displayDensityInteractor,
            fitnessSettingScreenRoutes ?: FitnessSettingScreenRoutes.OVERVIEW,
            userSettingsRequester,
            deviceRegistrationDataMapper,
            reminderNotificationController,
            clubFeatures,
            accessInteractor,
            clubRepository,
            page,
            userPrivacyApiRepository
        )
    )
}

/**
 * Notification section host, limited to API S like the top-level navigator. Its state is read
 * once, when the host enters composition.
 */
@RequiresApi(Build.VERSION_CODES.S)
@Composable
fun NotificationNavHost(
    parentNavController: NavHostController,
    externalActionHandler: ExternalActionHandler,
    userSettingsRequester: UserSettingsRequester,
    deviceRegistrationDataMapper: DeviceRegistrationDataMapper,
    reminderNotificationController: ReminderNotificationController,
    analyticsInteractor: AnalyticsInteractor,
    clubFeatures: ClubFeatures,
    networkDetector: NetworkDetector,
    resourcesRetriever: ResourceRetriever,
    userDetails: UserDetails
) {
    val navController = rememberNavController()
    // The context is read outside remember so it can be handed to the view model; only the first
    // value is captured, because the view model is remembered without keys.
    val context = LocalContext.current
    // remember has no keys, so preferences and controller flags are read only the first time.
    // Changes made elsewhere show up only after this host leaves composition and returns.
    val notificationState: SettingsNotificationState = remember {
        // This provider is only used inside the block to read the system notification status.
        val settingsNotificationStateProvider = SettingsNotificationStateProvider(
            deviceRegistrationDataMapper,
            reminderNotificationController,
            clubFeatures,
            networkDetector
        )
        // The workout reminder time is read from the two hour and minute preference keys, with 16
        // passed as the default hour.
        val workOutTime = ReminderNotificationController.getReminderTime(
            defaultHourOfDay = 16,
            hour = "usersettings.reminder.workout.hourofday",
            minute = "usersettings.reminder.workout.minute"
        )
        // The same hour and minute are turned into display text in 12- or 24-hour style, following
        // the device setting read through the application context.
        val workOutTimeWithFormat = formatTimeOfDay(
            hour = workOutTime.hourOfDay,
            minute = workOutTime.minute,
            is24HourFormat = DateFormat.is24HourFormat(VelratoAppBase.getInstance().applicationContext)
        )
        // Goals reminders use their own keys, with 18 passed as the default hour.
        val goalsTime = ReminderNotificationController.getReminderTime(
            defaultHourOfDay = 18,
            hour = "usersettings.reminder.goals.hourofday",
            minute = "usersettings.reminder.goals.minute"
        )

        val goalsTimeWithFormat = formatTimeOfDay(
            hour = goalsTime.hourOfDay,
            minute = goalsTime.minute,
            is24HourFormat = DateFormat.is24HourFormat(VelratoAppBase.getInstance().applicationContext)
        )

        // The stored master toggle wins when present; when the key is missing, the current result
        // of isNotificationEnabled() is used as the default.
        val overAllNotificationsEnabled = VelratoAppBase.prefs.getBoolean(
            "notifications_enabled",
            settingsNotificationStateProvider.isNotificationEnabled()
        )

        // Reminders for joined events default to on when the preference was never written.
        val joinedEventEnable = VelratoAppBase.prefs
            .getBoolean("usersettings.reminder.joined_events.enabled", true)

        // The same provider check, taken without any stored override, feeds
        // isNotificationPermissionEnabled.
        val activityStepsEnable = settingsNotificationStateProvider.isNotificationEnabled()

        val workOutNotificationsEnabled = reminderNotificationController.isWorkoutReminderEnabled

        val goalsNotificationEnabled = reminderNotificationController.isGoalsReminderEnabled

        // isReminderAllowed() decides whether the schedule section is shown, through
        // isScheduleVisible.
        val isEventsEnabled = reminderNotificationController.isReminderAllowed()

        // Class booking and cancellation options appear when at least one of the user's clubs
        // enables FIXED_SCHEDULE.
        val isFixedScheduleEnabled = clubFeatures.isEnabledByAnyClub(ClubFeatureOption.FIXED_SCHEDULE)

        val isNetworkConnected = networkDetector.isConnected()

        // Starting from DEFAULT and copying only these fields leaves every other notification
        // state field at its default value.
        SettingsNotificationState.DEFAULT
            .copy(
                isNotificationToggleEnabled = overAllNotificationsEnabled,
                isNotificationPermissionEnabled = activityStepsEnable,
                isScheduleVisible = isEventsEnabled,
                areWorkoutRemindersEnabled = workOutNotificationsEnabled,
                workoutReminderTime = workOutTime,
                workoutReminderText = workOutTimeWithFormat,
                areGoalsRemindersEnabled = goalsNotificationEnabled,
                goalsReminder = goalsTime,
                goalsReminderText = goalsTimeWithFormat,
                isClassBookingOrCancellationVisible = isFixedScheduleEnabled,
                isScheduleReminderEnabled = joinedEventEnable,
                isNetworkAvailable = isNetworkConnected
            )
    }

    // The view model is created with remember rather than a ViewModelStore, so its lifetime is
    // tied to this composition. It starts from the snapshot built above.
    val notificationViewModel: FitnessSettingsNotificationViewModel = remember {
        FitnessSettingsNotificationViewModel(
            initialState = notificationState,
            context = context,
            externalActionHandler = externalActionHandler,
            userSettingsRequester = userSettingsRequester,
            deviceRegistrationDataMapper = deviceRegistrationDataMapper,
            reminderNotificationController = reminderNotificationController,
            analyticsInteractor = analyticsInteractor,
            clubFeatures = clubFeatures,
            networkDetector = networkDetector,
            resourceRetriever = resourcesRetriever,
            userDetails = userDetails
        )
    }

    // The graph builder receives the shared view model plus both controllers: the inner one for
    // moves between notification screens, and the parent for the outer settings graph.
    NavHost(
        navController = navController,
        startDestination = NotificationRoutes.OVERVIEW.route,
        builder = NotificationNavGraph(
            viewModel = notificationViewModel,
            navController = navController,
            parentNavController = parentNavController
        )
    )
}


/**
 * Training section host. The context comes in as a parameter and is used only to build the
 * resource URI prefix.
 */
@Composable
fun TrainingNavHost(
    parentNavController: NavHostController,
    audioPreferences: AudioPreferences,
    userDetails: UserDetails,
    context: Context,
    userSettingsPrefsDataMapper: UserSettingsPrefsDataMapper,
    displayDensityInteractor: TrainingSettingsDisplayDensityInteractor,
    fitnessSettingScreenRoutes: FitnessSettingScreenRoutes?,
    onFinishActivity: () -> Unit,
    navigator: Navigator
) {
    val navController = rememberNavController()
    // The training host always starts at its own OVERVIEW. The requested
    // fitnessSettingScreenRoutes only reaches the builder, through routes.
    val startRoute = TrainingRoutes.OVERVIEW.route
    val resourceUriPrefix =
        ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/"

    // The block runs once per composition lifetime, like the notification state, so preference
    // changes made while the host is shown are not re-read here.
    val trainingSettingState: SettingsTrainingState = remember {
        // Each sound preference defaults to on when its key has never been stored.
        val isRepCounterSoundOn = VelratoAppBase.prefs
            .getBoolean(
                "sound.repticker",
                true
            )
        val isSoundEffectsOn = VelratoAppBase.prefs
            .getBoolean(
                "sound.effects",
                true
            )
        val isVoiceFeedbackOn = VelratoAppBase.prefs
            .getBoolean(
                "sound.voice_feedback",
                true
            )
        // A missing avatar_type key reads as 0, which turns the avatar on no matter what the
        // user's gender is.
        val avatarTypeRawValue = VelratoAppBase.prefs
            .getInt(
                "usersettings.avatar_type",
                0
            )
        // Type 0 always shows the human avatar, type 1 never does, any other type follows the user's gender
        val isAvatarOn =
            avatarTypeRawValue == 0 || avatarTypeRawValue != 1 && userDetails.gender == Gender.MALE

        // Only these five fields are taken from preferences and user details. For example, avatar
        // type 2 for a user whose gender is not MALE gives hasMaleCoachSelected false, and showPro
        // copies userDetails.isPro unchanged.
        SettingsTrainingState.defaultState
            .copy(
                isRepetitionTickerEnabled = isRepCounterSoundOn,
                isVoiceFeedbackEnabled = isVoiceFeedbackOn,
                isSoundEffectsEnabled = isSoundEffectsOn,
                hasMaleCoachSelected = isAvatarOn,
                showPro = userDetails.isPro
            )
    }
    // As with notifications, the view model is remembered without keys, so it keeps the first
    // state, prefix and navigator it was built with.
    val viewModel = remember {
        SettingsTrainingViewModel(
            initialState = trainingSettingState,
            audioPreferences = audioPreferences,
            videoPrefixPath = resourceUriPrefix,
            userSettingsPrefsDataMapper = userSettingsPrefsDataMapper,
            displayDensityInteractor = displayDensityInteractor,
            navigator = navigator
        )
    }

    // A null route reaches the builder as OVERVIEW, and onFinishActivity is passed through as
    // onClose.
    NavHost(
        navController = navController,
        startDestination = startRoute,
        builder = TrainingNavHostLambda(
            trainingViewModel = viewModel,
            navController = navController,
            parentNavController = parentNavController,
            routes = fitnessSettingScreenRoutes ?: FitnessSettingScreenRoutes.OVERVIEW,
            onClose = onFinishActivity
        )
    )
}
