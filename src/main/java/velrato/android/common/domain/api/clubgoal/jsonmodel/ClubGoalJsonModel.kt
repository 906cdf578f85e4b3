/*
 * Mutable JSON model of one club goal whose fields default to zero, empty or false, so keys
 * missing from a payload leave those defaults in place when its adapter builds it.
 */
package velrato.android.common.domain.api.clubgoal.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
class ClubGoalJsonModel : JsonModel {

    @Json(name = "id")
    var id: Long = 0

    @Json(name = "name")
    var name: String = ""

    @Json(name = "technical_name")
    var technicalName: String = ""

    @Json(name = "enabled")
    var enabled: Boolean = false

    @Json(name = "order")
    var order: Long = 0
}
