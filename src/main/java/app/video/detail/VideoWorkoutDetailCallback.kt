/*
 * Routes a one-argument callback to the video workout detail screen by its action number, casting
 * the argument to the type each case expects, so a wrong argument type fails with
 * ClassCastException. Action 1 opens a month calendar whose date callback is another instance
 * built with action 5, which has no case of its own and lands in the else branch.
 */
package app.video.detail

import android.net.Network
import android.view.View
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.common.presentation.permission.PermissionResult
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment

class VideoWorkoutDetailCallback(val activity: VideoWorkoutDetailActivity, val action: Int) :
    (Any) -> Unit {
    override fun invoke(parameter: Any) {
        when (action) {
            0 -> {
                activity.presenter.copyToDay(parameter as Timestamp)
            }
            1 -> {
                (parameter as View)
                // The calendar opens on the configured timestamp, or on now when none is set;
                // picking a day then reaches planOnDay through action 5.
                val videoWorkoutDetailView =
                    activity.presenter.view
                val date = videoWorkoutDetailView.config.timestamp
                val monthCalendarBottomSheetFragment = MonthCalendarBottomSheetFragment.createForDate(
                    date ?: Timestamp.now(),
                    VideoWorkoutDetailCallback(videoWorkoutDetailView, 5)
                )
                monthCalendarBottomSheetFragment.showBottomSheetFragment(
                    videoWorkoutDetailView.binding.root
                )
            }
            2 -> {
                (parameter as Network)
                // Posted through runOnUiThread so that showing the video view and calling
                // loadVideo run on the main thread, whatever thread delivers the network value.
                activity.runOnUiThread(VideoWorkoutDetailRunnable(activity, 1))
            }
            3 -> {
                (parameter as PermissionResult)
                activity.presenter.onPermissionsChecked()
            }
            4 -> {
                (parameter as View)
                activity.heartRateZoneInfoFragment.showBottomSheetFragment(activity.binding.root)
            }
            else -> {
                activity.presenter.planOnDay(parameter as Timestamp)
            }
        }
    }
}
