/*
 * Holds note fields for JSON; only note_id and member_id may be null, and deleted is an Int.
 */
package velrato.android.coaching.domain.api.note.requestbody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClubMemberNoteRequestBody(
    var note_id: Long?,
    var member_id: Long?,
    var note_text: String,
    var note_type: String,
    var timestamp_edit: Long,
    var deleted: Int
)
