/*
 * Runs the club's medical info API calls as suspend functions on Dispatchers.IO. The mapper and
 * apiClient are field-injected after construction and must be set before any call. POST and PUT
 * build their body with MedicalInfoMapper.toRequestBody, and the fetched list is mapped with the
 * injected mapper.
 */
package velrato.android.coaching.domain.api.medicalinfo.requester

import velrato.android.coaching.domain.api.CoachApiClient
import velrato.android.coaching.domain.api.medicalinfo.response.MedicalInfoPostResponse
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoMapper
import velrato.android.common.extensions.mapResponseList

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

class MedicalInfoApiRequester @Inject constructor() {

    @Inject
    internal lateinit var mapper: MedicalInfoMapper
    @Inject
    internal lateinit var apiClient: CoachApiClient

    /**
     * The entry must have a guid; with a null guid the !! throws before any request is sent.
     */
    suspend fun deleteMedicalInfo(medicalInfoToDelete: MedicalInfo): Response<Void> = withContext(Dispatchers.IO) {
        apiClient.medicalInfoApiClient.delete(medicalInfoToDelete.guid!!, medicalInfoToDelete.clubId)
    }

    /**
     * Fails with a null pointer exception if the client has no member id; timestampEdit is passed
     * to the API unchanged.
     */
    suspend fun getMedicalInfoList(client: CoachClient, timestampEdit: Long): List<MedicalInfo> = withContext(Dispatchers.IO) {
        val memberId = client.memberId!!
        apiClient.medicalInfoApiClient.getMedicalInfo(memberId, client.clubId, timestampEdit).mapResponseList(mapper)
    }

    /**
     * Unlike put and delete, post needs no guid, only the club id and the body.
     */
    suspend fun postMedicalInfo(medicalInfoToPost: MedicalInfo): Response<MedicalInfoPostResponse> = withContext(Dispatchers.IO) {
        val requestBody = MedicalInfoMapper.toRequestBody(medicalInfoToPost)
        apiClient.medicalInfoApiClient.post(medicalInfoToPost.clubId, requestBody)
    }

    suspend fun putMedicalInfo(medicalInfoToPut: MedicalInfo): Response<Void> = withContext(Dispatchers.IO) {
        val requestBody = MedicalInfoMapper.toRequestBody(medicalInfoToPut)
        apiClient.medicalInfoApiClient.put(medicalInfoToPut.guid!!, medicalInfoToPut.clubId, requestBody)
    }
}
