/*
 * Clears the dirty flag of one medical_info row, matched by the item's local _id, and returns the
 * number of rows the update changed.
 */
package velrato.android.coaching.domain.db.medical.operation

import android.content.ContentValues
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

internal class CleanMedicalInfoByLocalId(private val medicalInfo: MedicalInfo) : AsyncDatabaseTransaction() {
    override fun countRows(): Int {
        val values = ContentValues()
        values.put("dirty", false)
        // The item needs a non-null local id, otherwise the !! throws before any update runs.
        return database.update("medical_info", values,
            AsyncDatabaseOperation.buildIdSelection("_id", medicalInfo.id!!),
            AsyncDatabaseOperation.longArgs(medicalInfo.id!!))
    }
}
