package velrato.android.common.domain.api.visits.response

import com.squareup.moshi.JsonClass

import velrato.android.common.domain.api.visits.jsonmodel.ClubMemberVisitsJsonModel
import velrato.android.networking.api.response.BaseApiGetResponseV1
import velrato.android.networking.api.response.PaginationStatusJsonModel

/**
 * REST API response when requesting member visits, contains a list of [ClubMemberVisitsJsonModel].
 */
@JsonClass(generateAdapter = true)
data class ClubMemberVisitsGetResponse(
    override var status: PaginationStatusJsonModel,
    override var result: List<ClubMemberVisitsJsonModel>?
) : BaseApiGetResponseV1<ClubMemberVisitsJsonModel>
