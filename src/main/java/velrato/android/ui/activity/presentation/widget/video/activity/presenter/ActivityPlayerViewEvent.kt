package velrato.android.ui.activity.presentation.widget.video.activity.presenter

/**
 * An event of the activity player view, the element type of [ActivityPlayerViewBus.playerEventFlow].
 */
open class ActivityPlayerViewEvent {
    /** The video was paused. */
    object VideoPaused : ActivityPlayerViewEvent()
}
