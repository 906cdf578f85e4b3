@file:JvmName("ExtensionsUtils")

package velrato.android.common.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Runs [callback] for every item concurrently and suspends until all of them are done.
 */
suspend fun <T> Array<T>.forEachParallel(
    callback: suspend (T) -> Unit
): Unit =
    coroutineScope {
        // If any callback throws, coroutineScope cancels the others and rethrows that exception.
        // An empty array returns at once.
        map { item -> async { callback(item) } }.awaitAll()
    }

/**
 * Runs [callback] for every entry concurrently and suspends until all of them are done.
 */
suspend fun <K, V> Map<K, V>.forEachParallel(
    callback: suspend (Map.Entry<K, V>) -> Unit
): Unit =
    coroutineScope {
        map { entry -> async { callback(entry) } }.awaitAll()
    }

/**
 * Transforms all items concurrently and keeps the non-null results, in the original order.
 */
suspend fun <T, R> Iterable<T>.mapNotNullParallel(
    transform: suspend (T) -> R?,
): List<R> =
    coroutineScope {
        // awaitAll keeps the input order, so results stay aligned with their items. A null result
        // only drops its own item.
        map { item -> async { transform(item) } }.awaitAll().filterNotNull()
    }

/**
 * Emits the lifecycle events of this owner for as long as the flow is collected.
 */
fun LifecycleOwner.observeLifecycleChanges(): Flow<Lifecycle.Event> =
    callbackFlow {
        val observer = LifecycleEventObserver { _, event -> trySend(event) }
        lifecycle.addObserver(observer)
        // awaitClose keeps the flow open until the collector cancels, then removes the observer so
        // the lifecycle no longer holds it.
        awaitClose { lifecycle.removeObserver(observer) }
    }
