/*
 * Sets the viewed column to 1 on every achievement instance row, since the update passes no
 * where-clause, and returns the count of rows updated; afterwards Achievement.isNew is false for
 * all of them.
 */
package velrato.android.features.achievements.domain.db.operation

import android.content.ContentValues
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.features.achievements.domain.db.achievementinstance.AchievementInstanceTable

/**
 * Marks all [Achievement]s as viewed.
 */
class MarkAllAchievementsViewed : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        val contentValues = ContentValues()
        contentValues.put(AchievementInstanceTable.viewedColumn, 1)
        return database.update(AchievementInstanceTable.tableName, contentValues, null, null)
    }
}
