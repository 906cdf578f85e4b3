/*
 * Groups the storage operations for training sessions and their activities. Every public suspend
 * function switches to Dispatchers.IO and suspends its caller until the work ends. The work is
 * handed either to a closure object or to operation classes run through executeSuspend.
 */
package velrato.android.activity_core.trainingsessions.db

import velrato.android.activity_core.trainingsessions.db.operation.DeleteTrainingSession
import velrato.android.activity_core.trainingsessions.db.operation.DeleteTrainingSessionActivitiesByGuid
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

object TrainingSessionDataMapper {

    /** The object itself, for callers that reach it as TrainingSessionDataMapper.instance. */
    val instance: TrainingSessionDataMapper
        get() = this

    // Drops the stored activities of the sessions, then writes them again.
    internal suspend fun updateTrainingSessionActivities(trainingSessions: List<TrainingSession>) {
        // The delete completes before the insert starts, so the two never overlap. The delete runs
        // in the caller's context; only the insert moves to Dispatchers.IO.
        DeleteTrainingSessionActivitiesByGuid(trainingSessions).executeSuspend()
        insertTrainingSessionActivities(trainingSessions)
    }

    internal suspend fun insertTrainingSessionActivities(trainingSessions: List<TrainingSession>) {
        withContext(Dispatchers.IO, TrainingSessionDataMapperInsertTrainingSessionActivitiesClosure(trainingSessions))
    }

    /**
     * Both deletes run at the same time as children of the withContext scope, and their results
     * come back as a two-element list in this order. If either throws, the other is cancelled and
     * the exception reaches the caller.
     */
    suspend fun delete(session: TrainingSession) = withContext(Dispatchers.IO) {
        awaitAll(
            async { DeleteTrainingSession(session).executeSuspend() },
            async { DeleteTrainingSessionActivitiesByGuid(listOf(session)).executeSuspend() }
        )
    }

    /**
     * Removes every stored session and session activity (both deletes run in parallel).
     */
    suspend fun deleteAll(): List<Int> =
        withContext(Dispatchers.IO, TrainingSessionDataMapperDeleteAllClosure())

    suspend fun insert(session: TrainingSession) =
        withContext(Dispatchers.IO, TrainingSessionDataMapperInsertClosure(session))

    suspend fun replace(list: ArrayList<TrainingSession>) =
        withContext(Dispatchers.IO, TrainingSessionDataMapperReplaceClosure(list))

    suspend fun update(session: TrainingSession) =
        withContext(Dispatchers.IO, TrainingSessionDataMapperUpdateOneClosure(session))

    /**
     * The upload flag is handed to the closure unchanged; this object never reads it.
     */
    suspend fun update(list: ArrayList<TrainingSession>, upload: Boolean) =
        withContext(Dispatchers.IO, TrainingSessionDataMapperUpdateListClosure(list, upload))
}
