/*
 * Moshi model of one visit record; @JsonClass makes Moshi use
 * ClubMemberVisitsJsonModelJsonAdapter, and status_message becomes an empty string when its key is
 * absent.
 */
package velrato.android.common.domain.api.visits.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
class ClubMemberVisitsJsonModel(
    var id: Long,
    var club_id: Long,
    var member_id: Long,
    var check_in_timestamp: Long,
    var check_out_timestamp: Long,
    var status: String,
    var status_message: String? = ""
) : JsonModel
