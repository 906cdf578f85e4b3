/*
 * Soft-deletes all medical_info rows of one type that belong to a member, flagging them as deleted
 * and dirty with the current edit time. The member is matched by local id, by remote id, or by
 * either one, depending on which ids are positive. If neither id is positive, nothing is written
 * and 0 is returned.
 */
package velrato.android.coaching.domain.db.medical.operation

import android.content.ContentValues
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoType
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.data.unit.Timestamp

internal class SoftDeleteByType(private val localMemberId: Long, private val memberId: Long, private val medicalInfoType: MedicalInfoType) : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        val contentValues = ContentValues()
        contentValues.put("deleted", 1)
        contentValues.put("dirty", 1)
        contentValues.put("timestamp_edit", Timestamp.now().timeInMillis)
        // Example: localMemberId 5 and memberId 9 give "(local_member_id = ? OR member_id = ?) AND
        // type = ?" with args [5, 9, type]; memberId 0 instead gives "(local_member_id = ?) AND
        // type = ?".
        val whereClause = StringBuilder("(")
        val args = mutableListOf<String>()

        if (localMemberId > 0) {
            whereClause.append("local_member_id = ?")
            args.add(localMemberId.toString())
        }
        if (memberId > 0) {
            // OR is added only when the local id clause is already present.
            if (args.size > 0)
                whereClause.append(" OR ")

            whereClause.append("member_id = ?")
            args.add(memberId.toString())
        }
        // With both ids non-positive the text becomes "() AND type = ?", which is never run
        // because args then holds only the type.
        whereClause.append(") AND type = ?")
        args.add(medicalInfoType.technicalValue)

        // Only update when at least one member id was added besides the type
        return if (args.size > 1)
            database.update("medical_info", contentValues, whereClause.toString(), args.toTypedArray())
        else
            0
    }
}
