package velrato.android.virtuagym.presentation.screen.activity.player.presenter

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo

internal class ActivityPlayerControlsPresenterSubscribeStartedPlayingClosure(private val presenter: ActivityPlayerControlsPresenter) : suspend (ActivityInfo?) -> Unit {

    /** The view bus flow holds ActivityInfo?; a null emission starts nothing. */
    override suspend fun invoke(value: ActivityInfo?) {
        if (value != null) invoke(value)
    }

    @JvmName("invokeStarted")
    suspend fun invoke(it: ActivityInfo) {
        with(presenter) {
            // Copies the started activity's max duration onto the current playlist item, so the
            // item follows the latest value.
            playlist.currentItem.activityInfo.maxDuration = it.maxDuration

            // Rep-based activities start the controller on first play; the isPlaying check keeps a
            // repeat event from starting it twice.
            if (!activityPlayerController.isPlaying && it.definition.isRepBased()) {
                activityPlayerController.play()
            }

        }
    }
}
