/*
 * Defines the club_goal table's schema and column names. onCreate builds the table with the shared
 * table builder. onUpgrade does nothing, so a schema version change leaves this table as it is.
 */
package velrato.android.common.domain.db.clubgoal

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT
import velrato.android.common.domain.db.DatabaseUtils.TYPE

class ClubGoalTable : DatabaseTable {

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {}

    override fun onCreate(db: SQLiteDatabase) {
        DatabaseUtils.tableBuilder(db, TNAME).apply {
            addIdColumn()
            addConstrainedColumn(CLUB_GOAL_ID, TYPE.INTEGER, *arrayOf(CONSTRAINT.NOTNULL))
            addColumn(CLUB_ID, TYPE.INTEGER)
            indexed2()
            // Enabled is stored as an integer because SQLite has no boolean type.
            addConstrainedColumn(ENABLED, TYPE.INTEGER, *arrayOf(CONSTRAINT.NOTNULL))
            addColumn(NAME, TYPE.TEXT)
            addColumn(TECHNICAL_VALUE, TYPE.TEXT)
            addConstrainedColumn(ORDER, TYPE.INTEGER, *arrayOf(CONSTRAINT.NOTNULL))
            build()
        }
    }

    companion object {

        internal const val TNAME = "club_goal"

        internal const val CLUB_GOAL_ID = "goal_id"
        internal const val CLUB_ID = "club_id"
        internal const val ENABLED = "enabled"
        internal const val NAME = "name"
        internal const val TECHNICAL_VALUE = "technical_value"
        /**
         * The order column is named ord, since ORDER is a reserved SQL keyword.
         */
        internal const val ORDER = "ord"
    }
}
