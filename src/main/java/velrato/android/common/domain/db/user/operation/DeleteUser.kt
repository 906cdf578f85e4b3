/*
 * Deletes the user_info rows with no filter and returns the count that the delete call reports.
 */
package velrato.android.common.domain.db.user.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteUser : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        return database.delete("user_info", null, null)
    }
}
