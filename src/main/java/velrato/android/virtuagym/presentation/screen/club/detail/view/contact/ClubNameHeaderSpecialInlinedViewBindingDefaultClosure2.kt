/*
 * Supplies a no-argument function whose every call throws NullPointerException instead of
 * returning a value.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.contact

class ClubNameHeaderSpecialInlinedViewBindingDefaultClosure2() : Function0<Any> {

    override fun invoke(): Any {
        throw NullPointerException()
    }
}
