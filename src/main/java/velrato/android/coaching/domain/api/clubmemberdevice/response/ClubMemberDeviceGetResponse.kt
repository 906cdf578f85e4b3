/*
 * Models one page of club member devices: a pagination status and an optional device list.
 * ClubMemberDeviceGetResponseJsonAdapter reads and writes it as JSON through Moshi.
 */
package velrato.android.coaching.domain.api.clubmemberdevice.response

import com.squareup.moshi.JsonClass

import velrato.android.coaching.domain.api.clubmemberdevice.jsonmodel.ClubMemberDeviceJsonModel
import velrato.android.networking.api.response.BaseApiGetResponseV1
import velrato.android.networking.api.response.PaginationStatusJsonModel

@JsonClass(generateAdapter = true)
data class ClubMemberDeviceGetResponse(
    override var status: PaginationStatusJsonModel,
    override var result: List<ClubMemberDeviceJsonModel>?
) : BaseApiGetResponseV1<ClubMemberDeviceJsonModel>
