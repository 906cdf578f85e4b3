/*
 * Deletes every row of the medical_info table and returns how many were removed; passing null as
 * the selection means no row filter is applied.
 */
package velrato.android.coaching.domain.db.medical.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

internal class DeleteAllMedicalInfo : AsyncDatabaseTransaction() {
    override fun countRows(): Int {
        return database.delete("medical_info", null, null)
    }
}
