package velrato.android.virtuagym.presentation.screen.home.overview.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.huxsport.R

/**
 * The items that the navigation FAB can offer; each shows its icon and title in the FAB's list.
 */
enum class NavigationItem(@DrawableRes val iconId: Int, @StringRes val titleId: Int) {
    SCHEDULE(R.drawable.ic_navigation_schedule, R.string.schedule),
    WORKOUTS(R.drawable.ic_navigation_workouts, R.string.workouts),
    VIDEO_WORKOUT(R.drawable.ic_navigation_video_workouts, R.string.video_workouts),
    ACTIVITIES(R.drawable.ic_navigation_activities, R.string.activities),
    TRACK_CARDIO(R.drawable.ic_navigation_track_cardio, R.string.track_cardio),
    PROGRESS(R.drawable.ic_navigation_progress, R.string.progress),
    NUTRITION(R.drawable.ic_navigation_nutrition, R.string.nutrition),
    QR_SCANNER(R.drawable.ic_navigation_qr_scanner, R.string.qr_scanner),
    CHALLENGES(R.drawable.ic_navigation_challenges, R.string.challenges)
}
