/*
 * Holds one required note_id, parsed by MemberNotePostResponseJsonModelJsonAdapter.
 */
package velrato.android.coaching.domain.api.note.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberNotePostResponseJsonModel(
    var note_id: Long
)
