/*
 * A suspending function object that forwards each syncable it is given to the task's
 * sendUpdatedObject.
 */
package velrato.android.common.domain.sync.movetolibrary

internal class SyncTaskSendUpdatedClosure2(
    val task: SyncTask<SyncableObject>
) : suspend (SyncableObject) -> Unit {

    override suspend fun invoke(syncable: SyncableObject) {
        task.sendUpdatedObject(syncable)
    }
}
