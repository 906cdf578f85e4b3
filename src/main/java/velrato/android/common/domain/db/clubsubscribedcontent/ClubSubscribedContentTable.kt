/*
 * Defines the subscribed content table: a club id, a content club id and a content type text, each
 * non-null and each followed by indexed2, plus the id column that addIdColumn adds.
 */
package velrato.android.common.domain.db.clubsubscribedcontent

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT
import velrato.android.common.domain.db.DatabaseUtils.TYPE.INTEGER
import velrato.android.common.domain.db.DatabaseUtils.TYPE.TEXT

class ClubSubscribedContentTable : DatabaseTable {

    companion object {
        const val tableName = "club_subscribed_content"

        const val clubIdColumn = "club_id"
        const val contentClubIdColumn = "content_club_club_Id"
        const val contentTypeColumn = "content_type"
    }

    /**
     * There are no upgrade steps for any old version, so a column added in onCreate would not
     * reach databases created earlier.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {}

    override fun onCreate(db: SQLiteDatabase) {
        DatabaseUtils.tableBuilder(db, tableName).apply {
            addIdColumn()

            // The spread passes the constraint array as the builder's vararg constraints.
            addConstrainedColumn(clubIdColumn, INTEGER, *arrayOf(CONSTRAINT.NOTNULL))
            indexed2()

            addConstrainedColumn(contentClubIdColumn, INTEGER, *arrayOf(CONSTRAINT.NOTNULL))
            indexed2()

            addConstrainedColumn(contentTypeColumn, TEXT, *arrayOf(CONSTRAINT.NOTNULL))
            indexed2()
        }.build()
    }

}
