/*
 * Implements a suspending lambda that takes a CoroutineScope and does nothing when invoked.
 */
package velrato.android.compose.bottomsheet

import kotlinx.coroutines.CoroutineScope

internal class InformationBottomSheetInformationBottomSheetClosure1x1x1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
