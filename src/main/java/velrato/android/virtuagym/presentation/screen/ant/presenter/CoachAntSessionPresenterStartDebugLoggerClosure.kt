/*
 * Suspending function object, invoked with a coroutine scope, whose only effect is an optional
 * pause.
 */
package velrato.android.virtuagym.presentation.screen.ant.presenter

import velrato.android.virtuagym.presentation.screen.ant.model.AntSessionService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CoachAntSessionPresenterStartDebugLoggerClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With DEBUG off the call returns at once, and the scope argument is never read.
        if (AntSessionService.DEBUG) {
            delay(AntSessionService.DEBUG_DISPLAY_DELAY)
        }
    }
}
