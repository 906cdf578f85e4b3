/*
 * Pairs each listed sync worker class with its string key for SyncWorkerManager.
 */
package velrato.android.common.domain.sync.worker

enum class CommonSyncWorkerType(val type: SyncWorkerManager.SyncWorkerType) {
    IAB_PAYMENT_SYNC(
        SyncWorkerManager.SyncWorkerType(IABPaymentSyncWorker::class.java, "iab_payment_sync")
    )
}
