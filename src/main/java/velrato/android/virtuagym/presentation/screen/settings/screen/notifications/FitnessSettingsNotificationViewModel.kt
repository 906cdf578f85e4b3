package velrato.android.virtuagym.presentation.screen.settings.screen.notifications

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.usersettings.requester.UserSettingsRequester
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.domain.model.usersettings.UserSettings
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens.CheckNetworkConnection
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens.FetchNotificationSettings
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens.NotificationToggleAction
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens.SaveSettings
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens.SocialNotificationEvent
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens.ToggleDialog
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens.ToggleNotification
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.util.ReminderInAdvance
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.util.formatTimeOfDay
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.reflect.KMutableProperty1
import rx.Single

class FitnessSettingsNotificationViewModel(
    initialState: SettingsNotificationState,
    context: Context,
    private val externalActionHandler: ExternalActionHandler,
    private val userSettingsRequester: UserSettingsRequester,
    val deviceRegistrationDataMapper: DeviceRegistrationDataMapper,
    val reminderNotificationController: ReminderNotificationController,
    val analyticsInteractor: AnalyticsInteractor,
    private val clubFeatures: ClubFeatures,
    private val networkDetector: NetworkDetector,
    private val resourceRetriever: ResourceRetriever,
    private val userDetails: UserDetails
) : BaseViewModel<SettingsNotificationState>(MutableStateFlow(initialState)) {
        // Mapping of user settings to state properties, where setters are conveniently available.
        // To be used to easily update a single value of a UserSettings object.
        private val settingsMap: Map<UserSettings.UserSettingsOption?, KMutableProperty1<SettingsNotificationState, Boolean>> = mapOf(
            UserSettings.UserSettingsOption.PUSH_SOCIAL_LIKES to SettingsNotificationState::isLikesEnabled,
            UserSettings.UserSettingsOption.PUSH_SOCIAL_NEW_GROUP_MSG to SettingsNotificationState::isNewGroupMessageEnabled,
            UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_GROUP_MSG to SettingsNotificationState::isCommentOnGroupMessagesEnabled,
            UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_GROUP_COMMENT to SettingsNotificationState::isCommentOnGroupCommentEnabled,
            UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_BLOG to SettingsNotificationState::isCommentOnBlogsEnabled,
            UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_BLOG_COMMENT to SettingsNotificationState::isCommentOnBlogCommentEnabled,
            UserSettings.UserSettingsOption.PUSH_SOCIAL_PRIVATE_MESSAGE to SettingsNotificationState::isPrivateMessageEnabled,
            UserSettings.UserSettingsOption.PUSH_SOCIAL_NEW_FOLLOWER to SettingsNotificationState::isNewFollowerEnabled,
            UserSettings.UserSettingsOption.PUSH_SOCIAL_PROFILE_REACTION to SettingsNotificationState::isNewMessageOnProfileEnabled,
            UserSettings.UserSettingsOption.PUSH_SOCIAL_ACHIEVEMENT to SettingsNotificationState::isAchievementEnabled
        )

    // Keeps track of the user's notification-related settings
        private val userSettingsState: MutableState<UserSettings?> = mutableStateOf(null)

    /**
     * init runs these before any network fetch so the tabs reflect club features on first render.
     */
    init {
        // Update current state for UI immediately
        updateHabitsAvailability()
        updateActivityCalendarAvailability()
    }

    /**
     * Requests class booking and cancellation notification settings.
     */
    suspend fun getClassBookingOrCancellation() {
        // When offline, no request is made and the indicators are cleared. State keeps whatever
        // values it had before.
        if (!networkDetector.isOnline()) {
            hideProgress()
            setLoading(false)
            return
        }
        setLoading(true)
        try {
            // The settings object is stored so later toggles and puts reuse this same instance
            // rather than refetching.
            userSettingsState.value = userSettingsRequester.get()
            userSettingsState.value?.let { userSettings ->
                loadJoinedEventsReminderState()

                setState(
                    state.value.copy(
                        hasClassBookingOrCancellationEnabled = userSettings.getSetting(
                            UserSettings.UserSettingsOption.PUSH_SCHEDULE_EVENT_BOOKING
                        ) == 1
                    )
                )
            } ?: setLoading(false)
        } catch (exception: Exception) {
            Logger.recordException(exception)
            setLoading(false)
            showError(
                resourceRetriever.context.getString(R.string.error_action_requires_network)
            )
        } finally {
            hideProgress()
        }
    }

    /**
     * Reloads what the notification screens show when they come back to the front: the reminder
     * preferences, the connection state and, when online, the server-side notification settings.
     */
    suspend fun refreshNotificationSettings() {
        fetchUserPrefs()
        updateNetworkState()
        getSocialSettings()
        getClassBookingOrCancellation()
    }

    /**
     * First load of the activity screen: the reminder preferences and the connection state.
     */
    fun init() {
        fetchUserPrefs()
        updateNetworkState()
    }

    /** The state as the screens compose it. */
    @Composable
    fun observeState(): SettingsNotificationState = subscribeToState()

    fun onAction(action: FitnessSettingsNotificationAction) = dispatch(action)

    /**
     * Runs what a notification screen asks for; the server-side ones on the view model's scope.
     */
    fun dispatch(action: FitnessSettingsNotificationAction) {
        when (action) {
            FitnessSettingsNotificationAction.EnableNotifications -> setWorkoutReminderEnabled(true)
            FitnessSettingsNotificationAction.DisableNotifications -> setWorkoutReminderEnabled(false)
            FitnessSettingsNotificationAction.OnNotificationsToggled ->
                setWorkoutReminderEnabled(!state.value.areWorkoutRemindersEnabled)
            is FitnessSettingsNotificationAction.OnTimeChanged -> {
                VelratoAppBase.prefs.putInt2(action.hour, "usersettings.reminder.workout.hourofday")
                VelratoAppBase.prefs.putInt2(action.minute, "usersettings.reminder.workout.minute")
                reminderNotificationController.scheduleWorkoutReminder()
                fetchUserPrefs()
            }
            FitnessSettingsNotificationAction.OnCreate -> showProgress()
            FitnessSettingsNotificationAction.OnResume -> {
                updateNetworkState()
                viewModelScope.launch { getClassBookingOrCancellation() }
            }
            FitnessSettingsNotificationAction.DismissErrorDialog -> clearMessage()
            is FitnessSettingsNotificationAction.ScheduleEventToggle -> viewModelScope.launch {
                setClassBookingOrCancellation(
                    UserSettings.UserSettingsOption.PUSH_SCHEDULE_EVENT_BOOKING,
                    !action.state.hasClassBookingOrCancellationEnabled
                )
            }
            is FitnessSettingsNotificationAction.JoinedEventReminderToggle -> setJoinedEventsReminderEnabled(action.enabled)
            FitnessSettingsNotificationAction.ShowBottomSheet ->
                setState(state.value.copy(bottomSheetState = BottomSheetState.SCHEDULE, isBottomSheetVisible = true))
            FitnessSettingsNotificationAction.HideBottomSheet -> hideBottomSheet()
            is FitnessSettingsNotificationAction.ReminderInAdvanceSelected -> {
                onJoinedEventsReminderOptionPicked(ReminderInAdvance.entries[action.index])
                hideBottomSheet()
            }
        }
    }

    /** The schedule (class booking and cancellation) push notifications switch. */
    suspend fun setScheduleNotificationsEnabled(enabled: Boolean) =
        setClassBookingOrCancellation(UserSettings.UserSettingsOption.PUSH_SCHEDULE_EVENT_BOOKING, enabled)

    /** Runs what the social notification screen sends. */
    fun emitEvent(event: SocialNotificationEvent) {
        when (event) {
            FetchNotificationSettings -> viewModelScope.launch { getSocialSettings() }
            CheckNetworkConnection -> updateNetworkState()
            is SaveSettings -> viewModelScope.launch { saveSocialSettings() }
            is ToggleDialog -> if (!event.isVisible) clearMessage()
            is ToggleNotification -> updateSocialSetting(!event.notification.isEnabled(event.state), event.notification.option)
        }
    }

    /** Sends the social toggles changed on the screen; offline or failing, the error is shown. */
    private suspend fun saveSocialSettings() {
        val settings = userSettingsState.value ?: return
        if (!networkDetector.isOnline()) {
            showError(resourceRetriever.context.getString(R.string.error_action_requires_network))
            return
        }
        showSavingProgress()
        runCatching { userSettingsRequester.put(settings) }.onSuccess {
            setState(state.value.copy(hasChanges = false))
        }.onFailure { exception ->
            Logger.recordException(exception)
            showError(resourceRetriever.context.getString(R.string.error_action_requires_network))
        }
        hideProgress()
        resetState()
    }

    /** The handler that opens system pages (the app's notification settings) for these screens. */
    val actionHandler: ExternalActionHandler
        get() = externalActionHandler

    /**
     * Requests social notifications related settings.
     */
    suspend fun getSocialSettings() {
        // This mirrors getClassBookingOrCancellation. Note that loading is not reset here after a
        // successful fetch.
        if (!networkDetector.isOnline()) {
            hideProgress()
            setLoading(false)
            return
        }
        setLoading(true)
        try {
            userSettingsState.value = userSettingsRequester.get()
            userSettingsState.value?.let { userSettings ->
                setState(
                    state.value.copy(
                        isLikesEnabled = userSettings.getSetting(
                            UserSettings.UserSettingsOption.PUSH_SOCIAL_LIKES
                        ) == 1,
                        isNewGroupMessageEnabled = userSettings.getSetting(
                            UserSettings.UserSettingsOption.PUSH_SOCIAL_NEW_GROUP_MSG
                        ) == 1,
                        isCommentOnGroupMessagesEnabled = userSettings.getSetting(
                            UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_GROUP_MSG
                        ) == 1,
                        isCommentOnGroupCommentEnabled = userSettings.getSetting(
                            UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_GROUP_COMMENT
                        ) == 1,
                        isCommentOnBlogsEnabled = userSettings.getSetting(
                            UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_BLOG
                        ) == 1,
                        isCommentOnBlogCommentEnabled = userSettings.getSetting(
                            UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_BLOG_COMMENT
                        ) == 1,
                        isPrivateMessageEnabled = userSettings.getSetting(
                            UserSettings.UserSettingsOption.PUSH_SOCIAL_PRIVATE_MESSAGE
                        ) == 1,
                        isNewFollowerEnabled = userSettings.getSetting(
                            UserSettings.UserSettingsOption.PUSH_SOCIAL_NEW_FOLLOWER
                        ) == 1,
                        isNewMessageOnProfileEnabled = userSettings.getSetting(
                            UserSettings.UserSettingsOption.PUSH_SOCIAL_PROFILE_REACTION
                        ) == 1,
                        isAchievementEnabled = userSettings.getSetting(
                            UserSettings.UserSettingsOption.PUSH_SOCIAL_ACHIEVEMENT
                        ) == 1,
                    )
                )
            }
        } catch (exception: Exception) {
            Logger.recordException(exception)
            setLoading(false)
            showError(
                resourceRetriever.context.getString(R.string.error_action_requires_network)
            )
        } finally {
            hideProgress()
        }
    }

    /**
     * Loads the current state of the joined events reminder.
     */
    fun loadJoinedEventsReminderState() {
        // This defaults to true, so the joined-events reminder shows as on until the user has
        // turned it off at least once.
        val isEnabled = VelratoAppBase.prefs.getBoolean("usersettings.reminder.joined_events.enabled", true)
        setState(
            state.value.copy(
                isScheduleReminderEnabled = isEnabled,
                isLoading = false
            )
        )
    }

    /**
     * Dismiss the bottom sheet.
     */
    fun hideBottomSheet() {
        setState(state.value.copy(bottomSheetState = BottomSheetState.NONE, isBottomSheetVisible = false))
    }

    /**
     * Clear message.
     */
    fun clearMessage() {
        setState(state.value.copy(isShowErrorDialog = false, errorMessage = ""))
    }

    /**
     * Calls the callback and dismisses progress indicator.
     */
    fun hideProgress() {
        setState(state.value.copy(isLoading = false))
    }

    /**
     * Dismisses the saving progress indicator.
     */
    fun resetState() {
        setState(state.value.copy(isSaving = false))
    }

    /**
     * Updates UI component for habits availability.
     *
     * @return true if the user has at least one package with habits, false otherwise
     */
    fun updateHabitsAvailability(): Boolean {
        val activeHabitsTab: Boolean

        // Users without a primary club always get the habits tab; for club users it depends on any
        // club enabling HABITS.
        if (!userDetails.hasPrimaryClub()) {
            activeHabitsTab = true
            setState(state.value.copy(isGoalsReminderSupported = activeHabitsTab))
        } else {
            activeHabitsTab = clubFeatures.isEnabledByAnyClub(ClubFeatureOption.HABITS)
            setState(state.value.copy(isGoalsReminderSupported = activeHabitsTab))
        }

        return activeHabitsTab
    }

    /**
     * Updates UI state for online/offline connectivity status.
     *
     * @return true if the device is online, false otherwise
     */
    fun updateNetworkState(): Boolean {
        val isOnline = networkDetector.isOnline()
        setState(state.value.copy(isNetworkAvailable = isOnline))

        return isOnline
    }

    /**
     * Updates UI state for activity calendar availability.
     *
     * @return true if the user has at least one club with activity calendar feature enabled
     */
    fun updateActivityCalendarAvailability(): Boolean {
        // The activity calendar shows if either the general check or any club's ACTIVITY_CALENDAR
        // feature enables it.
        val activeActivityCalendar = clubFeatures.isActivityCalendarEnabled() || clubFeatures.isEnabledByAnyClub(ClubFeatureOption.ACTIVITY_CALENDAR)

        setState(state.value.copy(isWorkoutReminderSupported = activeActivityCalendar))

        return activeActivityCalendar
    }

    /**
     * Sets notification option and save it to preferences
     */
    fun onJoinedEventsReminderOptionPicked(reminderInAdvance: ReminderInAdvance) {
        showProgress()
        val seconds = reminderInAdvance.timeInSeconds
        // The new lead time is stored before reminders are cancelled, so reminders scheduled
        // afterwards use the new offset.
        VelratoAppBase.prefs.putLong(seconds, "usersettings.reminder.joined_events.seconds_in_advance")
        // Cancelling runs on the IO dispatcher without being awaited. The UI state below updates
        // immediately, so showProgress is set and cleared within this same call.
        viewModelScope.launch(Dispatchers.IO) {
            reminderNotificationController.cancelBookedEventReminders()
        }
        setState(state.value.copy(scheduleReminderText = reminderInAdvance, isLoading = false))
    }

    /**
     * Updates the given setting's value into user-specific settings.
     * @param isChecked The new setting value.
     * @param option The [UserSettings.UserSettingsOption] being modified.
     */
    fun updateSocialSetting(isChecked: Boolean, option: UserSettings.UserSettingsOption) {
        // This is a no-op until a get has filled userSettingsState; toggles made before the first
        // load are dropped.
        val userSettingsState = userSettingsState.value
        userSettingsState?.let {
            // If the key exists, overwrite; append otherwise
            val isCheckedInt = if (isChecked) 1 else 0
            // MutableMap set inserts the option if absent and overwrites it otherwise. The change
            // stays local until sendPutRequestForUserSettings pushes it.
            userSettingsState.settings[option] = isCheckedInt
            // Options not in settingsMap still update userSettings but leave the UI state
            // unchanged.
            settingsMap[option]?.let { property ->
                val newState = state.value.copy()
                // KMutableProperty1.set mutates the copied state in place. This works only because
                // the mapped fields are var properties, and the copy keeps the current state
                // object from being changed before setState.
                property.set(newState, isChecked)
                setState(newState.copy(hasChanges = true))
            }
        }
    }

    /**
     * Sends user settings changes made in notifications section to API.
     *
     * @param action Callback to be executed upon completion of network request.
     */
    suspend fun sendPutRequestForUserSettings(action: NotificationToggleAction) {
        if (!networkDetector.isOnline()) {
            showError(
                resourceRetriever.context.getString(R.string.error_action_requires_network)
            )
            return
        }
        setLoading(true)
        showSavingProgress()
        try {
            // When no settings were ever loaded, this returns early; the finally block still
            // clears both progress indicators, but loading stays true.
            userSettingsState.value ?: return
            runCatching {
                // The flag is re-read with !! after the null check; if another call clears
                // userSettingsState between the check and the put, this throws, and the outer
                // catch turns it into setLoading(false).
                userSettingsRequester.put(userSettingsState.value!!)
                Logger.log("Notification settings sent")
            }.onFailure { exception ->
                Logger.recordException(exception)
            }.onSuccess {
                // The callback runs only after a successful put; on failure the caller's action is
                // skipped and an error is shown instead.
                action.invoke()
            }.onFailure {
                showError(
                    resourceRetriever.context.getString(R.string.error_action_requires_network)
                )
            }
        } catch (exception: Exception) {
            setLoading(false)
        } finally {
            hideProgress()
            resetState()
        }
    }

    /**
     * Updates user's choices for class bookings and cancellations.
     *
     * @param userSettingsOption [UserSettingsOption] to be modified.
     * @param newValue New Boolean value for the given [UserSettingsOption].
     */
    suspend fun setClassBookingOrCancellation(
        userSettingsOption: UserSettings.UserSettingsOption,
        newValue: Boolean
    ) {
        if (!networkDetector.isOnline()) {
            showError(
                resourceRetriever.context.getString(R.string.error_action_requires_network)
            )
            return
        }
        setLoading(true)
        showSavingProgress()
        try {
            // The previous value is captured before the map is mutated so the failure branch can
            // restore it.
            val previousValue = userSettingsState.value?.getSetting(userSettingsOption)
            userSettingsState.value ?: return

            userSettingsState.value!!.settings[userSettingsOption] = if (newValue) 1 else 0

            // Two onFailure handlers are chained. Both run on a failed put: the first records the
            // exception, the second shows the network error. onSuccess runs between them only when
            // the put succeeded.
            runCatching {
                userSettingsRequester.put(userSettingsState.value!!)
                Logger.log("Notification settings sent")
            }.onFailure { exception ->
                Logger.recordException(exception)
            }.onSuccess {
                setState(state.value.copy(hasClassBookingOrCancellationEnabled = newValue))
                // This branch runs only when no error is shown, and clearMessage then resets
                // errorMessage to "". An error message that is already visible is left in place.
                if (!state.value.isShowErrorDialog) {
                    clearMessage()
                }
            }.onFailure {
                // This rolls back the in-memory value so userSettingsState keeps matching the
                // server after a failed put. If the option had no prior value (previousValue
                // null), the new value stays in the map even though it was never saved.
                if (previousValue != null) {
                    userSettingsState.value?.let { it.settings[userSettingsOption] = previousValue }
                }
                showError(
                    resourceRetriever.getString(R.string.error_action_requires_network)
                )
            }
        } catch (exception: Exception) {
            showError(
                resourceRetriever.context.getString(R.string.error_action_requires_network)
            )
        } finally {
            hideProgress()
            resetState()
        }
    }

    /**
     * Enable or disable the goals reminder
     * Enabling the reminder will schedule the next notification
     * Disabling the reminder will cancel any existing or future notification
     */
    fun setGoalsReminderEnabled(enabled: Boolean) {
        VelratoAppBase.prefs.putBoolean("usersettings.reminder.goals.enabled", enabled)
        setState(state.value.copy(areGoalsRemindersEnabled = enabled))
        if (enabled) {
            reminderNotificationController.scheduleGoalsReminder()
        } else {
            // This is the id passed for goals reminders; it must match the id used when
            // scheduling, or the reminder is not cancelled.
            reminderNotificationController.cancelReminder(192672)
            Logger.log("cancelGoalsReminders: reminder for goals cancelled")
        }
    }

    /**
     * Reads the reminder switches and times from the preferences again, since they can change
     * outside these screens (the times are shown in the device's 12/24-hour format).
     */
    fun fetchUserPrefs() {
        val goalsTime = ReminderNotificationController.getReminderTime(18, "usersettings.reminder.goals.hourofday", "usersettings.reminder.goals.minute")
        val workoutTime = ReminderNotificationController.getReminderTime(16, "usersettings.reminder.workout.hourofday", "usersettings.reminder.workout.minute")
        val is24HourFormat = DateFormat.is24HourFormat(VelratoAppBase.getInstance().applicationContext)
        setState(
            state.value.copy(
                areGoalsRemindersEnabled = reminderNotificationController.isGoalsReminderEnabled,
                goalsReminder = goalsTime,
                goalsReminderText = formatTimeOfDay(goalsTime.hourOfDay, goalsTime.minute, is24HourFormat),
                areWorkoutRemindersEnabled = reminderNotificationController.isWorkoutReminderEnabled,
                workoutReminderTime = workoutTime,
                workoutReminderText = formatTimeOfDay(workoutTime.hourOfDay, workoutTime.minute, is24HourFormat)
            )
        )
    }

    /**
     * Stores the goals reminder time picked on the goals screen and schedules the next reminder
     * at it.
     */
    fun onTimePicked(hour: Int, minute: Int) {
        VelratoAppBase.prefs.putInt2(hour, "usersettings.reminder.goals.hourofday")
        VelratoAppBase.prefs.putInt2(minute, "usersettings.reminder.goals.minute")
        reminderNotificationController.scheduleGoalsReminder()
        fetchUserPrefs()
    }

    /**
     * Sets loading indicator value.
     *
     * @param loading Whether to show or dismiss loading indicator.
     */
    fun setLoading(loading: Boolean) {
        setState(state.value.copy(isLoading = loading))
    }

    /**
     * Enable or disable the joined events reminder
     * Enabling the reminder will schedule the next notification
     * Disabling the reminder will cancel any existing or future notification
     */
    fun setJoinedEventsReminderEnabled(enabled: Boolean) {
        setState(state.value.copy(isScheduleReminderEnabled = enabled))
        // Unlike the other reminder setters, this only stores the preference; it does not schedule
        // or cancel any notification.
        VelratoAppBase.prefs.putBoolean("usersettings.reminder.joined_events.enabled", enabled)
    }

    /**
     * Enable or disable the workout reminder
     * Enabling the reminder will schedule all currently planned workouts
     * Disabling the reminder will cancel any existing or future notifications
     */
    fun setWorkoutReminderEnabled(enabled: Boolean) {
        VelratoAppBase.prefs.putBoolean("usersettings.reminder.workout.enabled", enabled)
        if (enabled) {
            reminderNotificationController.scheduleWorkoutReminder()
        } else {
            // This is the id passed for workout reminders; it differs from the goals id so that
            // each can be cancelled independently.
            reminderNotificationController.cancelReminder(192671)
            Logger.log("cancelWorkoutReminder: reminder for workouts cancelled")
        }
        setState(state.value.copy(areWorkoutRemindersEnabled = enabled))
    }

    /**
     * Calls the callback to display error.
     *
     * @param errorMessage Text to be used as error message.
     */
    fun showError(errorMessage: String) {
        setState(
            state.value.copy(
                isShowErrorDialog = true,
                errorMessage = errorMessage
            )
        )
    }

    /**
     * Calls the callback to request the UI displays progress indicator.
     */
    fun showProgress() {
        setState(state.value.copy(isLoading = true))
    }

    /**
     * Calls the callback to request the UI displays progress indicator.
     */
    fun showSavingProgress() {
        setState(state.value.copy(isSaving = true))
    }

    /**
     * Enables or disables push notifications for user.
     *
     * @param enabled Whether to enable or disable push notifications for user.
     */
    fun setNotificationsEnabled(enabled: Boolean) {
        VelratoAppBase.prefs.putBoolean("notifications_enabled", enabled)
        setState(state.value.copy(isNotificationToggleEnabled = enabled))

        // The workout reminder is tied to activity calendar availability and the goals reminder to
        // habits availability. Each is enabled only if its feature is available and notifications
        // are on; turning notifications off always cancels both.
        setWorkoutReminderEnabled(updateActivityCalendarAvailability() && enabled)
        // updateHabitsAvailability also writes isGoalsReminderSupported into the state as a side effect, so
        // this call refreshes the tab as well.
        setGoalsReminderEnabled(updateHabitsAvailability() && enabled)

        // Disabling deletes the push registration token and enabling registers the device again.
        // The Single.just(0) result is never subscribed or used.
        if (!enabled) {
            DeviceRegistrationDataMapper.deleteRegistrationToken()
            Single.just(0)
        } else {
            deviceRegistrationDataMapper.registerDevice()
        }
    }

    enum class BottomSheetState {
        NONE,
        SCHEDULE
    }
}
