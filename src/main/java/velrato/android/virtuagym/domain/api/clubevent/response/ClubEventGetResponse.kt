/*
 * Body of a club event fetch: status, result count, server timestamp and an event list that may be
 * null, parsed by the ClubEventGetResponseJsonAdapter that Moshi finds by name.
 */
package velrato.android.virtuagym.domain.api.clubevent.response

import com.squareup.moshi.JsonClass
import velrato.android.networking.api.response.BaseApiGetResponseV0
import velrato.android.virtuagym.domain.api.clubevent.jsonmodel.ClubEventJsonModel

@JsonClass(generateAdapter = true)
data class ClubEventGetResponse(
    override var statuscode: Int,
    override var statusmessage: String,
    override var result_count: Long,
    override var timestamp: Long,
    override var result: List<ClubEventJsonModel>?
) : BaseApiGetResponseV0<ClubEventJsonModel>
