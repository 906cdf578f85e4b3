/*
 * Overwrites the medical_info row whose guid matches the single given item with the mapper's
 * ContentValues, returning the number of rows updated.
 */
package velrato.android.coaching.domain.db.medical.operation

import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoMapper
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

/**
 * The one item is wrapped in a single-element list for the list transaction.
 */
internal class UpdateMedicalInfoByRemoteId constructor(medicalInfo: MedicalInfo,
                                                       private val mapper: MedicalInfoMapper) : AsyncDatabaseListTransaction<MedicalInfo>(listOf(medicalInfo)) {
    override fun countItem(item: MedicalInfo): Int {
        val medicalInfo = item
        val values = mapper.toContentValues(item)

        // If no row has this guid, nothing is updated or inserted and the result is 0.
        return database.update("medical_info", values,
            "guid = ?", arrayOf(medicalInfo.guid))
    }
}
