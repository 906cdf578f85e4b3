/*
 * Describes the club_event SQLite table. The companion holds the table and column names. onCreate
 * builds the schema with a unique event id and indexed owner columns. onUpgrade does a single
 * cleanup that applies only to databases upgraded from version 150.
 */
package velrato.android.virtuagym.domain.db.clubevent

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.sync.CommonSyncTimestampTracker

class ClubEventTable : DatabaseTable {

    companion object {
        /**
         * JvmField makes each name a plain static field for Java callers, with no getter.
         */
        @JvmField
        val tableName = "club_event"
        @JvmField
        val eventId = "event_id"
        @JvmField
        val userId = "user_id"
        @JvmField
        val activityDefinitionId = "activity_definition_id"
        @JvmField
        val clubId = "club_id"
        @JvmField
        val start = "start"
        @JvmField
        val end = "end"
        @JvmField
        val deleted = "deleted"
        @JvmField
        val modified = "modified"
    }

    /**
     * Only oldVersion 150 triggers work; an upgrade from any other version leaves the table
     * unchanged. Clearing the sync timestamp lets the next club event sync fetch events again
     * rather than only newer ones.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
        if (oldVersion == 150) {
            // Deletes the events stored with 24-character event ids and resets the club event sync timestamp.
            db.execSQL("DELETE FROM " + tableName + " WHERE length(" + eventId + ") = 24")
            CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.FLEXIBLE_SCHEDULE_CLUB_EVENT)
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        val tableBuilder = DatabaseUtils.tableBuilder(db, tableName)
        tableBuilder.addIdColumn()
        // The NOTNULL and UNIQUE constraints mean every row needs an event id and no two rows can
        // share one.
        tableBuilder.addConstrainedColumn(eventId, DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL, DatabaseUtils.CONSTRAINT.UNIQUE)
        // The user, club and activity definition columns are indexed.
        tableBuilder.addColumn(userId, DatabaseUtils.TYPE.INTEGER).indexed()
        tableBuilder.addColumn(clubId, DatabaseUtils.TYPE.INTEGER).indexed()
        tableBuilder.addColumn(activityDefinitionId, DatabaseUtils.TYPE.INTEGER).indexed()
        tableBuilder.addColumn(start, DatabaseUtils.TYPE.INTEGER)
        tableBuilder.addColumn(end, DatabaseUtils.TYPE.INTEGER)
        tableBuilder.addColumn(deleted, DatabaseUtils.TYPE.INTEGER)
        tableBuilder.addColumn(modified, DatabaseUtils.TYPE.INTEGER)
        // Columns are only added to the builder above; build is called last.
        tableBuilder.build()
    }
}
