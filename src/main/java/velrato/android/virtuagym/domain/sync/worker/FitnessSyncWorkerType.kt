/*
 * Holds thirteen entries, each wrapping one SyncWorkerType built from a name string, a worker
 * class and a SyncType. Callers start a sync by passing the entry's type, as DispatchingCallback
 * does with FitnessSyncWorkerType.LOGIN_SYNC.type.
 */
package velrato.android.virtuagym.domain.sync.worker

import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.common.domain.sync.worker.SyncWorkerManager.SyncWorkerType

/**
 * Binds each fitness sync worker to its WorkManager class and the name used to identify it. The
 * syncs that send local changes share the DEFAULT unique work; the ones that only retrieve data run
 * under RETRIEVE_NON_EDITABLE.
 */
enum class FitnessSyncWorkerType(val type: SyncWorkerType) {
    FULL_SYNC(SyncWorkerType("fitness_full_sync", FitnessFullSyncWorker::class.java, SyncType.DEFAULT)),
    LOGIN_SYNC(SyncWorkerType("fitness_login_sync", FitnessLoginSyncWorker::class.java, SyncType.DEFAULT)),
    ACTIVITY_SYNC(SyncWorkerType("fitness_activity_sync", FitnessActivitySyncWorker::class.java, SyncType.DEFAULT)),
    ACTIVITY_DIRTY_SYNC(SyncWorkerType("fitness_activity_dirty_sync", FitnessActivityDirtySyncWorker::class.java, SyncType.DEFAULT)),
    TO_BACKGROUND_SYNC(SyncWorkerType("fitness_to_background_sync", FitnessToBackgroundSyncWorker::class.java, SyncType.DEFAULT)),
    FROM_BACKGROUND_SYNC(SyncWorkerType("fitness_from_background_sync", FitnessFromBackgroundSyncWorker::class.java, SyncType.DEFAULT)),
    /**
     * Five names lack the fitness_ prefix (the two coach entries, club, challenge update and
     * fitpoints), so any lookup by name must use the string exactly as written.
     */
    COACH_CLIENTS_SYNC(SyncWorkerType("coach_clients_sync", CaltaDorSyncWorker::class.java, SyncType.DEFAULT)),
    COACH_SELECTED_CLIENT_SYNC(SyncWorkerType("coach_selected_client_sync", CoachSelectedClientSyncWorker::class.java, SyncType.DEFAULT)),
    /**
     * Four entries use RETRIEVE_NON_EDITABLE (this one, notification, joined groups and
     * fitpoints); the other nine share DEFAULT.
     */
    CLUB_SYNC(SyncWorkerType("club_sync", ClubSyncWorker::class.java, SyncType.RETRIEVE_NON_EDITABLE)),
    CHALLENGE_UPDATE_SYNC(SyncWorkerType("challenge_update_sync", FitnessChallengeUpdateSyncWorker::class.java, SyncType.DEFAULT)),
    NOTIFICATION_SYNC(SyncWorkerType("fitness_notification_sync", FitnessNotificationSyncWorker::class.java, SyncType.RETRIEVE_NON_EDITABLE)),
    JOINED_GROUPS_SYNC(SyncWorkerType("fitness_joined_groups_sync", FitnessJoinedGroupsSyncWorker::class.java, SyncType.RETRIEVE_NON_EDITABLE)),
    TRAINING_SESSION_FITPOINTS_SYNC(SyncWorkerType("training_session_fitpoints_sync", FitnessFitpointsTrainingSessionSyncWorker::class.java, SyncType.RETRIEVE_NON_EDITABLE))
}
