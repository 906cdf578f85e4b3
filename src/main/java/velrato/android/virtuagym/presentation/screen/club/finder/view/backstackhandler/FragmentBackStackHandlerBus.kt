/*
 * Carries back stack pop signals: FragmentBackStackHandler publishes Unit on the shared flow, and
 * callers collect it through subscribeOnBackStackPopped.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.backstackhandler

import velrato.android.common.data.CoroutineBus
import velrato.android.common.extensions.createSharedFlow
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class FragmentBackStackHandlerBus @Inject constructor() : CoroutineBus() {

    companion object {
        /**
         * Kept in the companion, so every bus instance publishes to and collects from this one
         * flow.
         */
        val backStackFlow: MutableSharedFlow<Unit> = createSharedFlow()
    }

    /** Calls [collector] each time the handler sees a fragment popped. */
    fun subscribeOnBackStackPopped(scope: CoroutineScope, collector: suspend (Unit) -> Unit) =
        subscribe(backStackFlow, scope, collector)
}
