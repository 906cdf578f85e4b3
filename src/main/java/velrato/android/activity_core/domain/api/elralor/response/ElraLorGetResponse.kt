/*
 * Moshi-serializable response envelope for an ElraLor GET call, carrying a status code and
 * message, a result count, a timestamp and an optional list of ElraLorJsonModel items.
 */
package velrato.android.activity_core.domain.api.elralor.response

import com.squareup.moshi.JsonClass

import velrato.android.activity_core.domain.api.elralor.jsonmodel.ElraLorJsonModel
import velrato.android.networking.api.response.BaseApiGetResponseV0

@JsonClass(generateAdapter = true)
data class ElraLorGetResponse(
    override var statuscode: Int,
    override var statusmessage: String,
    override var result_count: Long,
    override var timestamp: Long,
    override var result: List<ElraLorJsonModel>?,
) : BaseApiGetResponseV0<ElraLorJsonModel>
