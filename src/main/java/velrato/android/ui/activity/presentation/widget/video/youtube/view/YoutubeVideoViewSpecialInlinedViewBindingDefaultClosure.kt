package velrato.android.ui.activity.presentation.widget.video.youtube.view

// Stub left by the inlined view binding delegate; always throws.
class YoutubeVideoViewSpecialInlinedViewBindingDefaultClosure : () -> Any? {
    /**
     * Invoking this always throws, so nothing may call it.
     */
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
