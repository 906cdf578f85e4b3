/*
 * Maps a food-instance list reply directly onto BaseApiGetResponseV0. Its property names match the
 * JSON keys, so the generated adapter needs no @Json names. The list may be null, while the four
 * status fields are non-null and must be present.
 */
package velrato.android.common.domain.api.foodinstance.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.foodinstance.jsonmodel.FoodInstanceJsonModel
import velrato.android.networking.api.response.BaseApiGetResponseV0

@JsonClass(generateAdapter = true)
class FoodInstanceApiResponseJsonModel(

    override var statuscode: Int,

    override var statusmessage: String,

    override var result_count: Long,

    override var timestamp: Long,

    override var result: List<FoodInstanceJsonModel>?
) : BaseApiGetResponseV0<FoodInstanceJsonModel>
