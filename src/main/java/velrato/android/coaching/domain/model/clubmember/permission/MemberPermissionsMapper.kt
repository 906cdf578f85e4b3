package velrato.android.coaching.domain.model.clubmember.permission

import android.content.ContentValues
import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.model.memberpermission.MemberPermission
import javax.inject.Inject

class MemberPermissionsMapper @Inject constructor() :
    Mapper(),
    Mapper.CursorMapper,
    Mapper.ContentValuesMapper {
    override fun fromCursor(cursor: Cursor): Any {
        return CursorHelper.run {
            MemberPermission(
                clubId = getLong(cursor, "club_id"),
                memberId = getLong(cursor, "member_id"),
                technicalName = getString(cursor, "technical_name")!!,
            )
        }
    }

    override fun toContentValues(model: Any): ContentValues {
        // Any model other than MemberPermission fails this cast with a ClassCastException.
        model as MemberPermission

        val contentValues = ContentValues()
        // Keys match the column names read in fromCursor, so a stored row maps back to an equal
        // model.
        contentValues.put("technical_name", model.technicalName)
        contentValues.put("club_id", model.clubId)
        contentValues.put("member_id", model.memberId)

        return contentValues
    }
}
