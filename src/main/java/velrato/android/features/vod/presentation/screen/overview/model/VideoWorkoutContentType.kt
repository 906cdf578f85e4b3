/*
 * The two sources of a video. Each pairs a string key with a string resource for its title, and
 * the companion object is empty.
 */
package velrato.android.features.vod.presentation.screen.overview.model

import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.huxsport.R

enum class VideoWorkoutContentType(
    val type: String,
    @StringRes val titleResId: Int
) {
    VOD_VIDEO(
        type = "vod_video",
        titleResId = R.string.videos
    ),
    CLUB_VIDEO(
        type = "club_video",
        titleResId = R.string.video_workouts
    );

    companion object {

    }

}
