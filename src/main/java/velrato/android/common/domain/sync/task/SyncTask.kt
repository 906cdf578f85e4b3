package velrato.android.common.domain.sync.task

import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber

/**
 * Kept only for existing tasks; new domain objects go through the sync framework.
 *
 * A task is run through [createSyncSingle] (callers also use the names [runSync] and [getSingle]).
 * The hooks form one chain, each defaulting to the next, and a task overrides the one that fits:
 * [createSyncSingle] -> [executeSync] -> [buildSyncSingle] -> [sync] (a subscriber) -> [syncAsync]
 * (a suspending body, run on the subscribing thread). The Single emits the number of synced
 * items or a status number; a task that overrides none of the hooks fails with
 * [UnsupportedOperationException] when run.
 */
@Deprecated("Use sync framework to sync domain objects")
abstract class SyncTask {

    open fun createSyncSingle(): Single<Number> = executeSync()

    open fun executeSync(): Single<Number> = buildSyncSingle()

    open fun buildSyncSingle(): Single<Number> = Single.create { subscriber -> sync(subscriber) }

    /** Same as [createSyncSingle]. */
    open fun runSync(): Single<Number> = createSyncSingle()

    /** Same as [createSyncSingle]. */
    open fun getSingle(): Single<Number> = createSyncSingle()

    /**
     * Runs [syncAsync] to its end on the calling thread (sync tasks are subscribed on a worker
     * thread) and reports 1 on success, or the failure.
     */
    protected open fun sync(subscriber: SingleSubscriber<in Number>) {
        try {
            runBlocking { syncAsync() }
        } catch (e: Throwable) {
            if (!subscriber.isUnsubscribed) subscriber.onError(e)
            return
        }
        if (!subscriber.isUnsubscribed) subscriber.onSuccess(1)
    }

    open suspend fun syncAsync() {
        throw UnsupportedOperationException("${javaClass.name} implements none of the sync hooks")
    }
}
