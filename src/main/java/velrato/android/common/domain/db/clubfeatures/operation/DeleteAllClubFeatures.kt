/*
 * Deletes every club feature row in one database transaction and returns the count that the delete
 * call reports.
 */
package velrato.android.common.domain.db.clubfeatures.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.clubfeatures.ClubFeatureTable

/**
 * DB transaction to remove all club features.
 */
class DeleteAllClubFeatures : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        return database.delete(ClubFeatureTable.TABLE_NAME, null, null)
    }
}
