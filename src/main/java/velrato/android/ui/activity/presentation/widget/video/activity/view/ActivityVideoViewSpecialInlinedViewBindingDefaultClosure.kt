/*
 * A zero-argument function whose every call throws NullPointerException.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.view

class ActivityVideoViewSpecialInlinedViewBindingDefaultClosure : () -> Any? {

    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
