package velrato.android.features.heartrate.presentation.widget.clubsharingbutton

/**
 * Invoking this always throws NullPointerException.
 */
class ClubSharingButtonSpecialInlinedViewBindingDefaultClosure3 : () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
