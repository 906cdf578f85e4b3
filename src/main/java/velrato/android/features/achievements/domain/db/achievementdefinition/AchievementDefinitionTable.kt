/*
 * Describes the achievement_definition SQLite table. onCreate builds its columns with
 * DatabaseUtils' table builder, and the companion object holds the table and column names that
 * this schema and queries such as AchievementRepository's join both use.
 */
package velrato.android.features.achievements.domain.db.achievementdefinition

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

class AchievementDefinitionTable : DatabaseTable {
    /**
     * Upgrades leave this table unchanged.
     */
    override fun onUpgrade(db: SQLiteDatabase, version: Int) {}

    override fun onCreate(db: SQLiteDatabase) {
        DatabaseUtils.tableBuilder(db, tableName).apply {
            // The UNIQUE constraint allows at most one row per ach_id. Of the columns below, type
            // and hint are the only ones that may be null.
            addConstrainedColumn(achId, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.UNIQUE)
            addConstrainedColumn(name, DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
            addConstrainedColumn(urlId, DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
            addConstrainedColumn(thumb, DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
            addConstrainedColumn(hidden, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
            addConstrainedColumn(points, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
            addColumn(type, DatabaseUtils.TYPE.TEXT)
            addConstrainedColumn(achievedMessage, DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
            addColumn(hint, DatabaseUtils.TYPE.TEXT)
        }.build()
    }

    /**
     * Renaming a value here affects only newly created databases, since onUpgrade does nothing,
     * while queries pick up the new name at once.
     */
    companion object {
        val tableName = "achievement_definition"

        val achId = "ach_id"
        val hidden = "hidden"
        val achievedMessage = "achieved_message"
        val name = "name"
        val urlId = "url_id"
        val thumb = "thumb"
        val points = "points"
        val type = "type"
        val hint = "hint"
    }
}
