/*
 * Uploads in-app payment receipts kept in preferences and clears each one once the server accepts
 * it. The task looks up every key in PAYMENT_DATA_KEYS and skips keys whose stored value is empty.
 * It builds one upload per remaining receipt, and removes that key's data after its upload
 * succeeds. All uploads are combined into one Single. That Single reports 0 through
 * OnSuccessLogTime, or the error through OnSyncError.
 */
package velrato.android.common.domain.sync.task.payment

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.api.iabpayment.requester.IABPaymentRequester
import velrato.android.common.domain.db.payment.iab.IABPaymentDataMapper
import velrato.android.common.domain.db.payment.iab.IABPaymentRepository
import velrato.android.common.domain.model.payment.IABPayment
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.logging.Logger
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber

@StabilityInferred(parameters = 0)
class IABPaymentSyncTask @Inject constructor() : SyncTask() {
    @Inject lateinit var iabPaymentRepository: IABPaymentRepository
    @Inject lateinit var iabPaymentRequester: IABPaymentRequester
    @Inject lateinit var iabPaymentDataMapper: IABPaymentDataMapper

    inner class SyncIABPayments : Single.OnSubscribe<Number> {
        override fun call(subscriber: SingleSubscriber<in Number>) {
            val onSuccess = OnSuccessLogTime<Int>(subscriber, "iab payment sync task finished")
            val onError = OnSyncError(subscriber)

            val uploads: List<Single<Unit>> = IABPaymentDataMapper.PAYMENT_DATA_KEYS
                .mapNotNull { key ->
                    val receipt = VelratoAppBase.prefs.getStringWithDefault(key, "")
                    // An empty string is the default when a key has nothing stored, so such keys
                    // produce no upload.
                    if (receipt.isNotEmpty()) key to IABPayment(receipt, "") else null
                }.map { (key, payment) ->
                    // A receipt the server took is removed, so it is sent only once.
                    iabPaymentRequester.put(payment).map {
                        iabPaymentDataMapper.removeData(key)
                    }
                }
            // With no receipts, 0 is emitted at once. Otherwise 0 is emitted only after every
            // upload succeeds, and the first failing upload fails the whole sync.
            val all: Single<Int> = if (uploads.isEmpty()) Single.just(0) else Single.zip(uploads) { 0 }
            all.subscribe(onSuccess, onError)
        }
    }

    override fun createSyncSingle(): Single<Number> {
        Logger.log("Run iab payment sync task")
        // Single.create reruns SyncIABPayments for each subscriber, so every subscription reads
        // the preferences and uploads again.
        return Single.create(SyncIABPayments())
    }
}
