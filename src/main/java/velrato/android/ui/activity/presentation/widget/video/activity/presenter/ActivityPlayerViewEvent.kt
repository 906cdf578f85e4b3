package velrato.android.ui.activity.presentation.widget.video.activity.presenter

/**
 * An event of the activity player view, the element type of [ActivityPlayerViewBus.playerEventFlow].
 * Nothing publishes or reads one yet, so it holds no members.
 */
class ActivityPlayerViewEvent
