/*
 * Implements the suspend (CoroutineScope) -> Unit type; invoke prepares a ScrollScope block at
 * default MutatePriority whose awaitCancellation call never returns normally and ends only when
 * its coroutine is cancelled.
 */
package velrato.android.compose.extensions

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

internal class ExtensionsComposeDisableScrollingClosure : suspend (CoroutineScope) -> Unit {
    init {
        throw NullPointerException()
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val scrollPriority = MutatePriority.Default
        // Holds the scroll until cancelled
        val block: suspend ScrollScope.() -> Unit = {
            awaitCancellation()
        }
        throw NullPointerException()
    }
}
