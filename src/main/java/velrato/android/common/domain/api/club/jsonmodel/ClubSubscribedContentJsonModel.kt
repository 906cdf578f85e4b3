/*
 * Holds a club id and its content type names read from JSON; absent keys leave the id 0 and an
 * empty list.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
class ClubSubscribedContentJsonModel : JsonModel {
    @Json(name = "club_id")
    var clubId: Long = 0L

    @Json(name = "content_types")
    var contentTypes: MutableList<String> = arrayListOf()
}
