/*
 * Sends the server a delete request for each medical info record the local repository lists as
 * deleted, and removes a record locally once the server accepts the delete, answers not found or
 * rate-limits it. The class is an Rx Single source, so subscribing runs call, which blocks while
 * it loads the deleted records and sends their deletes in parallel. Each record's errors are
 * logged and swallowed, so the subscriber gets success unless loading the records fails.
 */
package velrato.android.virtuagym.domain.sync.task.coach.medical

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.coaching.domain.api.medicalinfo.requester.MedicalInfoApiRequester
import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper
import velrato.android.coaching.domain.db.medical.MedicalInfoRepository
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

@StabilityInferred(parameters = 0)
class SendDeletedMedicalInfo @Inject constructor() : Single.OnSubscribe<Long> {
    /**
     * Set by member injection; call fails with an uninitialized-property error if these fields are
     * not set before subscribing.
     */
    @Inject
    lateinit var repository: MedicalInfoRepository
    @Inject
    lateinit var requester: MedicalInfoApiRequester
    @Inject
    lateinit var dataMapper: MedicalInfoDataMapper

    /**
     * Any throwable, including one from the local delete, is recorded and not rethrown, so one
     * failing record does not stop the others.
     */
    private suspend fun sendMedicalInfoDeleteRequest(medicalInfo: MedicalInfo) {
        try {
            val response = requester.deleteMedicalInfo(medicalInfo)

            // A server error such as 500 fails all three checks and leaves the local record in
            // place.
            if (response.raw().isSuccessful || response.isNotFound || response.isRateLimited) {
                // Accessing the data mapper fails early when it was not injected
                dataMapper
                DeleteMedicalInfoByLocalId(listOf(medicalInfo)).executeSuspend()
            }
        } catch (throwable: Throwable) {
            Logger.recordException(throwable)
        }
    }

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        // Blocks the subscribing thread until every parallel request has finished.
        runBlocking {
            try {
                val medicalInfos = repository.findDeleted()
                medicalInfos.forEachParallel { sendMedicalInfoDeleteRequest(it) }

                // Reports success once the loop ends, even if individual deletes failed, because those
                // failures were already caught and logged.
                OnSuccessLogTime<Int>(singleSubscriber, "deleted medical info send").finish()
            } catch (throwable: Throwable) {
                // Only errors from loading the records or reporting success reach this point.
                OnSyncError(singleSubscriber).call(throwable)
            }
        }
    }
}
