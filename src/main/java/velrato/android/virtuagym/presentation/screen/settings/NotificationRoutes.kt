/*
 * Route strings for the destinations that NotificationNavGraph registers.
 */
package velrato.android.virtuagym.presentation.screen.settings

enum class NotificationRoutes(val route: String) {
    OVERVIEW("notifications_overview"),
    SCHEDULE("schedule_notifications"),
    SOCIAL("social_notifications"),
    ACTIVITY("activity_notifications"),
    GOALS("goals")
}
