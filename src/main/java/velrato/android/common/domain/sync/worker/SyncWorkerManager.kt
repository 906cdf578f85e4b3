/*
 * Starts one-time WorkManager jobs under a unique work name taken from the SyncType's type string,
 * and hands back their WorkInfo updates as LiveData. startSync enqueues with KEEP by default, so
 * WorkManager ignores a new request while work under that name is still pending. appendSync first
 * asks isSyncRunning; if nothing is queued or running it starts at once, otherwise it waits on the
 * LiveData until nothing is, then enqueues with APPEND. The injected context must be set before
 * any method is called.
 */
package velrato.android.common.domain.sync.worker

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.io.Serializable
import javax.inject.Inject

class SyncWorkerManager @Inject constructor() {

    //region Dependencies
    @Inject
    lateinit var context: Context

    //endregion

    class SyncWorkerType(
        val name: String,
        val workerClass: Class<out ListenableWorker>,
        val syncType: SyncType
    ) : Serializable {
        /**
         * Takes the worker class first and the name second, and fills in SyncType.DEFAULT.
         */
        constructor(workerClass: Class<out ListenableWorker>, name: String) : this(
            name,
            workerClass,
            SyncType.DEFAULT
        )
    }

    companion object

    fun appendSync(
        lifecycleOwner: LifecycleOwner,
        type: SyncWorkerType
    ) {
        val workManager = WorkManager.getInstance(context)
        val syncType = type.syncType
        if (!this@SyncWorkerManager.isSyncRunning(syncType)) {
            startSync(type)
            return
        }

        val workerInfosLiveData =
            workManager.getWorkInfosForUniqueWorkLiveData(syncType.type)

        // Appends the new sync once the observed work is no longer running or enqueued.
        workerInfosLiveData.observe(lifecycleOwner, object : Observer<List<WorkInfo>> {
            override fun onChanged(infos: List<WorkInfo>) {
                for (info in infos) {
                    // Returning here keeps the observer attached, so the check runs again on the
                    // next emission.
                    if (info.state == WorkInfo.State.RUNNING || info.state == WorkInfo.State.ENQUEUED) {
                        return
                    }
                }
                // The observer is removed before the new work is enqueued, so it fires only once
                // and never reacts to the appended work's own updates.
                workerInfosLiveData.removeObserver(this)

                // If the lifecycle owner is destroyed before this runs, LiveData drops the
                // observer and this sync is never enqueued.
                this@SyncWorkerManager.startSync(type, ExistingWorkPolicy.APPEND)
            }
        })
    }

    fun observeWorkInfos(type: SyncType): LiveData<List<WorkInfo>> {
        val workManager = WorkManager.getInstance(context)
        return workManager.getWorkInfosForUniqueWorkLiveData(type.type)
    }

    fun isSyncRunning(syncType: SyncType) : Boolean {
        val workManager = WorkManager.getInstance(context)
        // get() on the returned future blocks the calling thread until WorkManager answers.
        return workManager.getWorkInfosForUniqueWork(syncType.type).get()
            .any { it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.RUNNING }
    }

    fun startSync(
        type: SyncWorkerType,
        existingWorkPolicy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP
    ): LiveData<List<WorkInfo>> {
        val initialWorkRequest = OneTimeWorkRequest.Builder(type.workerClass).build()
        val workManager = WorkManager.getInstance(context)
        val syncType = type.syncType
        workManager.beginUniqueWork(syncType.type, existingWorkPolicy, initialWorkRequest)
            .enqueue()
        // Covers every request under this unique name, not only the one just enqueued.
        return workManager.getWorkInfosForUniqueWorkLiveData(syncType.type)
    }
}
