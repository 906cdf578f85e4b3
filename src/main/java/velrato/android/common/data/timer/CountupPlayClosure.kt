/*
 * A suspend function over a CoroutineScope whose invocation throws NullPointerException.
 */
package velrato.android.common.data.timer

import kotlinx.coroutines.CoroutineScope

internal class CountupPlayClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        throw NullPointerException()
    }
}
