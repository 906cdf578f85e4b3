/*
 * Converts member permissions between database rows, API JSON and ContentValues. fromCursor and
 * toContentValues use the same three column names, club_id, member_id and technical_name, so a row
 * written from a MemberPermission reads back with the same values. fromJsonModel expands one API
 * response into one MemberPermission per listed technical name, and tags each one with the member
 * and club ids the caller passes in.
 */
package velrato.android.coaching.domain.model.clubmember.permission

import android.content.ContentValues
import android.database.Cursor
import velrato.android.coaching.domain.api.clubmember.permission.jsonmodel.MemberPermissionsJsonModel
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.model.memberpermission.MemberPermission
import javax.inject.Inject

class MemberPermissionsMapper @Inject constructor() :
    Mapper(),
    Mapper.CursorMapper<MemberPermission>,
    Mapper.ContentValuesMapper<MemberPermission> {
    /**
     * Reads whichever row the cursor is on and never moves the cursor. A null technical_name makes
     * the !! throw a NullPointerException.
     */
    override fun fromCursor(cursor: Cursor): MemberPermission {
        return CursorHelper.run {
            MemberPermission(
                clubId = getLong(cursor, "club_id"),
                memberId = getLong(cursor, "member_id"),
                technicalName = getString(cursor, "technical_name")!!,
            )
        }
    }

    /**
     * One permission per technical name the API lists for the member in the club.
     */
    fun fromJsonModel(jsonModel: MemberPermissionsJsonModel, memberId: Long, clubId: Long): List<MemberPermission> =
        jsonModel.member_permissions.map { technicalName ->
            MemberPermission(
                clubId = clubId,
                memberId = memberId,
                technicalName = technicalName,
            )
        }

    override fun toContentValues(model: MemberPermission): ContentValues {
        model as MemberPermission

        val contentValues = ContentValues()
        // These keys must match the columns fromCursor reads, so renaming one side alone breaks
        // the round trip.
        contentValues.put("technical_name", model.technicalName)
        contentValues.put("club_id", model.clubId)
        contentValues.put("member_id", model.memberId)

        return contentValues
    }
}
