/*
 * Holds the list of notes returned by the notes GET call. The list is nullable, so a missing or
 * null result field gives null rather than an empty list.
 */
package velrato.android.coaching.domain.api.note.response

import com.squareup.moshi.JsonClass
import velrato.android.coaching.domain.api.note.jsonmodel.MemberNoteJsonModel
import velrato.android.networking.api.response.GetResponseWithListResult

@JsonClass(generateAdapter = true)
data class ClubMemberNoteGetResponse(
    override var result: List<MemberNoteJsonModel>?
) : GetResponseWithListResult<MemberNoteJsonModel> {

    override fun toString(): String {
        return "ClubMemberNoteGetResponse(result=$result)"
    }
}
