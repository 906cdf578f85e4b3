/*
 * Back action for the coach screen. If the video view still holds a player, it stops and releases
 * that player, clears the field and zeroes both positions. It then always pops the navigation back
 * stack.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.training

import androidx.navigation.NavController
import velrato.android.ui.activity.presentation.widget.video.activity.view.HackedVideoView

internal class ReleaseVideoAndPop(
    private val view: HackedVideoView,
    private val controller: NavController
) : Function0<Unit> {
    override fun invoke() {
        val mediaPlayer = view.mediaPlayer
        if (mediaPlayer != null) {
            mediaPlayer.stop()
            view.mediaPlayer!!.release()
            view.mediaPlayer = null
            view.currentPosition = 0
            view.seekPosition = 0
        }
        controller.popBackStack()
    }
}
