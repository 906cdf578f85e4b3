/*
 * Suspends the calling coroutine for 300 milliseconds, then returns with no other effect.
 */
package velrato.android.compose.bottomsheet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class NumberAndTextInputBottomSheetNumberAndTextInputBottomSheetClosure1x1 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(300)
    }
}
