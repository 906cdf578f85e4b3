/*
 * Creates the fitgroup table with its full current column set, and on upgrade adds the two columns
 * that older databases lack, each step tied to one exact schema version.
 */
package velrato.android.common.domain.db.group

import android.database.sqlite.SQLiteDatabase

import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT
import velrato.android.common.domain.db.DatabaseUtils.TYPE

class GroupTable : DatabaseTable {

    override fun onCreate(db: SQLiteDatabase) {
        DatabaseUtils.tableBuilder(db, "fitgroup").apply {
            // The columns from group_id through pending_invitation are NOT NULL, so every row
            // written must supply all of them, while the last five columns may be null.
            addConstrainedColumn("group_id", TYPE.INTEGER, CONSTRAINT.PRIMARY_KEY)
            indexed2()
            addConstrainedColumn("name", TYPE.TEXT, CONSTRAINT.NOTNULL)
            addConstrainedColumn("descr", TYPE.TEXT, CONSTRAINT.NOTNULL)
            addConstrainedColumn("language", TYPE.TEXT, CONSTRAINT.NOTNULL)
            addConstrainedColumn("joinable", TYPE.INTEGER, CONSTRAINT.NOTNULL)
            addConstrainedColumn("allowed_to_comment", TYPE.INTEGER, CONSTRAINT.NOTNULL)
            addConstrainedColumn("allowed_to_post", TYPE.INTEGER, CONSTRAINT.NOTNULL)
            addConstrainedColumn("nr_members", TYPE.INTEGER, CONSTRAINT.NOTNULL)
            addConstrainedColumn("joined", TYPE.INTEGER, CONSTRAINT.NOTNULL)
            addConstrainedColumn("pending_invitation", TYPE.INTEGER, CONSTRAINT.NOTNULL)
            addColumn("club_id", TYPE.INTEGER)
            addColumn("avatar", TYPE.TEXT)
            addColumn("header_image", TYPE.TEXT)
            // hide_member_list and pinned_message_ids are also added by onUpgrade, so their types
            // here must match those ALTER statements for fresh and upgraded tables to agree.
            addColumn("hide_member_list", TYPE.INTEGER)
            addColumn("pinned_message_ids", TYPE.TEXT)
            build()
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, version: Int) {
        // Each check is an equality test, so a step runs only for that exact version: a call with
        // 140 adds nothing.
        if (version == 130) {
            DatabaseUtils.execSqlQuietly(db, "alter table fitgroup add column hide_member_list INTEGER")
        }
        if (version == 149) {
            DatabaseUtils.execSqlQuietly(db, "alter table fitgroup add column pinned_message_ids TEXT")
        }
    }

    companion object
}
