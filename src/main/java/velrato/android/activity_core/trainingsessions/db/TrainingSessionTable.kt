/*
 * Defines the training_session table: its column names, how it is created on a fresh database and
 * which columns are added to an older one. onCreate builds the full current schema, while
 * onUpgrade adds columns with ALTER TABLE for each listed old version. The dirty and
 * dirty_fitpoints columns are the flags that TrainingSessionSyncInteractor queries for the value 1
 * to find rows that need syncing.
 */
package velrato.android.activity_core.trainingsessions.db

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT.DEFAULT_ZERO
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT.NOTNULL
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT.UNIQUE
import velrato.android.common.domain.db.DatabaseUtils.TYPE.INTEGER
import velrato.android.common.domain.db.DatabaseUtils.TYPE.TEXT

class TrainingSessionTable : DatabaseTable {

    /**
     * Each check matches one exact oldVersion value, so a block runs only when the oldVersion
     * passed in equals that number. Because the values differ, no two blocks run in the same call.
     * Except for dirty_fitpoints, the added columns have no NOT NULL constraint, so existing rows
     * get null in them.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
        if (oldVersion == 127) {
            DatabaseUtils.execSqlQuietly(db, "alter table $TABLE_NAME add column $COL_HEART_RATE TEXT")
            DatabaseUtils.execSqlQuietly(db, "alter table $TABLE_NAME add column $COL_HEART_RATE_TIMESTAMP_STARTED INTEGER")
        }
        if (oldVersion == 131) {
            DatabaseUtils.execSqlQuietly(db, "alter table $TABLE_NAME add column $COL_GPS_START_POINT TEXT")
            DatabaseUtils.execSqlQuietly(db, "alter table $TABLE_NAME add column $COL_GPS_RELATIVE_PATH TEXT")
            DatabaseUtils.execSqlQuietly(db, "alter table $TABLE_NAME add column $COL_TIMESTAMP_STARTED INTEGER")
        }
        if (oldVersion == 132) {
            DatabaseUtils.execSqlQuietly(db, "alter table $TABLE_NAME add column $COL_PAUSES TEXT")
        }
        if (oldVersion == 156) {
            DatabaseUtils.execSqlQuietly(db, "alter table $TABLE_NAME add column $COL_FITPOINTS INTEGER")
            // NOT NULL DEFAULT 0 fills existing rows with 0, so none of them count as having dirty
            // fitpoints until something sets the flag to 1.
            DatabaseUtils.execSqlQuietly(db, "alter table $TABLE_NAME add column $COL_DIRTY_FITPOINTS INTEGER NOT NULL DEFAULT 0")
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        // The columns added in onUpgrade also appear here, so new and upgraded databases share
        // them. A new column needs to be added in both places.
        DatabaseUtils.tableBuilder(db, TABLE_NAME)
                .addConstrainedColumn(COL_GUID, TEXT, UNIQUE).indexed()
                .addConstrainedColumn(COL_USER_ID, INTEGER, NOTNULL).indexed()
                .addConstrainedColumn(COL_PERFORM_DATE, TEXT, NOTNULL)
                .addColumn(COL_HEART_RATE, TEXT)
                .addColumn(COL_HEART_RATE_TIMESTAMP_STARTED, INTEGER)
                .addConstrainedColumn(COL_TIMESTAMP_CREATED, INTEGER, NOTNULL)
                .addColumn(COL_TIMESTAMP_STARTED, INTEGER)
                .addConstrainedColumn(COL_TIMESTAMP_UPDATED, INTEGER, NOTNULL)
                .addColumn(COL_TIMESTAMP_DELETED, INTEGER)
                .addColumn(COL_TIMESTAMP_COMPLETED, INTEGER)
                .addColumn(COL_GPS_START_POINT, TEXT)
                .addColumn(COL_GPS_RELATIVE_PATH, TEXT)
                .addColumn(COL_PAUSES, TEXT)
                .addColumn(COL_FITPOINTS, INTEGER)
                .addConstrainedColumn(COL_DIRTY_FITPOINTS, INTEGER, DEFAULT_ZERO)
                .addConstrainedColumn(COL_DIRTY, INTEGER, NOTNULL)
                .build()
    }

    companion object {

        /**
         * Besides naming the table, this is the key for the shared sync timestamp when no member
         * id is given.
         */
        const val TABLE_NAME = "training_session"

        const val COL_GUID = "guid"
        const val COL_USER_ID = "user_id"
        const val COL_PERFORM_DATE = "perform_date"
        const val COL_HEART_RATE = "heart_rate"
        const val COL_TIMESTAMP_CREATED = "timestamp_created"
        const val COL_TIMESTAMP_UPDATED = "timestamp_updated"
        const val COL_TIMESTAMP_DELETED = "timestamp_deleted"
        const val COL_TIMESTAMP_COMPLETED = "timestamp_completed"
        const val COL_HEART_RATE_TIMESTAMP_STARTED = "timestamp_hr_started"
        const val COL_GPS_START_POINT = "gps_start_point"
        const val COL_GPS_RELATIVE_PATH = "gps_relative_path"
        const val COL_TIMESTAMP_STARTED = "timestamp_started"
        const val COL_PAUSES = "pauses"
        const val COL_FITPOINTS = "fitpoints"
        const val COL_DIRTY_FITPOINTS = "dirty_fitpoints"
        const val COL_DIRTY = "dirty"
    }
}
