/*
 * Converts member notes between the server JSON model, Android ContentValues for database writes,
 * and database cursor rows. Notes from the server arrive without a local row ID or local member
 * ID, and the primary club is filled in for them. toContentValues writes a note's columns, and
 * fromCursor reads the same column names back. JSON times are in seconds, but the database columns
 * hold milliseconds, so every time passes through Timestamp.
 */
package velrato.android.coaching.domain.model.note

import android.content.ContentValues
import android.database.Cursor

import velrato.android.common.data.db.QueryHelpers

import velrato.android.coaching.domain.api.note.jsonmodel.MemberNoteJsonModel
import velrato.android.coaching.domain.api.note.requestbody.ClubMemberNoteRequestBody
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp

import javax.inject.Inject

class MemberNoteMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<MemberNoteJsonModel, MemberNote>, Mapper.ContentValuesMapper<MemberNote>, Mapper.CursorMapper<MemberNote>, Mapper.JsonRequestBodyMapper<ClubMemberNoteRequestBody, MemberNote> {

    /**
     * Builds a note that has no local row yet: rowId and localMemberId are null, modified is set
     * to 0 seconds, and dirty is false. Any note_id or member_id of 0 or less becomes null inside
     * MemberNote.
     */
    override fun fromJsonModel(jsonModel: MemberNoteJsonModel): MemberNote {
        // For example, a JSON timestamp of 1500 becomes 1500 seconds here, and toContentValues
        // later writes it as 1500000 milliseconds.
        val timestamp = Timestamp.Factory.fromSeconds(jsonModel.timestamp)
        // The JSON carries no club, so every converted note gets the primary club ID returned by
        // QueryHelpers.
        val clubId = QueryHelpers.primaryClubId(VelratoAppBase.Companion)
        return MemberNote(
                rowId = null,
                noteId = jsonModel.note_id,
                localMemberId = null,
                memberId = jsonModel.member_id,
                clubId = clubId,
                timestamp = timestamp,
                noteText = jsonModel.note_text,
                memberNoteType = jsonModel.note_type,
                fromUserAvatar = jsonModel.from_user_avatar,
                fromUserName = jsonModel.from_user_name,
                fromUserId = jsonModel.from_user_id,
                modified = Timestamp.Factory.fromSeconds(0),
                deleted = jsonModel.deleted,
                dirty = false)
    }

    /**
     * Converts the notes in input order; an empty list gives an empty list.
     */
    override fun fromJsonModels(jsonModels: List<MemberNoteJsonModel>): List<MemberNote> {
        val memberNotes = ArrayList<MemberNote>()

        for (jsonModel in jsonModels) {
            val memberNote = fromJsonModel(jsonModel)
            memberNotes.add(memberNote)
        }

        return memberNotes
    }

    override fun toContentValues(memberNote: MemberNote): ContentValues {
        val contentValues = ContentValues()
        // _id and note_id are left out when they are null, so a note with no row ID or no server
        // ID produces values without those keys. The member IDs below are put even when they are
        // null.
        if (memberNote.rowId != null) {
            contentValues.put("_id", memberNote.rowId)
        }
        if (memberNote.noteId != null) {
            contentValues.put("note_id", memberNote.noteId)
        }
        contentValues.put("local_member_id", memberNote.localMemberId)
        contentValues.put("member_id", memberNote.memberId)
        contentValues.put("club_id", memberNote.clubId)
        if (memberNote.timestamp != null) {
            contentValues.put("timestamp", memberNote.timestamp.timeInMillis)
        }
        contentValues.put("note_text", memberNote.noteText)
        contentValues.put("note_type", memberNote.memberNoteType)
        contentValues.put("from_user_avatar", memberNote.fromUserAvatar)
        contentValues.put("from_user_name", memberNote.fromUserName)
        contentValues.put("from_user_id", memberNote.fromUserId)
        // Both times are written in milliseconds, which matches the fromMillis reads in
        // fromCursor.
        contentValues.put("modified", memberNote.modified.timeInMillis)
        contentValues.put("deleted", memberNote.deleted)
        contentValues.put("dirty", memberNote.dirty)
        return contentValues
    }

    override fun fromCursor(cursor: Cursor): MemberNote {
        val timestamp = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, "timestamp"))
        val modified = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, "modified"))

        // The constructor turns IDs of 0 or less into null. The !! on note_text, note_type and
        // from_user_name throws if those columns read as null, while from_user_avatar may stay
        // null.
        return MemberNote(
                rowId = CursorHelper.getLong(cursor, "_id"),
                noteId = CursorHelper.getLong(cursor, "note_id"),
                localMemberId = CursorHelper.getLong(cursor, "local_member_id"),
                memberId = CursorHelper.getLong(cursor, "member_id"),
                clubId = CursorHelper.getLong(cursor, "club_id"),
                timestamp = timestamp,
                noteText = CursorHelper.getString(cursor, "note_text")!!,
                memberNoteType = CursorHelper.getString(cursor, "note_type")!!,
                fromUserAvatar = CursorHelper.getString(cursor, "from_user_avatar"),
                fromUserName = CursorHelper.getString(cursor, "from_user_name")!!,
                fromUserId = CursorHelper.getLong(cursor, "from_user_id"),
                modified = modified,
                deleted = CursorHelper.getBoolean(cursor, "deleted"),
                dirty = CursorHelper.getBoolean(cursor, "dirty"))
    }
}
