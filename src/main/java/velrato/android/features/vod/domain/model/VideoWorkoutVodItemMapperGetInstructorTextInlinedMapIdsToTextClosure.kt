/*
 * Formats an instructor as the first name, a space, then the last name, so a null last name leaves
 * a trailing space. Any argument that is not an InstructorJsonModel throws ClassCastException.
 */
package velrato.android.features.vod.domain.model

import velrato.android.features.vod.domain.api.jsonmodel.IdentifiableJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.InstructorJsonModel

class VideoWorkoutVodItemMapperGetInstructorTextInlinedMapIdsToTextClosure : (IdentifiableJsonModel) -> CharSequence {
    override fun invoke(m: IdentifiableJsonModel): CharSequence {
        val instructor = m as InstructorJsonModel
        return "${instructor.firstName} ${instructor.lastName ?: ""}"
    }
}
