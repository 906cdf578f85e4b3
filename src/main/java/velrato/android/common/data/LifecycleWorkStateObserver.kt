package velrato.android.common.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import velrato.android.common.domain.sync.worker.SyncWorker

/**
 * This observer reacts to specific [WorkInfo.State]s with the given [onSuccess] and [onFailed] parameters.
 * Each state is handled only once. [onFailed] receives a [SyncWorker.SyncFailure] created from the
 * output data of the failed [WorkInfo].
 */
class LifecycleWorkStateObserver(
    private val liveData: LiveData<out List<WorkInfo>>,
    private val onSuccess: () -> Unit,
    private val onFailed: ((failure: SyncWorker.SyncFailure) -> Unit)? = null,
    private val onOtherState: ((workInfo: WorkInfo) -> Unit)? = null
) : Observer<List<WorkInfo>> {
    /**
     * Each state is reported once even though LiveData delivers the full list on every change.
     */
    private val seenStates = mutableSetOf<WorkInfo.State>()

    override fun onChanged(infos: List<WorkInfo>) {
        // With several WorkInfos, a state already seen on one of them is skipped for the rest.
        infos.forEach { workInfo ->
            if (seenStates.contains(workInfo.state)) return@forEach

            seenStates.add(workInfo.state)

            when (workInfo.state) {
                WorkInfo.State.SUCCEEDED -> {
                    onSuccess.invoke()
                    // Terminal state: detach so no later emission calls back again.
                    liveData.removeObserver(this)
                }
                // BLOCKED is handled as a failure here, though WorkManager may still run blocked
                // work later.
                WorkInfo.State.FAILED, WorkInfo.State.CANCELLED, WorkInfo.State.BLOCKED -> {
                    onFailed?.invoke(
                        SyncWorker.SyncFailure(workInfo.outputData)
                    )
                    liveData.removeObserver(this)
                }
                else -> {
                    onOtherState?.invoke(workInfo)
                }
            }
        }
    }
}
