/*
 * Entry point for club-member API calls. Each method wraps its ids (and, for connectUser, a
 * request body) in the matching request object and passes it to the inherited executeApiRequest.
 * It then returns that call's Single<ApiResponse>. No state is kept between calls.
 */
package velrato.android.common.domain.api.clubmember.requester

import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.api.clubmember.request.ClubMemberConnectUserApiRequestPost
import velrato.android.common.domain.api.clubmember.request.ClubMemberInviteCodeApiRequestGet
import velrato.android.common.domain.api.clubmember.request.ClubMemberSendInviteEmailApiRequestPost
import velrato.android.common.domain.api.clubmember.request.ClubMemberUnsubscribeApiRequestPut
import velrato.android.common.domain.api.clubmember.requestbody.ClubMemberConnectUserJsonRequestBody

import javax.inject.Inject

import rx.Single

class ClubMemberRequester @Inject constructor() : ApiRequester() {

    fun connectUser(clubId: Long, requestBody: ClubMemberConnectUserJsonRequestBody): Single<ApiResponse> =
            executeApiRequest(ClubMemberConnectUserApiRequestPost(clubId, requestBody))

    fun getInviteKey(clubId: Long, memberId: Long): Single<ApiResponse> =
            executeApiRequest(ClubMemberInviteCodeApiRequestGet(clubId, memberId))

    fun sendInviteEmail(clubId: Long, memberId: Long): Single<ApiResponse> =
            executeApiRequest(ClubMemberSendInviteEmailApiRequestPost(clubId, memberId))

    fun unsubscribe(clubId: Long, memberId: Long): Single<ApiResponse> =
            executeApiRequest(ClubMemberUnsubscribeApiRequestPut(clubId, memberId))
}
