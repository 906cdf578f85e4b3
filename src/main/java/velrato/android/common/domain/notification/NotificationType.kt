/*
 * Pairs each kind of notification the app posts with a technical name and the id of the Android
 * notification channel it goes on. WORKOUT, SUMMARY and HABIT share one channel, while the other
 * five each have their own.
 */
package velrato.android.common.domain.notification

import java.io.Serializable

enum class NotificationType constructor(val technicalName: String, val notificationChannel: String) : Serializable {
    WORKOUT("workout_notification", "virtuagym_workout_reminders"),
    SUMMARY("daily_summary_notfication", "virtuagym_workout_reminders"),
    HABIT("habit_notification", "virtuagym_workout_reminders"),
    HABIT_COMPLETED("habit_completed_notification", "virtuagym_habit_completed"),
    CLASS_REMINDER("class_reminder_notification", "virtuagym_event_reminders"),
    MEDIA_CONTROLS("media_controls_notification", "virtuagym_media_controls"),
    HEART_RATE("heart_rate_notification", "virtuagym_heart_rate"),
    GPS_TRACKING("gps_tracking_notification", "virtuagym_gps_tracking")
}
