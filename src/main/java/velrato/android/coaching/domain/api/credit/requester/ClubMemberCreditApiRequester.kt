/*
 * Sends club member credit calls to the booking API on the IO dispatcher: fetching a member's
 * credits, fetching and mapping their history for one month and service type, and adding credit
 * with a fresh client id and an optional expiry date. Each call casts
 * apiClient.bookingApiClient.value to ClubMemberCreditApiClient, so injection must be complete and
 * that value must be of that type.
 */
package velrato.android.coaching.domain.api.credit.requester

import velrato.android.common.extensions.mapResponseList
import velrato.android.coaching.domain.api.CoachApiClient
import velrato.android.coaching.domain.api.credit.client.ClubMemberCreditApiClient
import velrato.android.coaching.domain.api.credit.requestbody.ClubMemberCreditRequestBody
import velrato.android.coaching.domain.model.credit.ClubMemberCredit
import velrato.android.coaching.domain.model.credit.ClubMemberCreditHistoryItemMapper
import velrato.android.coaching.domain.model.credit.ClubMemberCreditMapper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.extensions.ExtensionsUtils
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID
import javax.inject.Inject

class ClubMemberCreditApiRequester @Inject constructor() {

    @Inject lateinit var mapper: ClubMemberCreditMapper
    @Inject lateinit var historyItemMapper: ClubMemberCreditHistoryItemMapper
    @Inject lateinit var apiClient: CoachApiClient

    /**
     * Returns the API response unmapped; the client takes clubId before memberId.
     */
    suspend fun getCredits(memberId: Long, clubId: Long) =
            withContext(Dispatchers.IO) {
                return@withContext (apiClient.bookingApiClient.value as ClubMemberCreditApiClient)
                        .getCredits(clubId, memberId, 1)
            }

    suspend fun getHistory(memberId: Long, clubId: Long, month: Timestamp, serviceType: String) =
            withContext(Dispatchers.IO) {
                // The month is sent as seconds via Timestamp.toSeconds, and the response goes
                // through mapResponseList with historyItemMapper.
                val response = (apiClient.bookingApiClient.value as ClubMemberCreditApiClient)
                        .getHistory(clubId, memberId, serviceType, month.toSeconds(), 1)
                return@withContext response.mapResponseList(historyItemMapper)
            }

    suspend fun putCredit(credit: ClubMemberCredit, amount: Int, notes: String, expiryDate: Timestamp?): Response<Void> =
            withContext(Dispatchers.IO) {
                // A new random id is made on every call, so two calls with the same arguments send
                // different client_id values.
                val clientId = UUID.randomUUID().toString()
                // With no expiry date, valid_until is null; otherwise the date is formatted with
                // the _1970_01_01_HYPHENATED pattern.
                val expiryDateString = expiryDate?.let {
                    DateFormatter.formatDate(it,
                            DateFormatter.DateFormat._1970_01_01_HYPHENATED,
                            false)
                }
                return@withContext (apiClient.bookingApiClient.value as ClubMemberCreditApiClient)
                        .putCredit(credit.clubId, credit.memberId, ClubMemberCreditRequestBody(
                                credit.memberId,
                                credit.serviceType,
                                amount,
                                notes,
                                clientId,
                                expiryDateString
                        ))
            }
}
