/*
 * Defines the medical_info table. onCreate builds it with an id column, indexed lookup columns
 * (guid, local and member ids, deleted, dirty) and plain columns for club, type, value and the
 * three timestamps. onUpgrade adjusts an existing table according to the version it comes from.
 */
package velrato.android.coaching.domain.db.medical

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.TYPE.INTEGER
import velrato.android.common.domain.db.DatabaseUtils.TYPE.TEXT

class MedicalInfoTable : DatabaseTable {
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
        // Only an old version of 1 gets work. It adds local_member_id and indexes it, and any
        // other old version passes through unchanged.
        when (oldVersion) {
            1 -> {
                DatabaseUtils.execSqlQuietly(db, "alter table medical_info add column local_member_id INTEGER")
                DatabaseUtils.addIndex(db, "medical_info", "local_member_id")
            }
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        DatabaseUtils.tableBuilder(db, "medical_info")
                .addIdColumn()
                .addColumn("guid", TEXT).indexed()
                .addColumn("local_member_id", INTEGER).indexed()
                .addColumn("member_id", INTEGER).indexed()
                .addColumn("club_id", INTEGER)
                .addColumn("type", TEXT)
                .addColumn("value", TEXT)
                .addColumn("timestamp_end_date", INTEGER)
                .addColumn("timestamp_created", INTEGER)
                .addColumn("timestamp_edit", INTEGER)
                .addColumn("deleted", INTEGER).indexed()
                .addColumn("dirty", INTEGER).indexed()
                .build()
    }

    companion object
}
