/*
 * Defines the SQLite schema of the notification table. onCreate builds the table from the column
 * names held in the companion. onUpgrade is empty, so an existing table stays unchanged when the
 * database version is raised. Queries elsewhere, such as the repository's unviewed counts, use the
 * public names tableName, viewed and deeplink.
 */
package velrato.android.virtuagym.domain.db.notification

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT.NOTNULL
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT.UNIQUE
import velrato.android.common.domain.db.DatabaseUtils.TYPE.INTEGER
import velrato.android.common.domain.db.DatabaseUtils.TYPE.TEXT

class NotificationTable : DatabaseTable {
    override fun onCreate(db: SQLiteDatabase) {
        // push_notification_guid is NOT NULL and UNIQUE, so a second row with the same guid fails
        // on insert and overwrites the old row on replace. indexed() follows the guid, timestamp
        // and dirty columns.
        DatabaseUtils.tableBuilder(db, tableName)
            .addConstrainedColumn(PUSH_NOTIFICATION_GUID, TEXT, NOTNULL, UNIQUE)
            .indexed()
            .addColumn(NOTIFICATION_TEXT, TEXT)
            .addColumn(NOTIFICATION_IMAGE, TEXT)
            .addColumn(DEEPLINK, TEXT)
            .addColumn(VIEWED, INTEGER)
            .addColumn(CLICKED, INTEGER)
            .addColumn(TIMESTAMP, INTEGER)
            .indexed()
            .addColumn("dirty", INTEGER)
            .indexed()
            .addColumn(DELETED, INTEGER)
            .build()
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {}

    companion object {
        val tableName = "notification"
        protected val PUSH_NOTIFICATION_GUID = "push_notification_guid"
        protected val NOTIFICATION_TEXT = "notification_text"
        protected val NOTIFICATION_IMAGE = "notification_image"
        val DEEPLINK = "deeplink"
        /**
         * The repository treats 0 in this column as unviewed.
         */
        val VIEWED = "viewed"
        protected val CLICKED = "clicked"
        val TIMESTAMP = "timestamp"
        protected val DELETED = "deleted"
    }
}
