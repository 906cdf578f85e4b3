package velrato.android.ui.activity.presentation.widget.cyvovan

// Stub left by the inlined view binding delegate; always throws.
class TrainingFinishedAnimationViewSpecialInlinedViewBindingDefaultClosure : () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
