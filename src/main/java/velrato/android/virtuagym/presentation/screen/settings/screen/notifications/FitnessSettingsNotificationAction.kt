package velrato.android.virtuagym.presentation.screen.settings.screen.notifications

/**
 * What the activity and schedule notification screens ask of [FitnessSettingsNotificationViewModel]
 * (through dispatch/onAction).
 */
sealed class FitnessSettingsNotificationAction {
    /** The workout reminders of the activity screen are switched on. */
    object EnableNotifications : FitnessSettingsNotificationAction()

    /** The workout reminders of the activity screen are switched off. */
    object DisableNotifications : FitnessSettingsNotificationAction()

    /** The workout reminder switch is flipped. */
    object OnNotificationsToggled : FitnessSettingsNotificationAction()

    /** A new workout reminder time was picked. */
    class OnTimeChanged(val hour: Int, val minute: Int) : FitnessSettingsNotificationAction()

    /** The schedule screen is created: progress shows until its settings are loaded. */
    object OnCreate : FitnessSettingsNotificationAction()

    /** The schedule screen comes back: the booking settings and the connection state reload. */
    object OnResume : FitnessSettingsNotificationAction()

    object DismissErrorDialog : FitnessSettingsNotificationAction()

    /** The class booking/cancellation switch is flipped from the state shown. */
    class ScheduleEventToggle(val state: SettingsNotificationState) : FitnessSettingsNotificationAction()

    class JoinedEventReminderToggle(val enabled: Boolean) : FitnessSettingsNotificationAction()

    object ShowBottomSheet : FitnessSettingsNotificationAction()

    object HideBottomSheet : FitnessSettingsNotificationAction()

    /** An entry of the reminder-in-advance sheet, by its index in ReminderInAdvance.entries. */
    class ReminderInAdvanceSelected(val index: Int) : FitnessSettingsNotificationAction()
}
