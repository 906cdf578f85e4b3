/*
 * Collects strings and throws NullPointerException on the first emitted value, which ends
 * collection.
 */
package velrato.android.virtuagym.presentation.screen.ant.presenter

import kotlinx.coroutines.flow.FlowCollector

internal class CoachAntSessionPresenterStartDebugLoggerClosure1x1 : FlowCollector<String> {
    override suspend fun emit(value: String) {
        throw NullPointerException()
    }
}
