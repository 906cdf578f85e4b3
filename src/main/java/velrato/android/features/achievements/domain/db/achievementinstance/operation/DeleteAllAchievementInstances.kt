/*
 * Empties the achievement instance table: SQLiteDatabase.delete with a null where-clause removes
 * every row, and countRows returns how many were deleted.
 */
package velrato.android.features.achievements.domain.db.achievementinstance.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.features.achievements.domain.db.achievementinstance.AchievementInstanceTable

/**
 * Deletes all achievement instances from the database.
 */
class DeleteAllAchievementInstances : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        return database.delete(AchievementInstanceTable.tableName, null, null)
    }
}
