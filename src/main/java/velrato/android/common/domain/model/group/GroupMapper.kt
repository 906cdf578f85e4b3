/*
 * Converts a Group to and from three forms: the server's JSON model, a database row written as
 * ContentValues, and a row read back from a Cursor. toContentValues and fromCursor use the same
 * column names, so a column rename has to be made in both. Booleans are stored as 1 or 0. Pinned
 * message ids are stored as one string and split back into a list by CursorHelper.getIntList. Both
 * JSON entry points go through the companion toGroup, so callers without an injected mapper get
 * the same mapping.
 */
package velrato.android.common.domain.model.group

import android.content.ContentValues
import android.database.Cursor
import android.text.Html
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel
import javax.inject.Inject

class GroupMapper @Inject
constructor() : Mapper(), Mapper.JsonModelMapper<GroupJsonModel, Group>, Mapper.ContentValuesMapper<Group>, Mapper.CursorMapper<Group> {

    // Column names here must match the ones read in fromCursor. Note that description is stored
    // under "descr".
    override fun toContentValues(group: Group): ContentValues {
        val contentValues = ContentValues()

        contentValues.put("group_id", group.groupId)
        contentValues.put("name", group.name)
        contentValues.put("descr", group.description)
        contentValues.put("language", group.language)
        // Boolean flags are written as 1 for true and 0 for false, matching the getBoolean reads
        // in fromCursor.
        contentValues.put("joinable", if (group.joinable) 1 else 0)
        contentValues.put("allowed_to_comment", if (group.allowedToComment) 1 else 0)
        contentValues.put("allowed_to_post", if (group.allowedToPost) 1 else 0)
        contentValues.put("nr_members", group.nrMembers)
        contentValues.put("joined", if (group.joined) 1 else 0)
        contentValues.put("pending_invitation", if (group.pendingInvitation) 1 else 0)
        // This may be null, because Group has already turned non-positive club ids into null.
        contentValues.put("club_id", group.clubId)
        contentValues.put("avatar", group.avatar)
        contentValues.put("header_image", group.headerImage)
        contentValues.put("hide_member_list", if (group.hideMemberList) 1 else 0)
        // The list is flattened into a single string by toCommaSeparatedString from Mapper.
        contentValues.put("pinned_message_ids", toCommaSeparatedString(group.pinnedMessageIds))

        return contentValues
    }

    override fun fromCursor(cursor: Cursor): Group {
        val groupId = CursorHelper.getInt(cursor, "group_id")
        // The !! throws a NullPointerException if the name column yields null, since Group
        // requires a name.
        val name = CursorHelper.getString(cursor, "name")!!
        val description = CursorHelper.getString(cursor, "descr")
        val language = CursorHelper.getString(cursor, "language")
        val joinable = CursorHelper.getBoolean(cursor, "joinable")
        val allowedToComment = CursorHelper.getBoolean(cursor, "allowed_to_comment")
        val allowedToPost = CursorHelper.getBoolean(cursor, "allowed_to_post")
        val nrMembers = CursorHelper.getInt(cursor, "nr_members")
        val joined = CursorHelper.getBoolean(cursor, "joined")
        val pendingInvitation = CursorHelper.getBoolean(cursor, "pending_invitation")
        // Whatever number is read here goes through Group's init, so a non-positive value ends as
        // null.
        val clubId = CursorHelper.getInt(cursor, "club_id")
        val avatar = CursorHelper.getString(cursor, "avatar")
        val headerImage = CursorHelper.getString(cursor, "header_image")
        val hideMemberList = CursorHelper.getBoolean(cursor, "hide_member_list")
        val pinned = CursorHelper.getIntList(cursor, "pinned_message_ids")

        return Group(groupId, name, description, language, joinable, allowedToComment, allowedToPost, nrMembers, joined, pendingInvitation, clubId, avatar, headerImage, hideMemberList, pinned)
    }

    override fun fromJsonModel(jsonModel: GroupJsonModel): Group {
        val groupJsonModel = jsonModel as GroupJsonModel
        return toGroup(groupJsonModel)
    }

    // The result list is sized to the input and keeps its order, one Group per model. An empty
    // input gives an empty list.
    override fun fromJsonModels(jsonModels: List<GroupJsonModel>): List<Group> {
        val groups = ArrayList<Group>(jsonModels.size)
        for (jsonModel in jsonModels) {
            val groupJsonModel = jsonModel as GroupJsonModel
            groups.add(toGroup(groupJsonModel))
        }
        return groups
    }

    companion object {

        /**
         * Names and descriptions arrive HTML-encoded and are decoded to plain text here, so the
         * stored text no longer holds entities like &amp;.
         */
        fun toGroup(jsonModel: GroupJsonModel): Group {
            var clubId: Int?
            try {
                // club_id must be non-null here, because !! throws a NullPointerException that the
                // catch below does not handle. A non-numeric value such as "abc" yields null. The
                // string "0" parses to 0, which Group then turns into null.
                clubId = Integer.parseInt(jsonModel.club_id!!)
            } catch (exception: NumberFormatException) {
                clubId = null
            }

            // allowed_to_comment arrives as a number and only 1 means true, while joinable,
            // allowed_to_post and the other flags are taken as given.
            return Group(jsonModel.group_id,
                    Html.fromHtml(jsonModel.name).toString(),
                    Html.fromHtml(jsonModel.descr).toString(),
                    jsonModel.language,
                    jsonModel.joinable,
                    jsonModel.allowed_to_comment == 1,
                    jsonModel.allowed_to_post,
                    jsonModel.nr_members,
                    jsonModel.joined,
                    jsonModel.pending_invitation,
                    clubId,
                    jsonModel.avatar,
                    jsonModel.header_image,
                    jsonModel.hide_memberlist,
                    jsonModel.pinned_message_ids)
        }
    }
}
