/*
 * Deletes every row of the member permission table inside an AsyncDatabaseTransaction and returns
 * the number of deleted rows; the null where clause matches all rows.
 */
package velrato.android.coaching.domain.db.permission.operation

import velrato.android.coaching.domain.db.permission.MemberPermissionsTable
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllMemberPermissions : AsyncDatabaseTransaction() {
    override fun countRows(): Int {
        return database.delete(MemberPermissionsTable.TABLE_NAME, null, null)
    }
}
