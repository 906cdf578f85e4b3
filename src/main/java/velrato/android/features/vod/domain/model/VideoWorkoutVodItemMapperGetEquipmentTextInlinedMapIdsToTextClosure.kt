/*
 * Returns the equipment name of the given model. The argument must be an EquipmentJsonModel, or
 * the cast throws ClassCastException.
 */
package velrato.android.features.vod.domain.model

import velrato.android.features.vod.domain.api.jsonmodel.EquipmentJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.IdentifiableJsonModel

class VideoWorkoutVodItemMapperGetEquipmentTextInlinedMapIdsToTextClosure : (IdentifiableJsonModel) -> CharSequence {
    override fun invoke(m: IdentifiableJsonModel): CharSequence = (m as EquipmentJsonModel).name
}
