/*
 * Stores a guid on the medical_info row with the item's local _id and clears its dirty flag in the
 * same update, returning the number of rows changed.
 */
package velrato.android.coaching.domain.db.medical.operation

import android.content.ContentValues
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

internal class SetRemoteGuid(private val medicalInfo: MedicalInfo, private val guid: String) : AsyncDatabaseTransaction() {
    override fun countRows(): Int {
        // An empty guid skips the update and reports 0, so the row keeps its old guid and dirty
        // state.
        if (guid.isEmpty()) {
            return 0
        }

        val values = ContentValues()
        values.put("guid", guid)
        values.put("dirty", false)
        // The item must have a non-null local id, otherwise the !! throws.
        return database.update("medical_info", values,
            AsyncDatabaseOperation.buildIdSelection("_id", medicalInfo.id!!),
            AsyncDatabaseOperation.longArgs(medicalInfo.id!!))
    }
}
