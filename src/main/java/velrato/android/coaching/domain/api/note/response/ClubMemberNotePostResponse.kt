/*
 * Holds the single result object returned after posting a note. Unlike the list response, result
 * is non-null, so its adapter rejects a missing or null value.
 */
package velrato.android.coaching.domain.api.note.response

import com.squareup.moshi.JsonClass
import velrato.android.coaching.domain.api.note.jsonmodel.MemberNotePostResponseJsonModel

@JsonClass(generateAdapter = true)
data class ClubMemberNotePostResponse(
    var result: MemberNotePostResponseJsonModel
) {

    override fun toString(): String {
        return "ClubMemberNotePostResponse(result=$result)"
    }
}
