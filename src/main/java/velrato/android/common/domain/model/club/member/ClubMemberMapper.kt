/*
 * Converts club members between database rows and ClubMember objects. Reading a row pulls each
 * column through CursorHelper and builds the object, while writing puts every field into
 * ContentValues keyed by ClubMemberTable column names. The injected instance only delegates to the
 * companion functions, so callers can use either the Mapper interfaces or the static helpers.
 */
package velrato.android.common.domain.model.club.member

import android.content.ContentValues
import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.db.clubmember.ClubMemberTable
import javax.inject.Inject

class ClubMemberMapper @Inject constructor() : Mapper(), Mapper.ContentValuesMapper<Any>, Mapper.CursorMapper<ClubMember> {

    override fun fromCursor(cursor: Cursor): ClubMember {
        return cursorToClubMember(cursor)
    }

    /**
     * The cast throws ClassCastException when anything other than a ClubMember is passed.
     */
    override fun toContentValues(o: Any): ContentValues {
        return clubMemberToContentValues(o as ClubMember)
    }

    companion object {
        /**
         * Arguments are passed by position, so their order must match the ClubMember constructor;
         * the four Long ids would still compile if swapped, so a wrong order would silently mix
         * them up.
         */
        fun cursorToClubMember(cursor: Cursor): ClubMember {
            val userId = CursorHelper.getLong(cursor, ClubMemberTable.userIdColumn)
            val memberId = CursorHelper.getLong(cursor, ClubMemberTable.memberIdColumn)
            val clubId = CursorHelper.getLong(cursor, ClubMemberTable.clubIdColumn)
            val superClubId = CursorHelper.getLong(cursor, ClubMemberTable.superClubIdColumn)
            val externalMemberId =
                CursorHelper.getString(cursor, ClubMemberTable.externalMemberIdColumn)
            val clubMemberId = CursorHelper.getString(cursor, ClubMemberTable.clubMemberIdColumn)
            val memberPro = CursorHelper.getBoolean(cursor, ClubMemberTable.memberProColumn)
            return ClubMember(
                userId,
                memberId,
                clubId,
                superClubId,
                externalMemberId,
                clubMemberId,
                memberPro
            )
        }

        /**
         * The user id is written too, so a row built here carries all seven columns that
         * cursorToClubMember reads back.
         */
        fun clubMemberToContentValues(clubMember: ClubMember): ContentValues {
            val contentValues = ContentValues()
            contentValues.put(ClubMemberTable.memberIdColumn, clubMember.memberId)
            contentValues.put(ClubMemberTable.clubIdColumn, clubMember.clubId)
            contentValues.put(ClubMemberTable.superClubIdColumn, clubMember.superClubId)
            contentValues.put(ClubMemberTable.externalMemberIdColumn, clubMember.externalMemberId)
            contentValues.put(ClubMemberTable.clubMemberIdColumn, clubMember.clubMemberId)
            contentValues.put(ClubMemberTable.userIdColumn, clubMember.userId)
            contentValues.put(ClubMemberTable.memberProColumn, clubMember.memberPro)

            return contentValues
        }
    }
}
