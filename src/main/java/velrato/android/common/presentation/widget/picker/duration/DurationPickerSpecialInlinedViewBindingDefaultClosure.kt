package velrato.android.common.presentation.widget.picker.duration

// Left over from the inlined view binding delegate; always throws.
class DurationPickerSpecialInlinedViewBindingDefaultClosure : () -> Any? {
    /**
     * Any caller that uses this as a default gets a NullPointerException instead of a value.
     */
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
