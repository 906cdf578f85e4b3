/*
 * Holds one snapshot of the notification settings screen: the social notification toggles, the
 * workout, goals and schedule reminder settings with their display text, and screen flags for
 * loading, saving, errors, network, dialogs and a bottom sheet. As a data class, a new state is
 * usually made with copy(), which changes only the named fields. DEFAULT gives the starting
 * values.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications

import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController.ReminderTime
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.util.ReminderInAdvance

/**
 * The social toggles are declared var, so they can be reassigned on an existing instance, while
 * every other field can only change through copy(). equals and hashCode cover all of these
 * properties, so assigning to a var also changes how the instance compares. Each reminder kind
 * pairs a nullable ReminderTime with its display value. The schedule reminder's display value is a
 * ReminderInAdvance rather than a String.
 */
data class SettingsNotificationState(
    val isNotificationToggleEnabled: Boolean,
    val isNotificationPermissionEnabled: Boolean,
    var isLikesEnabled: Boolean,
    var isNewGroupMessageEnabled: Boolean,
    var isCommentOnGroupMessagesEnabled: Boolean,
    var isCommentOnGroupCommentEnabled: Boolean,
    var isCommentOnBlogsEnabled: Boolean,
    var isCommentOnBlogCommentEnabled: Boolean,
    var isPrivateMessageEnabled: Boolean,
    var isNewFollowerEnabled: Boolean,
    var isNewMessageOnProfileEnabled: Boolean,
    var isAchievementEnabled: Boolean,
    val isGoalsReminderSupported: Boolean,
    val isWorkoutReminderSupported: Boolean,
    val isScheduleVisible: Boolean,
    val areWorkoutRemindersEnabled: Boolean,
    val workoutReminderTime: ReminderTime?,
    val workoutReminderText: String,
    val hasClassBookingOrCancellationEnabled: Boolean,
    val isClassBookingOrCancellationVisible: Boolean,
    val areGoalsRemindersEnabled: Boolean,
    val goalsReminder: ReminderTime?,
    val goalsReminderText: String,
    val isScheduleReminderEnabled: Boolean,
    val scheduleReminder: ReminderTime?,
    val scheduleReminderText: ReminderInAdvance?,
    val showJoinedEventsReminderDialog: Boolean,
    val isLoading: Boolean,
    val isNetworkAvailable: Boolean,
    val isShowErrorDialog: Boolean,
    val errorMessage: String,
    val isSaving: Boolean,
    val bottomSheetState: FitnessSettingsNotificationViewModel.BottomSheetState?,
    val isBottomSheetVisible: Boolean,
    /** Social toggles were changed on the screen and not sent yet. */
    val hasChanges: Boolean = false
) {

    // hasChanges is left out of DEFAULT and so takes its declared default of false.
    companion object {
        /**
         * Starting state: all social toggles are off, with permission and network assumed present
         * and both reminder kinds marked as supported. Class booking is visible but off, reminder
         * times are null, texts are empty, and there is no bottom sheet. This is one shared
         * instance, so derive new states with copy() rather than assigning to its var fields.
         */
        val DEFAULT = SettingsNotificationState(
            isNotificationToggleEnabled = false,
            isNotificationPermissionEnabled = true,
            isLikesEnabled = false,
            isNewGroupMessageEnabled = false,
            isCommentOnGroupMessagesEnabled = false,
            isCommentOnGroupCommentEnabled = false,
            isCommentOnBlogsEnabled = false,
            isCommentOnBlogCommentEnabled = false,
            isPrivateMessageEnabled = false,
            isNewFollowerEnabled = false,
            isNewMessageOnProfileEnabled = false,
            isAchievementEnabled = false,
            isGoalsReminderSupported = true,
            isWorkoutReminderSupported = true,
            isScheduleVisible = false,
            areWorkoutRemindersEnabled = false,
            workoutReminderTime = null,
            workoutReminderText = "",
            hasClassBookingOrCancellationEnabled = false,
            isClassBookingOrCancellationVisible = true,
            areGoalsRemindersEnabled = false,
            goalsReminder = null,
            goalsReminderText = "",
            isScheduleReminderEnabled = false,
            scheduleReminder = null,
            scheduleReminderText = null,
            showJoinedEventsReminderDialog = false,
            isLoading = false,
            isNetworkAvailable = true,
            isShowErrorDialog = false,
            errorMessage = "",
            isSaving = false,
            bottomSheetState = null,
            isBottomSheetVisible = false
        )
    }
}
