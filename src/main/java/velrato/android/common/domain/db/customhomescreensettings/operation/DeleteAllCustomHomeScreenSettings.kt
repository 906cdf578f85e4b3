/*
 * Empties the custom home screen settings table as one asynchronous database transaction.
 */
package velrato.android.common.domain.db.customhomescreensettings.operation

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.customhomescreensettings.CustomHomeScreenSettingsTable

@StabilityInferred(parameters = 1)
class DeleteAllCustomHomeScreenSettings : AsyncDatabaseTransaction() {
    override fun countRows(): Int {
        // A null where clause matches every row, and delete returns how many rows were removed.
        return database.delete(CustomHomeScreenSettingsTable.tableName, null, null)
    }
}
