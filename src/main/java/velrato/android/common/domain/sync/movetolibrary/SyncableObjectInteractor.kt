package velrato.android.common.domain.sync.movetolibrary

/** Base class used for SyncTasks. */
abstract class SyncableObjectInteractor<Syncable: SyncableObject> {

    /**
     * Default has nothing unsynced, so a sync pass sends nothing unless overridden.
     */
    open suspend fun getUnsynced(): List<Syncable> {
        return emptyList()
    }

    /**
     * Default has nothing updated; subclasses override to report changed items.
     */
    open suspend fun getUpdated(): List<Syncable> {
        return emptyList()
    }

    /**
     * Retrieve (child) items that need synchronisation without this parent item being
     * marked for sync.
     *
     * If left unimplemented this method returns an empty list.
     */
    open suspend fun getChildren(): List<Syncable> {
        return emptyList()
    }

    /**
     * Required for every subclass; the server timestamp may be null.
     */
    abstract fun setSyncTimestamp(syncedId: Long, syncServerTimestamp: Long?)
}
