/*
 * Holds one member note decoded from JSON, with property names matching the snake_case keys; only
 * from_user_avatar and from_user_id may be null.
 */
package velrato.android.coaching.domain.api.note.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class MemberNoteJsonModel(
    var note_id: Long,
    var member_id: Long,
    var timestamp: Long,
    var note_text: String,
    var note_type: String,
    var from_user_avatar: String?,
    var from_user_name: String,
    var from_user_id: Long?,
    var deleted: Boolean
) : JsonModel
