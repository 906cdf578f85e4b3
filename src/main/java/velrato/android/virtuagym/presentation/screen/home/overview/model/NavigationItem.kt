package velrato.android.virtuagym.presentation.screen.home.overview.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.virtuagym.pro.huxsport.R

/**
 * The items that the navigation FAB can offer; each shows its icon and title in the FAB's list,
 * and a click is tracked with the screen the item opens.
 */
enum class NavigationItem(@DrawableRes val iconId: Int, @StringRes val titleId: Int, val analyticsScreen: AnalyticsScreen) {
    SCHEDULE(R.drawable.ic_navigation_schedule, R.string.schedule, AnalyticsScreen.SCHEDULE_OVERVIEW),
    WORKOUTS(R.drawable.ic_navigation_workouts, R.string.workouts, AnalyticsScreen.WORKOUT_OVERVIEW),
    VIDEO_WORKOUT(R.drawable.ic_navigation_video_workouts, R.string.video_workouts, AnalyticsScreen.VIDEO_WORKOUT_OVERVIEW),
    ACTIVITIES(R.drawable.ic_navigation_activities, R.string.activities, AnalyticsScreen.ACTIVITY_LIBRARY),
    TRACK_CARDIO(R.drawable.ic_navigation_track_cardio, R.string.track_cardio, AnalyticsScreen.CARDIO_TRACKING),
    PROGRESS(R.drawable.ic_navigation_progress, R.string.progress, AnalyticsScreen.PROGRESS_OVERVIEW),
    NUTRITION(R.drawable.ic_navigation_nutrition, R.string.nutrition, AnalyticsScreen.FOOD_APP),
    QR_SCANNER(R.drawable.ic_navigation_qr_scanner, R.string.qr_scanner, AnalyticsScreen.QR_SCANNER),
    CHALLENGES(R.drawable.ic_navigation_challenges, R.string.challenges, AnalyticsScreen.CHALLENGE_OVERVIEW)
}
