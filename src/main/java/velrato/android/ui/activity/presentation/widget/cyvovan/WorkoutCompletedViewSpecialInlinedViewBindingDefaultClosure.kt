package velrato.android.ui.activity.presentation.widget.cyvovan

// Stub left by the inlined view binding delegate; always throws.
class WorkoutCompletedViewSpecialInlinedViewBindingDefaultClosure : () -> Any? {
    /**
     * Invoking this always throws, so nothing may call it.
     */
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
