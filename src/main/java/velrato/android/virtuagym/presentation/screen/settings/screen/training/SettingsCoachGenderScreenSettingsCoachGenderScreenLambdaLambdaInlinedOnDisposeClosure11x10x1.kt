/*
 * Runs cleanup when a Compose DisposableEffect leaves composition. It first detaches the observer
 * from the owner's lifecycle. Then, only if the view has a media player, it stops and releases the
 * player and resets the view's fields.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.training

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import velrato.android.ui.activity.presentation.widget.video.activity.view.HackedVideoView

class SettingsCoachGenderScreenSettingsCoachGenderScreenLambdaLambdaInlinedOnDisposeClosure11x10x1(
    private val owner: LifecycleOwner,
    private val observer: androidx.lifecycle.LifecycleObserver,
    private val view: HackedVideoView
) : DisposableEffectResult {

    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
        // Stop and release the video player and reset the view's playback state
        view.mediaPlayer?.let {
            it.stop()
            view.mediaPlayer!!.release()
            // Clearing the field after release means a later dispose call skips the let block and
            // does not touch the released player.
            view.mediaPlayer = null
            view.currentState = 0
            view.targetState = 0
        }
    }
}
