/*
 * Writes each listed item into medical_info using the mapper's ContentValues. It uses replace, so
 * a row that clashes on a unique key is swapped out instead of failing.
 */
package velrato.android.coaching.domain.db.medical.operation

import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoMapper
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

internal class InsertMedicalInfo constructor(list: List<MedicalInfo>, private val mapper: MedicalInfoMapper) : AsyncDatabaseListTransaction<MedicalInfo>(list) {
    override fun countItem(item: MedicalInfo): Int {
        val values = mapper.toContentValues(item)
        // replace returns the new row id, or -1 on error, which is reduced to a count of 1 or 0
        // for this item.
        val updated = database.replace("medical_info", null, values)
        return if (updated > 0) 1 else 0
    }
}
