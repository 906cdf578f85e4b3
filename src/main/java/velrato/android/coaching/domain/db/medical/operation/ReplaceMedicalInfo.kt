/*
 * Writes each listed item into medical_info with replace. When the item has a local _id it is
 * carried over, so the existing row with that id is replaced by the new values.
 */
package velrato.android.coaching.domain.db.medical.operation

import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoMapper
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

internal class ReplaceMedicalInfo constructor(list: List<MedicalInfo>, private val mapper: MedicalInfoMapper) : AsyncDatabaseListTransaction<MedicalInfo>(list) {
    override fun countItem(item: MedicalInfo): Int {
        val medicalInfo = item
        val values = mapper.toContentValues(medicalInfo)
        val id = medicalInfo.id
        // Only a non-null id is added; a null id leaves the mapper's values as they are.
        if (id != null) {
            values.put("_id", id)
        }
        val updated = database.replace("medical_info", null, values)

        return if (updated > 0) 1 else 0
    }
}
