/*
 * Reads training sessions that need uploading from the local training_session table and records
 * when they were last synced. Both finders run a select on the IO dispatcher for rows whose dirty
 * flag column equals 1, and map the cursor rows with TrainingSessionMapper. findUpdated then
 * attaches to each session its activities, fetched through TrainingSessionRepository. Sync
 * timestamps are kept either per member in the coach-client tracker or in the app-wide sync prefs
 * keyed by table name, depending on whether an id is given.
 */
package velrato.android.activity_core.trainingsessions.db

import android.database.Cursor
import velrato.android.common.data.db.QueryHelpers
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.common.extensions.mapCursorWithMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TrainingSessionSyncInteractor : SyncableObjectInteractor<TrainingSession>() {

    /** The object itself, for callers that reach it as TrainingSessionSyncInteractor.instance. */
    val instance: TrainingSessionSyncInteractor
        get() = this

    /**
     * Selects only rows whose dirty_fitpoints flag is 1. Rows that got the column through the
     * upgrade start at 0 and are skipped. Unlike findUpdated, this does not attach activities to
     * the sessions.
     */
    suspend fun findDirtyFitpointSessions(): List<TrainingSession> {
        return withContext(Dispatchers.IO) {

            val query = QueryHelpers.selectAll(Unit)
                .from(TrainingSessionTable.TABLE_NAME)
                .where(TrainingSessionTable.COL_DIRTY_FITPOINTS)
                .equalTo(1)
                .build()

            val cursor: Cursor = SelectDatabaseOperation(query).executeSuspend()

            cursor.mapCursorWithMapper(TrainingSessionMapper.instance)
        }
    }

    override suspend fun findUpdated(): List<TrainingSession> {
        return withContext(Dispatchers.IO) {

            val query = QueryHelpers.selectAll(Unit)
                .from(TrainingSessionTable.TABLE_NAME)
                .where(TrainingSessionTable.COL_DIRTY)
                .equalTo(1)
                .build()

            val cursor: Cursor = SelectDatabaseOperation(query).executeSuspend()

            val trainingSessions = cursor.mapCursorWithMapper(TrainingSessionMapper.instance)

            // Collects the guids of all dirty sessions, so their activities can be fetched in one
            // call instead of one call per session.
            val ids = ArrayList<String>()
            for (trainingSession in trainingSessions) {
                ids.add(trainingSession.guid)
            }

            // The activities of all sessions are loaded at once and then assigned to their session
            val trainingSessionActivities = TrainingSessionRepository.findTrainingSessionsActivities(ids)

            for (trainingSession in trainingSessions) {
                // Each session keeps only the activities whose guid equals its own. For example,
                // with sessions A and B and activities [A, B, A], A gets two activities and B gets
                // one. A session with no match gets an empty list.
                trainingSession.trainingSessionActivities = ArrayList(trainingSessionActivities.filter { trainingSession.guid == it.guid })
            }

            trainingSessions
        }
    }

    /**
     * A non-null id stores the timestamp for that member in the tracker, converted to a Timestamp.
     * A null id stores it in the shared sync prefs under the table name. getSyncTimestamp reads
     * from the same place, so a caller must pass the same id to both to get back what it stored.
     */
    override fun setSyncTimestamp(syncTimestamp: Long, id: Long?) {
        if (id != null) {
            CoachClientSyncTimestampTracker.setMemberTimestamp(CoachClientSyncTimestampTracker.Options.TRAINING_SESSION, id, Timestamp.fromMillis(syncTimestamp))
        } else {
            VelratoAppBase.getSyncPrefs().setSyncTimestamp(syncTimestamp, TrainingSessionTable.TABLE_NAME)
        }
    }

    fun getSyncTimestamp(id: Long?): Long {
        return if (id != null) {
            CoachClientSyncTimestampTracker.getMemberTimestamp(CoachClientSyncTimestampTracker.Options.TRAINING_SESSION, id).timeInMillis
        } else {
            VelratoAppBase.getSyncPrefs().getSyncTimestamp(TrainingSessionTable.TABLE_NAME)
        }
    }
}
