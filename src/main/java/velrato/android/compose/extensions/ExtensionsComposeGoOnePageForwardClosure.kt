/*
 * Implements the suspend (CoroutineScope) -> Unit function type, so an instance can serve as a
 * coroutine body.
 */
package velrato.android.compose.extensions

import kotlinx.coroutines.CoroutineScope

internal class ExtensionsComposeGoOnePageForwardClosure : suspend (CoroutineScope) -> Unit {
    init {
        throw NullPointerException()
    }

    override suspend fun invoke(scope: CoroutineScope) {
        throw NullPointerException()
    }
}
