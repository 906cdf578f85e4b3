package velrato.android.common.data

import velrato.android.common.VelratoAppBase
import velrato.android.logging.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object CoroutineBus {
    /** Publish an event to all subscriber collectors. */
    fun publish(event: MutableSharedFlow<Any?>, message: Any?, scope: CoroutineScope? = null) {
        val coroutineScope = scope ?: VelratoAppBase.appScope
        // emit suspends while a buffered subscriber is full, so it runs in a coroutine and the
        // caller never blocks.
        coroutineScope.launch(Dispatchers.Main) {
            try {
                event.emit(message)
                Logger.logWithTag("Event published: $message", "CoroutineBus")
            } catch (t: Throwable) {
                Logger.recordException(Throwable("CoroutineBus error during emit: ${t.message}", t))
            }
        }
    }

    /** Subscribe a collector to an event. */
    fun subscribe(
        event: SharedFlow<Any?>,
        scope: CoroutineScope? = null,
        collector: suspend (value: Any?) -> Unit,
    ) {
        val coroutineScope = scope ?: VelratoAppBase.appScope
        coroutineScope.launch(Dispatchers.Main) {
            try {
                // collect never ends on its own; the loop stops only when the scope is cancelled.
                event.collect {
                    Logger.logWithTag("Event collected: $it", "CoroutineBus")
                    collector(it)
                }
            } catch (t: CancellationException) {
                Logger.logWithTag("CoroutineBus subscription canceled", "CoroutineBus")
                // Not a real error, canceling the collection is completely fine.
                // Noop.
            } catch (t: Throwable) {
                Logger.recordException(Throwable("CoroutineBus error during collection: ${t.message}", t))
            }
        }
    }
}
