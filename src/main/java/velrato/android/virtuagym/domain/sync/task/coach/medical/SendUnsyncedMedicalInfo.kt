package velrato.android.virtuagym.domain.sync.task.coach.medical

import velrato.android.coaching.domain.api.medicalinfo.requester.MedicalInfoApiRequester
import velrato.android.coaching.domain.api.medicalinfo.response.MedicalInfoPostResponse
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper
import velrato.android.coaching.domain.db.medical.MedicalInfoRepository
import velrato.android.coaching.domain.db.medical.operation.DeleteMedicalInfoByLocalId
import velrato.android.coaching.domain.db.medical.operation.SetRemoteGuid
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.extensions.forEachParallel
import velrato.android.common.extensions.isNotFound
import velrato.android.common.extensions.isRateLimited
import velrato.android.common.extensions.mapNotNullParallel
import velrato.android.logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import retrofit2.Response
import rx.Single
import rx.SingleSubscriber

/**
 * Sync task emitting a Long through the subscriber; all work runs blocking on the subscribing
 * thread via runBlocking.
 */
class SendUnsyncedMedicalInfo @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject
    lateinit var repository: MedicalInfoRepository

    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    @Inject
    lateinit var requester: MedicalInfoApiRequester

    @Inject
    lateinit var dataMapper: MedicalInfoDataMapper

    private suspend fun sendMedicalInfoPostRequest(medicalInfo: MedicalInfo) {
        // Errors are caught per record, so one failed POST neither stops the parallel sends for
        // other records nor reaches OnSyncError.
        try {
            val medicalInfoPostResponse = requester.postMedicalInfo(medicalInfo)

            if (medicalInfoPostResponse.raw().isSuccessful) {
                processResponse(medicalInfoPostResponse, medicalInfo)
            } else if (medicalInfoPostResponse.isNotFound || medicalInfoPostResponse.isRateLimited) {
                // Drop the local medical info when the API rejects it this way.
                with(dataMapper) {
                    // Not found and rate limited both delete the local row, so a rate-limited
                    // record is lost rather than retried.
                    DeleteMedicalInfoByLocalId(listOf(medicalInfo)).executeSuspend()
                }
            }
        } catch (error: Throwable) {
            // Something went wrong while requesting. Make sure the error is recorded.
            Logger.recordException(error)
        }
    }

    suspend fun processResponse(response: Response<MedicalInfoPostResponse>, info: MedicalInfo) {
        // A successful response without a guid is treated like a rejection and the local row is
        // deleted.
        val guid = response.body()?.result?.guid

        // Delete the info if the response contains no guid, otherwise store the remote guid.
        if (guid == null) {
            with(dataMapper) {
                DeleteMedicalInfoByLocalId(listOf(info)).executeSuspend()
            }
        } else {
            with(dataMapper) {
                // Storing the remote guid is what marks the record as synced, so findUnsynced no
                // longer returns it.
                SetRemoteGuid(info, guid).executeSuspend()
            }
        }
    }

    /**
     * Find the associated members by the local member ids of the medical info objects so that
     * their member ids can be sent along with the syncing of the medical info
     */
    private suspend fun setMissingMemberIds(medicalInfo: MedicalInfo): MedicalInfo {
        // return in case that memberId is already found
        if (medicalInfo.memberId != null) {
            return medicalInfo
        }

        medicalInfo.localMemberId?.let {
            // When no coach client matches, memberId stays null and the record is left for the
            // filter to drop.
            val coachClient = coachClientRepository.findByLocalMemberId(it)
            if (coachClient != null) {
                // Mutates the passed object in place, so the returned instance is the same one
                // that was read.
                medicalInfo.memberId = coachClient.memberId
            }
        }

        return medicalInfo
    }

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        runBlocking {
            try {
                // Fetch medical info that is not synced to the API yet.
                repository.findUnsynced()
                    // set all the missing data for the medical info object
                    .mapNotNullParallel {
                        setMissingMemberIds(it)
                    }
                    // Send out a separate POST call for each one.
                    .filter { it.memberId != null }
                    .forEachParallel { sendMedicalInfoPostRequest(it) }

                // Runs after every send has finished, since forEachParallel suspends until all
                // complete.
                OnSuccessLogTime<Int>(singleSubscriber, "unsynced medical info synced").finish()
            } catch (error: Throwable) {
                OnSyncError(singleSubscriber).call(error)
            }
        }
    }
}
