/*
 * Creates the habit_streak_update table through the shared table builder: an id column plus
 * not-null timestamp, day index and event type columns. Their names must match the ones
 * HabitStreakUpdateMapper reads and writes. Upgrades do nothing.
 */
package velrato.android.activity_core.domain.db.habitstreakupdate

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT.NOTNULL
import velrato.android.common.domain.db.DatabaseUtils.TYPE.INTEGER
import velrato.android.common.domain.db.DatabaseUtils.TYPE.TEXT

class HabitStreakUpdateTable : DatabaseTable {

    override fun onUpgrade(db: SQLiteDatabase, versionNumber: Int) {

    }

    override fun onCreate(db: SQLiteDatabase) {
        val builder = DatabaseUtils.tableBuilder(db, "habit_streak_update")

        builder.addIdColumn()
        builder.addConstrainedColumn("timestamp", INTEGER, NOTNULL)
        builder.addConstrainedColumn("day_index", INTEGER, NOTNULL)
        builder.addConstrainedColumn("data_event_type", TEXT, NOTNULL)

        builder.build()
    }
}
