package velrato.android.ui.activity.presentation.widget.video.activity.view

import velrato.android.logging.Logger

/**
 * Invokes the view's completion listener and reschedules itself every [delayMs] milliseconds
 * until the callback is removed or the media player is gone.
 */
class HackedVideoViewStartVideoCompletionCallbackClosure(val view: HackedVideoView, val delayMs: Int) : Runnable {

    override fun run() {
        // The completion listener fires on every run, even on the run where the callback has been
        // found removed.
        Logger.logWithTag("run: videoCompletionCallback remove? ${view.isCallbackRemoved}", null)
        view.onCompletionListener?.onCompletion(view.mediaPlayer)
        // Reschedules only while the callback is still active and a media player exists. Clearing
        // either one ends the loop after the current run.
        if (!view.isCallbackRemoved && view.mediaPlayer != null) {
            view.videoHandler.postDelayed(this, delayMs.toLong())
        }
    }
}
