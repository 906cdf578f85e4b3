/*
 * Defines the club_member schema: onCreate builds the full current table in one go, while
 * onUpgrade adds the columns introduced later to databases created under older versions. The
 * column name constants in the companion are shared with the queries in ClubMemberRepository.
 */
package velrato.android.common.domain.db.clubmember

import android.database.sqlite.SQLiteDatabase

import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT
import velrato.android.common.domain.db.DatabaseUtils.TYPE

class ClubMemberTable : DatabaseTable {

    /**
     * Each branch runs only when version equals its exact number, so a new column needs both a new
     * branch here and a matching column in onCreate, otherwise fresh and upgraded databases end up
     * with different columns.
     */
    override fun onUpgrade(db: SQLiteDatabase, version: Int) {
        if (version == 11) {
            db.execSQL("alter table $tableName add column $externalMemberIdColumn TEXT")
        }
        if (version == 17) {
            db.execSQL("alter table $tableName add column $superClubIdColumn INTEGER")
            db.execSQL("alter table $tableName add column $clubMemberIdColumn TEXT")
        }
        if (version == 114) {
            db.execSQL("alter table $tableName add column $memberProColumn INTEGER")
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        val builder = DatabaseUtils.tableBuilder(db, tableName)
        builder.addIdColumn()
        builder.addConstrainedColumn(userIdColumn, TYPE.INTEGER, CONSTRAINT.NOTNULL)
        // member_id is unique, so inserting a second row with the same member id fails on the
        // constraint.
        builder.addConstrainedColumn(memberIdColumn, TYPE.INTEGER, CONSTRAINT.NOTNULL, CONSTRAINT.UNIQUE)
        builder.addConstrainedColumn(clubIdColumn, TYPE.INTEGER, CONSTRAINT.NOTNULL)
        builder.addIndex()
        builder.addColumn(superClubIdColumn, TYPE.INTEGER)
        builder.addColumn(externalMemberIdColumn, TYPE.TEXT)
        builder.addColumn(clubMemberIdColumn, TYPE.TEXT)
        builder.addColumn(memberProColumn, TYPE.INTEGER)
        builder.build()
    }

    companion object {
        const val tableName = "club_member"
        const val userIdColumn = "user_id"
        const val clubIdColumn = "club_id"
        const val superClubIdColumn = "super_club_id"
        const val memberIdColumn = "member_id"
        const val externalMemberIdColumn = "external_member_id"
        const val clubMemberIdColumn = "club_member_id"
        const val memberProColumn = "member_pro"
    }
}
