package velrato.android.common.data

import velrato.android.common.VelratoAppBase
import velrato.android.logging.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Publishes events on shared flows and subscribes collectors to them, on the main thread, in the
 * app's scope unless a scope is given. The buses of the screens extend it and keep their flows in
 * companion objects; publish and subscribe work on a bus instance and on CoroutineBus itself.
 */
open class CoroutineBus {

    /** Publish an event to all subscriber collectors. */
    fun <T> publish(event: MutableSharedFlow<T>, message: T, scope: CoroutineScope? = null) =
        Companion.publish(event, message, scope)

    /** Subscribe a collector to an event. */
    fun <T> subscribe(event: SharedFlow<T>, scope: CoroutineScope? = null, collector: suspend (value: T) -> Unit) =
        Companion.subscribe(event, scope, collector)

    /** The same as [publish]. */
    fun <T> post(event: MutableSharedFlow<T>, message: T, scope: CoroutineScope? = null) = publish(event, message, scope)

    companion object {

        /** Publish an event to all subscriber collectors. */
        fun <T> publish(event: MutableSharedFlow<T>, message: T, scope: CoroutineScope? = null) {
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
        fun <T> subscribe(
            event: SharedFlow<T>,
            scope: CoroutineScope? = null,
            collector: suspend (value: T) -> Unit,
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

        /** The same as [publish]. */
        fun <T> post(event: MutableSharedFlow<T>, message: T, scope: CoroutineScope? = null) = publish(event, message, scope)
    }
}

/** Subscribes [collector] to this flow, as [CoroutineBus.subscribe] does. */
fun <T> SharedFlow<T>.subscribe(scope: CoroutineScope?, collector: suspend (value: T) -> Unit) =
    CoroutineBus.subscribe(this, scope, collector)
