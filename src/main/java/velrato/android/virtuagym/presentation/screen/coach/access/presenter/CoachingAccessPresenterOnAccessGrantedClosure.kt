/*
 * Suspending function over a CoroutineScope whose invocation always throws NullPointerException to
 * the caller.
 */
package velrato.android.virtuagym.presentation.screen.coach.access.presenter

import kotlinx.coroutines.CoroutineScope

internal class CoachingAccessPresenterOnAccessGrantedClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        throw NullPointerException()
    }
}
