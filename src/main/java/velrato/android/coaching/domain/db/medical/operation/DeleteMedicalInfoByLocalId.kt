/*
 * Deletes medical_info rows for each item in the given list, matching each item by its local _id
 * and returning the number of rows removed for that item.
 */
package velrato.android.coaching.domain.db.medical.operation

import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

internal class DeleteMedicalInfoByLocalId(list: List<MedicalInfo>) : AsyncDatabaseListTransaction<MedicalInfo>(list) {
    override fun countItem(item: MedicalInfo): Int {
        // A null id becomes the text "null" through toString rather than throwing.
        return database
            .delete(
                "medical_info",
                "_id = ?",
                arrayOf(item.id.toString())
            )
    }
}
