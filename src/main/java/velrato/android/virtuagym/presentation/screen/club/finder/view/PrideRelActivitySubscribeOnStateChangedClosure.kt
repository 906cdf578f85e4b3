/*
 * Keeps one empty back stack entry and the activity's back stack listener in step with the screen
 * state. State 2 removes the listener and pops the entry, state 7 changes nothing, and every other
 * state attaches them, with state 3 first clearing the selected marker.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view

/**
 * Attaches or detaches the back stack listener of the activity depending on the new state.
 */
internal class PrideRelActivitySubscribeOnStateChangedClosure(private val activity: PrideRelActivity) :
    suspend (PrideRelStateHandler.StateChanged) -> Unit {
    override suspend fun invoke(value: PrideRelStateHandler.StateChanged) {
        when (value.state) {
            2 -> activity.backStackHandler!!.let { backStackHandler ->
                if (backStackHandler.listenerAttached) {
                    backStackHandler.fragmentManager.apply {
                        // The listener is removed before the pop so that popping the entry does
                        // not reach the handler.
                        removeOnBackStackChangedListener(backStackHandler)
                        backStackHandler.listenerAttached = false
                        popBackStackImmediate()
                    }
                }
            }
            3 -> {
                activity.clearSelectedMarker()
                attachBackStackListener()
            }
            7 -> {}
            else -> attachBackStackListener()
        }
    }

    private fun attachBackStackListener() {
        activity.backStackHandler!!.let { backStackHandler ->
            if (!backStackHandler.listenerAttached) {
                backStackHandler.fragmentManager.apply {
                    // puts an empty transaction on the back stack
                    beginTransaction().addToBackStack("FragmentBackStackHandler").commit()
                    backStackHandler.listenerAttached = true
                    addOnBackStackChangedListener(backStackHandler)
                }
            }
        }
    }
}
