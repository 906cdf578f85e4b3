/*
 * Suspend function object taking a CoroutineScope, usable wherever a suspend (CoroutineScope) ->
 * Unit block is expected.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.presenter

import kotlinx.coroutines.CoroutineScope

internal class WorkoutDetailBasePresenterLoadDataClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        throw NullPointerException()
    }
}
