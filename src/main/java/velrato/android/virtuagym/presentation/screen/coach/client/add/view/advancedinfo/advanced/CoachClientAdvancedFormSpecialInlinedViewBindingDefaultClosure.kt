/*
 * A function object whose invoke always throws NullPointerException and never returns.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.advanced

class CoachClientAdvancedFormSpecialInlinedViewBindingDefaultClosure : () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
