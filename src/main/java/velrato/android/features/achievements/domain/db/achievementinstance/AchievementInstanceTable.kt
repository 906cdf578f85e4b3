/*
 * Declares the SQLite schema of the achievement instance table: companion constants name the table
 * and its columns for the operations that read and write it, and onCreate builds the table through
 * the shared table builder.
 */
package velrato.android.features.achievements.domain.db.achievementinstance

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

class AchievementInstanceTable : DatabaseTable {

    companion object {
        val tableName = "achievement_instance"
        /**
         * Declared UNIQUE, so at most one row holds a given ach_id; ReplaceAchievementInstance
         * matches rows on it.
         */
        val achIdColumn = "ach_id"
        val deletedColumn = "deleted"
        val timestampAchievedColumn = "timestamp_achieved"
        val progressColumn = "progress"
        /**
         * The only column built without NOT NULL, so it may hold no value;
         * MarkAllAchievementsViewed sets it to 1.
         */
        val viewedColumn = "viewed"
    }

    override fun onCreate(db: SQLiteDatabase) {
        DatabaseUtils.tableBuilder(db, tableName)
                .addConstrainedColumn(achIdColumn, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.UNIQUE)
                .addConstrainedColumn(deletedColumn, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
                .addConstrainedColumn(timestampAchievedColumn, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
                .addConstrainedColumn(progressColumn, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
                .addColumn(viewedColumn, DatabaseUtils.TYPE.INTEGER)
                .build()
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
    }
}
