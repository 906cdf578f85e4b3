/*
 * A suspending function object that forwards each syncable it is given to the task's
 * sendUnsyncedObject.
 */
package velrato.android.common.domain.sync.movetolibrary

internal class SyncTaskSendUnsyncedClosure2(
    val task: SyncTask<SyncableObject>
) : suspend (SyncableObject) -> Unit {

    override suspend fun invoke(syncable: SyncableObject) {
        task.sendUnsyncedObject(syncable)
    }
}
