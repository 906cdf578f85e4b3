/*
 * Downloads medical info for the currently selected coach client and applies it to local storage,
 * exposed as an RxJava Single source. call looks up the selected client inside a blocking
 * coroutine. It fetches the records tied to the member's stored sync timestamp, splits them into
 * deletions and upserts, and runs both groups concurrently. Once both finish, the subscriber is
 * handed to the timestamp updater, and any thrown error is routed to OnSyncError instead.
 */
package velrato.android.virtuagym.domain.sync.task.coach.medical

import velrato.android.coaching.domain.api.medicalinfo.requester.MedicalInfoApiRequester
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper
import velrato.android.coaching.domain.db.medical.MedicalInfoRepository
import velrato.android.coaching.domain.db.medical.operation.DeleteMedicalInfoByRemoteId
import velrato.android.coaching.domain.db.medical.operation.InsertMedicalInfo
import velrato.android.coaching.domain.db.medical.operation.UpdateMedicalInfoByRemoteId
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.common.extensions.forEachParallel
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.CoachClientOnSuccessUpdateSyncTimestamp
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

class DownloadMedicalInfo @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject
    lateinit var coachClientRepository: CoachClientRepository
    @Inject
    lateinit var requester: MedicalInfoApiRequester
    @Inject
    lateinit var dataMapper: MedicalInfoDataMapper
    @Inject
    lateinit var repository: MedicalInfoRepository

    private suspend fun downloadMedicalInfoForCoachClient(coachClient: CoachClient, subscriber: SingleSubscriber<in Long>) {
        val options = CoachClientSyncTimestampTracker.Options.MEDICAL_INFO
        // A null memberId throws here, and the catch in call passes that error to OnSyncError.
        val coachClientIndex = coachClient.memberId!!
        // The stored timestamp for this member under the MEDICAL_INFO option is sent with the
        // request.
        val lastRetrieved = CoachClientSyncTimestampTracker.getMemberTimestamp(options, coachClientIndex).timeInMillis
        val medicalInfoList = requester.getMedicalInfoList(coachClient, lastRetrieved)

        runBlocking {
            // Deleted infos are removed, all others are inserted or updated
            val toDelete = mutableListOf<MedicalInfo>()
            val toInsert = mutableListOf<MedicalInfo>()
            medicalInfoList.forEach {
                if (it.deleted) {
                    toDelete.add(it)
                } else {
                    toInsert.add(it)
                }
            }

            // Both async blocks start before either is awaited, so deletes and upserts run
            // concurrently with no ordering between them.
            val deletedDeferred = async {
                DeleteMedicalInfoByRemoteId(toDelete).executeSuspend()
            }
            val addedModifiedDeferred = async {
                toInsert.forEachParallel { medicalInfo ->
                    if (repository.findByGuid(medicalInfo.guid!!) == null) {
                        InsertMedicalInfo(listOf(medicalInfo), dataMapper.mapper).executeSuspend()
                    } else {
                        UpdateMedicalInfoByRemoteId(medicalInfo, dataMapper.mapper).executeSuspend()
                    }
                }
            }
            // Awaiting both rethrows any failure, so the timestamp update below runs only after
            // every delete and upsert succeeded.
            deletedDeferred.await()
            addedModifiedDeferred.await()
        }

        CoachClientOnSuccessUpdateSyncTimestamp(subscriber, "coach client medical info sync finished", coachClientIndex, options).finish()
    }

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        runBlocking {
            try {
                // When no client is selected, the else branch emits without touching the
                // timestamp.
                val coachClient = coachClientRepository.findSelectedAsync()
                if (coachClient != null) {
                    downloadMedicalInfoForCoachClient(coachClient, singleSubscriber)
                } else {
                    // Without a selected client an Int zero is emitted
                    @Suppress("UNCHECKED_CAST")
                    (singleSubscriber as SingleSubscriber<Any>).onSuccess(0)
                }
            } catch (throwable: Throwable) {
                // This also catches failures from the non-null assertions and from the requester.
                OnSyncError(singleSubscriber).call(throwable)
            }
        }
    }
}
