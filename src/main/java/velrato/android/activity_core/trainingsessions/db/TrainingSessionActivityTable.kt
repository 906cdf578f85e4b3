/*
 * Declares the link table between training sessions and activity instances and creates it. The
 * column names live in the companion, so the mapper reads and writes the same names. The table has
 * one text guid column followed by two integer id columns.
 */
package velrato.android.activity_core.trainingsessions.db

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

class TrainingSessionActivityTable : DatabaseTable {

    companion object {
        const val TABLE_NAME = "training_session_activity_instance"
        const val COLUMN_TRAINING_SESSION_GUID = "training_session_guid"
        const val COLUMN_ACTIVITY_INSTANCE_LOCAL_ID = "local_id"
        /**
         * Both id columns use generic names, so queries must say which table they mean when
         * joining.
         */
        const val COLUMN_ACTIVITY_INSTANCE_REMOTE_ID = "remote_id"
    }

    /**
     * Left empty, so a database upgrade leaves this table as it is.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
    }

    override fun onCreate(db: SQLiteDatabase) {
        // indexed2 is chained directly after the guid column in the builder.
        DatabaseUtils.tableBuilder(db, TABLE_NAME)
                .addColumn(COLUMN_TRAINING_SESSION_GUID, DatabaseUtils.TYPE.TEXT)
                .indexed2()
                .addColumn(COLUMN_ACTIVITY_INSTANCE_LOCAL_ID, DatabaseUtils.TYPE.INTEGER)
                .addColumn(COLUMN_ACTIVITY_INSTANCE_REMOTE_ID, DatabaseUtils.TYPE.INTEGER)
                .build()
    }
}
