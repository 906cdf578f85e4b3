package velrato.android.activity_core.domain.model.activitydefinition

import javax.inject.Inject

/**
 * Equipment is held as a comma separated string of keys and a ", " separated string of names.
 * This maps both onto a list of activity-equipment.
 */
class ActivityEquipmentMapper @Inject constructor() {
    companion object {
        @JvmStatic
        fun toEquipmentList(equipmentNames: String?, equipmentKeys: String?): ArrayList<ActivityEquipment> {
            val equipmentList = arrayListOf<ActivityEquipment>()

            // If either string is null or empty, the result is an empty list.
            if (equipmentKeys != null && equipmentKeys.isNotEmpty() && equipmentNames != null && equipmentNames.isNotEmpty()) {
                // The content is split only when both strings hold a separator after the first
                // character; otherwise the whole pair is taken as a single item, e.g. "a,b" with
                // "A" gives one entry ("a,b", "A").
                if (equipmentKeys.indexOf(',') > 0 && equipmentNames.indexOf(", ") > 0) {
                    val names = equipmentNames.split(", ").toTypedArray()
                    val keys = equipmentKeys.split(",").toTypedArray()

                    // When the counts differ, e.g. three keys and two names, nothing is added and
                    // the list stays empty.
                    if (keys.size == names.size) {
                        for (i in keys.indices) {
                            equipmentList.add(ActivityEquipment(keys[i], names[i]))
                        }
                    }
                } else {
                    equipmentList.add(ActivityEquipment(equipmentKeys, equipmentNames))
                }
            }

            return equipmentList
        }
    }
}
