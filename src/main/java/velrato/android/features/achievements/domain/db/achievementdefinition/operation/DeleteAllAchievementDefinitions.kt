/*
 * Removes every achievement definition row: countRows passes a null where-clause and null
 * arguments to SQLiteDatabase.delete, which deletes all rows and returns how many it removed.
 */
package velrato.android.features.achievements.domain.db.achievementdefinition.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.features.achievements.domain.db.achievementdefinition.AchievementDefinitionTable

/**
 * Deletes all achievement definitions from the DB.
 */
class DeleteAllAchievementDefinitions : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        return database.delete(AchievementDefinitionTable.tableName, null, null)
    }
}
