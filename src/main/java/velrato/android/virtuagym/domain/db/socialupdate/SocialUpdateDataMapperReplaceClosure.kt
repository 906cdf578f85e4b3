/*
 * A suspending block that ignores its coroutine scope; invoking it throws NullPointerException to
 * the caller.
 */
package velrato.android.virtuagym.domain.db.socialupdate

import kotlinx.coroutines.CoroutineScope

internal class SocialUpdateDataMapperReplaceClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        throw NullPointerException()
    }
}
