/*
 * Soft-deletes each listed item: its medical_info row, found by guid, is flagged as deleted and
 * dirty and stamped with the current edit time instead of being removed. The result for each item
 * is the number of rows changed.
 */
package velrato.android.coaching.domain.db.medical.operation

import android.content.ContentValues
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

/**
 * A missing or null list becomes an empty one.
 */
internal class MarkMedicalInfoDeleted @JvmOverloads constructor(list: List<MedicalInfo>? = null) : AsyncDatabaseListTransaction<MedicalInfo>(list ?: emptyList()) {
    override fun countItem(item: MedicalInfo): Int {
        val medicalInfo = item
        val values = ContentValues()
        values.put("deleted", 1)
        values.put("dirty", 1)
        values.put("timestamp_edit", System.currentTimeMillis())
        return database
            .update(
                "medical_info",
                values,
                "guid = ?",
                arrayOf(medicalInfo.guid)
            )
    }
}
