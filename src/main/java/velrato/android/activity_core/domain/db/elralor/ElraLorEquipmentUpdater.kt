package velrato.android.activity_core.domain.db.elralor

import android.text.TextUtils
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activitydefinition.Type
import velrato.android.activity_core.domain.model.elralor.ElraLor

/**
 * Updates the plan definition with its equipment, equipment keys and total duration.
 */
internal class ElraLorEquipmentUpdater(
    private val elraLor: ElraLor,
    private val dataMapper: ElraLorDataMapper,
    private val activities: ArrayList<List<Activity>>
) : (ElraLorEquipmentRepository.Result, Map<Long?, Type>) -> ElraLor {
    /**
     * Each step below is followed by markModified so the plan definition is flagged as changed.
     */
    override fun invoke(t1: ElraLorEquipmentRepository.Result, activityTypes: Map<Long?, Type>): ElraLor {
        // Update equipment
        t1.equipment.run {
            // A null or empty equipment list clears the field instead of storing an empty string;
            // two items become "a, b".
            if (isNullOrEmpty()) {
                elraLor.equipment = null
            } else {
                elraLor.equipment = TextUtils.join(", ", this)
            }
        }
        elraLor.markModified()

        // Update equipment keys
        elraLor.equipmentKeys = t1.equipmentKeys.filterNotNull()
        elraLor.markModified()

        // Update duration
        // The activities of all days count, each with the type of its definition.
        elraLor.duration = dataMapper.calculateTotalDuration(activities.flatten(), LinkedHashMap(activityTypes)).totalSeconds.toLong()
        elraLor.markModified()

        return elraLor
    }
}
