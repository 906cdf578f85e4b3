/*
 * Opens the video workout detail and overview screens from the injected activity, passing each
 * screen's Config under the "extra_flow_data" extra. The detail screen is started for a result, so
 * the calling activity gets it back with request code 36; the overview screen is started without
 * one. Both calls apply the push-in-from-right animation right after starting, because
 * overridePendingTransition only affects the transition that was just started.
 */
package velrato.android.features.vod.domain.navigation

import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import android.app.Activity
import android.content.Intent
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import javax.inject.Inject

class NavigatorVideoWorkout @Inject constructor() {

    @Inject internal lateinit var activity: Activity

    fun openDetail(config: VideoWorkoutDetailActivity.Config) {
        val intent = Intent(activity, VideoWorkoutDetailActivity::class.java)
        intent.putExtra("extra_flow_data", config)
        // Request code of the video workout detail screen
        activity.startActivityForResult(intent, 36)
        val transition = ActivityTransition.PUSH_IN_FROM_RIGHT
        activity.overridePendingTransition(transition.enterAnim, transition.exitAnim)
    }

    fun openVideoWorkoutOverview(config: VideoWorkoutOverviewActivity.Config) {
        val intent = Intent(activity, VideoWorkoutOverviewActivity::class.java)
        // The overview reads its config under the same extra key as the detail screen.
        intent.putExtra("extra_flow_data", config)
        activity.startActivity(intent)
        val transition = ActivityTransition.PUSH_IN_FROM_RIGHT
        activity.overridePendingTransition(transition.enterAnim, transition.exitAnim)
    }
}
