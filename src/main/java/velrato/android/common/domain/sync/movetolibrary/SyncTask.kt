package velrato.android.common.domain.sync.movetolibrary

import velrato.android.common.extensions.forEachParallel
import velrato.android.logging.Logger
import velrato.android.networking.api.pagination.PaginationMetaJsonModel
import retrofit2.Response

abstract class SyncTask<Syncable : SyncableObject> {

    companion object {
        /**
         * Returns true if the response is successful or a client error (4xx).
         */
        @JvmStatic
        @Suppress("MagicNumber")
        fun Response<out Any>.isNotClientError(): Boolean {
            // Both bounds are inclusive, so any 400 to 499 code counts. 3xx and 5xx codes give
            // false unless raw() reports success.
            val firstValidResponseCode = 400
            val lastValidResponseCode = 499
            return raw().isSuccessful
                    || (raw().code >= firstValidResponseCode && raw().code <= lastValidResponseCode)
        }
    }

    // Whether the objects of this task are sent in parallel
    abstract fun isBatchSync(): Boolean

    abstract fun getInteractor(): SyncableObjectInteractor<Syncable>

    /**
     * Defaults to no children, which makes both children passes do nothing.
     */
    open val children: List<SyncTask<out SyncableObject>>
        get() = emptyList()

    private val taskName: String
        get() = this::class.java.simpleName

    // Loads the given page; called by #handlePagination for the next page and by #sync for the first one
    open suspend fun loadPage(page: Int) {
        getRemoteChanges(page)
    }

    // Downloads the remote changes of the given page (the other name a task may give #loadPage);
    // the first page by default.
    open suspend fun getRemoteChanges(page: Int = 1) { }

    // Loads the next page if there are more results, else calls #setLastSyncTime
    suspend fun handlePagination(pagination: PaginationMetaJsonModel, utcTimestamp: Long) {
        // Example: page 2 of 50 per page with 120 total gives 120 > 100, so page 3 loads. On page
        // 3, 120 > 150 fails, so the timestamp is stored. It is stored only once no further page
        // is requested.
        if (pagination.total_results > pagination.page * pagination.per_page) {
            // There are more items to show
            loadPage(page = pagination.page + 1)
        } else {
            // No more items to show
            setLastSyncTime(utcTimestamp)
        }
    }

    /**
     * Responsible for removing deleted items from the server
     * it does not send the deletion of its children
     * @see #sendDeletedObject
     */
    open suspend fun sendDeleted() {
        sendMutateRequests(
            syncableObjects = this@SyncTask.getInteractor().findDeleted(),
            callback = { sendDeletedObject(it) }
        )
    }

    // Sends deleted, unsynced and updated objects, including those of the child tasks
    suspend fun sendLocalChanges() {
        // Each step is awaited before the next starts. Local deletions go first, and this task's
        // own objects go before its children's in both the unsynced and updated passes.
        this.sendDeleted()
            .also { Logger.log("$taskName - sendDeleted done", "Sync") }
        children.forEach { childSyncTask -> childSyncTask.sendDeleted() }
            .also { Logger.log("$taskName - sendDeletedChildren done", "Sync") }
        this.sendUnsynced()
            .also { Logger.log("$taskName - sendUnsynced done", "Sync") }
        this.sendUnsyncedChildren()
            .also { Logger.log("$taskName - sendUnsyncedChildren done", "Sync") }
        this.sendUpdated()
            .also { Logger.log("$taskName - sendUpdated done", "Sync") }
        this.sendUpdatedChildren()
            .also { Logger.log("$taskName - sendUpdatedChildren done", "Sync") }
    }

    /**
     * Runs the callback for each object, in parallel when #isBatchSync is set.
     */
    private suspend fun sendMutateRequests(
        syncableObjects: List<Syncable>,
        callback: suspend (Syncable) -> Unit,
    ) {
        when (this@SyncTask.isBatchSync()) {
            // Objects are sent concurrently here, so the order in which they reach the server is
            // not kept. The call returns only after every callback has finished.
            true -> syncableObjects.forEachParallel { callback(it) }
            // Objects are sent one at a time, in list order.
            false -> syncableObjects.forEach { callback(it) }
        }
    }

    open suspend fun sendDeletedObject(syncableObject: Syncable) {
        sendRequestForDeletedObject(syncableObject)
    }

    /** Sends the deletion of an object to the server (the other name of #sendDeletedObject). */
    open suspend fun sendRequestForDeletedObject(syncableObject: Syncable) {}

    /**
     * Sends a newly created object to the server.
     */
    open suspend fun sendUnsyncedObject(syncableObject: Syncable) {
        sendRequestForUnsyncedObject(syncableObject)
    }

    /** Sends a newly created object to the server (the other name of #sendUnsyncedObject). */
    open suspend fun sendRequestForUnsyncedObject(syncableObject: Syncable) {}

    /**
     * Responsible for sending any unsynced items
     * the children are sent by #sendUnsyncedChildren
     * @see #sendUnsyncedObject
     * @see #sendUnsyncedChildren
     */
    open suspend fun sendUnsynced() {
        @Suppress("UNCHECKED_CAST")
        sendMutateRequests(
            syncableObjects = this@SyncTask.getInteractor().findUnsynced(),
            callback = SyncTaskSendUnsyncedClosure2(this as SyncTask<SyncableObject>)
        )
    }

    private suspend fun sendUnsyncedChildren() {
        // Children run one after another in list order. Only each child's own sendUnsynced runs,
        // so grandchildren are not reached unless a child overrides it.
        children.forEach { childSyncTask ->
            childSyncTask.sendUnsynced()
        }
    }

    /**
     * Sends an update of an object to the server.
     */
    open suspend fun sendUpdatedObject(syncableObject: Syncable) {
        sendRequestForUpdatedObject(syncableObject)
    }

    /** Sends an update of an object to the server (the other name of #sendUpdatedObject). */
    open suspend fun sendRequestForUpdatedObject(syncableObject: Syncable) {}

    /**
     * Responsible for sending any updated items
     * the children are sent by #sendUpdatedChildren
     * @see #sendUpdatedObject
     * @see #sendUpdatedChildren
     */
    open suspend fun sendUpdated() {
        @Suppress("UNCHECKED_CAST")
        sendMutateRequests(
            syncableObjects = this@SyncTask.getInteractor().findUpdated(),
            callback = SyncTaskSendUpdatedClosure2(this as SyncTask<SyncableObject>)
        )
    }

    private suspend fun sendUpdatedChildren() {
        children.forEach { childSyncTask ->
            childSyncTask.sendUpdated()
        }
    }

    /**
     * Passes no database id along with the time.
     */
    open fun setLastSyncTime(utcTimestamp: Long) {
        this@SyncTask.getInteractor().setSyncTimestamp(utcTimestamp, null)
    }

    // The driver of the class
    suspend fun sync() {
        this.sendLocalChanges() // sends local changes
        // Remote changes are loaded only after every local send has finished. Page 1 starts the
        // chain that handlePagination continues.
        this.loadPage(page = 1)
            .also { Logger.log("$taskName - getRemoteChanges done", "Sync") }
    }
}
