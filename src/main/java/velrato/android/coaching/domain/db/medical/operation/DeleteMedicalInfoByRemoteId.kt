/*
 * Deletes medical_info rows for each listed item, matching each row by the item's guid and
 * returning the number of rows removed for that item.
 */
package velrato.android.coaching.domain.db.medical.operation

import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

/**
 * When no list is given, or a null one, the transaction gets an empty list to work on.
 */
internal class DeleteMedicalInfoByRemoteId @JvmOverloads constructor(list: List<MedicalInfo>? = null) : AsyncDatabaseListTransaction<MedicalInfo>(list ?: emptyList()) {
    override fun countItem(item: MedicalInfo): Int {
        return database
            .delete(
                "medical_info",
                "guid = ?",
                arrayOf(item.guid.toString())
            )
    }
}
