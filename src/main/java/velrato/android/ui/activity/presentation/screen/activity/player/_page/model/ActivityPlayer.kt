package velrato.android.ui.activity.presentation.screen.activity.player._page.model

/**
 * Implementations must support reset and stop.
 */
interface ActivityPlayer {

    fun reset()

    fun stop()

    interface OnActivityFinishedListener {
        /** The countdown of the current item ran out. Does nothing unless implemented. */
        fun onActivityFinished() {}
    }

}
