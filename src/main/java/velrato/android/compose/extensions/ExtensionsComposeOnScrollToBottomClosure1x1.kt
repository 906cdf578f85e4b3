/*
 * Suspend closure that watches a Boolean State through snapshotFlow, which skips repeated equal
 * values, so onBottom runs once for each change to true, including an initial true.
 */
package velrato.android.compose.extensions

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ExtensionsComposeOnScrollToBottomClosure1x1(
    val scrollState: State<Boolean>,
    val onBottom: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { scrollState.value }.collectLatest {
            if (it) {
                onBottom()
            }
        }
    }
}
