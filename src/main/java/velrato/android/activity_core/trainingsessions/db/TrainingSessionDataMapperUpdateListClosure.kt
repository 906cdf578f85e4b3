/*
 * Given a coroutine scope, starts the sessions-update step and the activities-update step as two
 * async children of that scope, passing the fitpoints flag only to the activities step.
 */
package velrato.android.activity_core.trainingsessions.db

import velrato.android.activity_core.trainingsessions.model.TrainingSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Runs both session update steps concurrently and waits until both are done.
 */
internal class TrainingSessionDataMapperUpdateListClosure(
    private val sessions: ArrayList<TrainingSession>,
    private val updateFitpoints: Boolean
) : suspend (CoroutineScope) -> List<Any?> {

    /**
     * awaitAll returns both results in launch order, sessions first, and throws if either step
     * fails.
     */
    override suspend fun invoke(scope: CoroutineScope): List<Any?> = awaitAll(
        scope.async(block = TrainingSessionDataMapperUpdateListSessionsClosure(sessions)),
        scope.async(block = TrainingSessionDataMapperUpdateListActivitiesClosure(sessions, updateFitpoints))
    )
}
