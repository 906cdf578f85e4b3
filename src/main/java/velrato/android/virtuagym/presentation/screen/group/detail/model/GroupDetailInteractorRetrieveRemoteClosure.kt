/*
 * A suspending block that receives a CoroutineScope, shaped to be passed where a coroutine body is
 * expected.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.model

import kotlinx.coroutines.CoroutineScope

internal class GroupDetailInteractorRetrieveRemoteClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        throw NullPointerException()
    }
}
