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
import velrato.android.common.extensions.zipAll
import velrato.android.logging.Logger
import javax.inject.Inject
import preferences.PreferenceReader
import rx.Single
import rx.SingleSubscriber

@StabilityInferred(parameters = 0)
class IABPaymentSyncTask @Inject constructor() : SyncTask() {
    @Inject lateinit var iabPaymentRepository: IABPaymentRepository
    @Inject lateinit var iabPaymentRequester: IABPaymentRequester
    @Inject lateinit var iabPaymentDataMapper: IABPaymentDataMapper

    inner class SyncIABPayments : Single.OnSubscribe<Number> {
        override fun call(subscriber: SingleSubscriber<in Number>) {
            val onSuccess = OnSuccessLogTime(subscriber, "iab payment sync task finished")
            val onError = OnSyncError(subscriber)

            // Both stored receipts are handled; a key whose stored string is empty yields no
            // payment, so with no receipts the zipped list is empty.
            listOf("profile.prefs_profile_payment_data", "coach.coach_membership_payment_data")
                .mapNotNull {
                    val receipt = PreferenceReader.getPreferenceString(VelratoAppBase.appComponent, it, "")
                    if (receipt.isNotEmpty()) IABPayment(it, receipt) else null
                }.map { payment ->
                    iabPaymentRequester.put(payment).map {
                        iabPaymentDataMapper.removeData(payment)
                    }
                }.let {
                    // All uploads are zipped into one result; any single failure reaches onError,
                    // and on success the emitted count is always 0.
                    it.zipAll().map {
                        0
                    }
                }.subscribe(onSuccess, onError)
        }
    }

    /**
     * Nothing runs until the returned Single is subscribed; each subscription reads the
     * preferences again.
     */
    override fun createSyncSingle(): Single<Number> {
        Logger.log("Run iab payment sync task")
        return Single.create(SyncIABPayments())
    }
}
