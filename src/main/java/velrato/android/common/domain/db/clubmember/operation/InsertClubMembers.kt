/*
 * Inserts a list of club members by handing the list to the list-transaction base class. countItem
 * maps each member to ContentValues and reports 1 or 0, so adding up its results gives the number
 * of rows written.
 */
package velrato.android.common.domain.db.clubmember.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.db.clubmember.ClubMemberTable
import velrato.android.common.domain.model.club.member.ClubMember
import velrato.android.common.domain.model.club.member.ClubMemberMapper
import javax.inject.Inject

class InsertClubMembers(list: List<ClubMember>) : AsyncDatabaseListTransaction<ClubMember>(list) {

    /**
     * Nothing in this class injects the mapper, so it must be set before countItem runs, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var mapper: ClubMemberMapper

    /**
     * Inserts one member and returns 1 if a row was written, else 0; SQLite's
     * insert yields -1 on failure.
     */
    override fun countItem(member: ClubMember): Int {
        val table = ClubMemberTable.tableName
        val values = mapper.toContentValues(member)

        return if (database.insert(table, null, values) != -1L) 1 else 0
    }
}
