package velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.address

/**
 * Callers get an exception instead of a value.
 */
class CoachClientAddressFormSpecialInlinedViewBindingDefaultClosure3 : () -> Any? {
    // always fails; no value is ever provided from here
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
