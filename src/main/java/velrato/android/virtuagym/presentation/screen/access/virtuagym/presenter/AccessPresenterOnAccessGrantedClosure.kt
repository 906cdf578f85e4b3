/*
 * Declares a suspend closure that takes a CoroutineScope and, unlike its sibling closures, holds
 * no presenter reference.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter

import kotlinx.coroutines.CoroutineScope

internal class AccessPresenterOnAccessGrantedClosure : suspend (CoroutineScope) -> Unit {

    init {
        throw NullPointerException()
    }

    override suspend fun invoke(scope: CoroutineScope) {
        throw NullPointerException()
    }
}
