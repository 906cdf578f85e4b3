package velrato.android.ui.activity.presentation.widget.video.activity.presenter

/**
 * Told when the seconds counter before a video has counted down, or was stopped before the end.
 */
interface StartCountDownListener {

    fun onCountDownFinished()

    fun onStartCountDownAborted() {}
}
