/*
 * Suspend callback run when the back stack is popped. Both branches replay the animator handler's
 * animation for the current state, and only in state 3 is the selected marker cleared before that.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view

/**
 * Handles the changes for when stepping back in the club finder flow.
 */
internal class PrideRelActivitySubscribeOnBackStackPoppedClosure(
        private val activity: PrideRelActivity
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        with(activity) {
            val stateHandler = PrideRelStateHandler.getInstance()
            val detailIsActive = stateHandler.state == 3
            if (detailIsActive) {
                clearSelectedMarker()

                val animatorHandler = PrideRelAnimatorHandler.getInstance()
                animatorHandler.animateForState()
            } else {
                val animatorHandler = PrideRelAnimatorHandler.getInstance()
                animatorHandler.animateForState()
            }
        }
    }

}
