package velrato.android.common.domain.sync.movetolibrary

/** Base class used for SyncTasks. */
abstract class SyncableObjectInteractor<Syncable: SyncableObject> {

    /**
     * The objects deleted locally whose deletion the server doesn't know yet. Default none.
     */
    open suspend fun findDeleted(): List<Syncable> {
        return emptyList()
    }

    /**
     * The objects created locally that the server doesn't have yet. Default none, so a sync pass
     * sends nothing unless overridden.
     */
    open suspend fun findUnsynced(): List<Syncable> {
        return emptyList()
    }

    /**
     * The objects changed locally since the last sync; subclasses override to report them.
     */
    open suspend fun findUpdated(): List<Syncable> {
        return emptyList()
    }

    /**
     * Required for every subclass; the server timestamp may be null.
     */
    abstract fun setSyncTimestamp(syncedId: Long, syncServerTimestamp: Long?)
}
