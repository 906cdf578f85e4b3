/*
 * Declares the habit table and its one migration step. onCreate writes the full current schema,
 * timestamp_end included. onUpgrade brings older databases up to that schema by adding the column
 * when stepping to version 152. The dirty and remote_id columns are what HabitSyncInteractor
 * filters on when it looks for rows to send.
 */
package velrato.android.features.habits.domain.db.habit

import android.database.sqlite.SQLiteDatabase
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT
import velrato.android.common.domain.db.DatabaseUtils.TYPE

public class HabitTable : DatabaseTable {
    companion object {}

    override fun onCreate(db: SQLiteDatabase) {
        DatabaseUtils.tableBuilder(db, "habit")
            .addIdColumn()
            .addConstrainedColumn(
                "remote_id",
                TYPE.TEXT,
                *arrayOf(CONSTRAINT.UNIQUE)
            )
            .indexed()
            .addConstrainedColumn(
                "user_id",
                TYPE.INTEGER,
                *arrayOf(CONSTRAINT.NOTNULL)
            )
            .indexed()
            .addConstrainedColumn(
                "type",
                TYPE.TEXT,
                *arrayOf(CONSTRAINT.NOTNULL)
            )
            .addConstrainedColumn(
                "enabled",
                TYPE.INTEGER,
                *arrayOf(CONSTRAINT.NOTNULL)
            )
            .addColumn("daily_goal", TYPE.REAL)
            .addColumn("preferred_days", TYPE.TEXT)
            .addConstrainedColumn(
                "last_day_completed",
                TYPE.INTEGER,
                *arrayOf(CONSTRAINT.NOTNULL)
            )
            .addConstrainedColumn(
                "last_week_completed",
                TYPE.INTEGER,
                *arrayOf(CONSTRAINT.NOTNULL)
            )
            .addConstrainedColumn(
                "dirty",
                TYPE.INTEGER,
                *arrayOf(CONSTRAINT.NOTNULL)
            )
            .addConstrainedColumn(
                "created",
                TYPE.INTEGER,
                *arrayOf(CONSTRAINT.NOTNULL)
            )
            .indexed()
            .addConstrainedColumn(
                "modified",
                TYPE.INTEGER,
                *arrayOf(CONSTRAINT.NOTNULL)
            )
            .addColumn("timestamp_end", TYPE.INTEGER)
            .build()
    }

    /**
     * Acts only when versionToUpgrade is 152, and any other value leaves the table untouched. A
     * fresh install gets the column from onCreate instead.
     */
    public override fun onUpgrade(db: SQLiteDatabase, versionToUpgrade: Int) {
        if (versionToUpgrade == 152) {
            DatabaseUtils.execSqlQuietly(
                db,
                "alter table habit add column timestamp_end INTEGER"
            )
            // Rows that existed before the upgrade have a NULL timestamp_end after the ALTER, and
            // this boolean preference records that they are in that state.
            ActivitySyncCallbacks.setPreferenceBoolean(
                VelratoAppBase.Companion,
                "habit_needs_timestamp_end_correction",
                true
            )
        }
    }
}
