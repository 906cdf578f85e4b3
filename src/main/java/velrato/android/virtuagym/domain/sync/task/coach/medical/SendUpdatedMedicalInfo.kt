/*
 * Pushes locally updated medical info records to the server as a Single task and reports the
 * result through the sync success and error helpers. call loads the updated records from the
 * repository and sends one PUT per record through forEachParallel. A successful response cleans
 * the local record, a not-found or rate-limited response deletes it, and any other response leaves
 * it unchanged.
 */
package velrato.android.virtuagym.domain.sync.task.coach.medical

import velrato.android.coaching.domain.api.medicalinfo.requester.MedicalInfoApiRequester
import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper
import velrato.android.coaching.domain.db.medical.MedicalInfoRepository
import velrato.android.coaching.domain.db.medical.operation.CleanMedicalInfoByLocalId
import velrato.android.coaching.domain.db.medical.operation.DeleteMedicalInfoByLocalId
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.extensions.forEachParallel
import velrato.android.common.extensions.isNotFound
import velrato.android.common.extensions.isRateLimited
import velrato.android.logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber

class SendUpdatedMedicalInfo @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject lateinit var repository: MedicalInfoRepository
    @Inject lateinit var requester: MedicalInfoApiRequester
    @Inject lateinit var dataMapper: MedicalInfoDataMapper

    /**
     * Exceptions are caught and logged for each record, so one failing request does not stop the
     * other records or reach the subscriber's error path.
     */
    private suspend fun sendMedicalInfoPutRequest(medicalInfo: MedicalInfo) {
        try {
            val medicalInfoResponse = requester.putMedicalInfo(medicalInfo)
            if (medicalInfoResponse.isSuccessful) {
                CleanMedicalInfoByLocalId(medicalInfo).executeSuspend()
            } else if (medicalInfoResponse.isNotFound || medicalInfoResponse.isRateLimited) {
                DeleteMedicalInfoByLocalId(listOf(medicalInfo)).executeSuspend()
            }
        } catch (throwable: Throwable) {
            Logger.recordException(throwable)
        }
    }

    override fun call(subscriber: SingleSubscriber<in Long>) {
        // runBlocking keeps the subscribing thread blocked until the coroutine body has run,
        // including the call that signals the subscriber.
        runBlocking {
            try {
                repository.findUpdated().forEachParallel {
                    sendMedicalInfoPutRequest(it)
                }
                // The emitted value is a fixed 0, not a count of the records sent.
                OnSuccessLogTime<Int>(subscriber, "updated medical info synced").call(0)
            } catch (throwable: Throwable) {
                // Only failures from loading the records or from the loop itself get here, because
                // errors for single records are handled above.
                OnSyncError(subscriber).call(throwable)
            }
        }
    }

}
