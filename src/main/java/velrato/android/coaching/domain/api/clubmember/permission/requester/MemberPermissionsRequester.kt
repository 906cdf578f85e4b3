/*
 * Fetches a member's permissions in a club on the IO dispatcher and maps the response body to
 * domain MemberPermission objects. Both dependencies are field-injected, so getForMemberInClub
 * must only be called after injection has filled mapper and apiClient.
 */
package velrato.android.coaching.domain.api.clubmember.permission.requester

import velrato.android.coaching.domain.api.CoachApiClient
import velrato.android.coaching.domain.model.clubmember.permission.MemberPermissionsMapper
import velrato.android.common.domain.model.memberpermission.MemberPermission
import velrato.android.logging.Logger

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MemberPermissionsRequester @Inject constructor() {

    @Inject
    lateinit var mapper: MemberPermissionsMapper

    @Inject
    lateinit var apiClient: CoachApiClient

    /**
     * This throws to the caller only on cancellation; failures and unsuccessful responses both come back as an
     * empty list.
     */
    suspend fun getForMemberInClub(memberId: Long, clubId: Long): List<MemberPermission> = withContext(Dispatchers.IO) {
        try {
            val response = apiClient.clubMemberApiClient.getPermissions(memberId, clubId)
            if (response.isSuccessful()) {
                val apiResponse = response.body()
                // A successful response with no body or a null result gives an empty list without
                // calling the mapper.
                return@withContext apiResponse?.result?.let { jsonModel ->
                    mapper.fromJsonModel(jsonModel, memberId, clubId)
                } ?: listOf()
            }
        } catch (error: CancellationException) {
            // Rethrown so coroutine cancellation still propagates; the Throwable catch below would
            // otherwise swallow it.
            throw error
        } catch (error: Throwable) {
            Logger.recordException(error)
        }
        // Reached for an unsuccessful response or after a logged exception.
        return@withContext listOf()
    }
}
