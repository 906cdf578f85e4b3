/*
 * Converts social updates between three forms: a database cursor row, a parsed API JSON model, and
 * ContentValues for writing a row. fromCursor reads the current row column by column and decodes
 * the activity-preview and image lists, which are stored as JSON text. fromJsonModel builds the
 * same SocialUpdate from a network model, and toContentValues turns a SocialUpdate back into
 * column values for the table read by fromCursor. Many nullable or non-positive fields are left
 * out of those values rather than written as null or zero. fromJsonModels runs fromJsonModel over
 * a whole list.
 */
package velrato.android.common.domain.model.socialupdate

import android.content.ContentValues
import android.database.Cursor
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.api.message.jsonmodel.ImageJsonModel
import velrato.android.common.domain.api.socialupdate.jsonmodel.ActivityPreview
import velrato.android.common.domain.api.socialupdate.jsonmodel.SocialUpdateJsonModel
import velrato.android.common.domain.db.socialupdate.SocialUpdateTable
import velrato.android.common.domain.util.MoshiInstance
import velrato.android.logging.Logger
import java.io.IOException
import javax.inject.Inject

class SocialUpdateMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<SocialUpdate>, Mapper.JsonModelMapper<SocialUpdateJsonModel, SocialUpdate>,
        Mapper.ContentValuesMapper<SocialUpdate> {

    /**
     * Stream type given to every update that fromJsonModel builds on this instance. It starts as
     * UNKNOWN, and fromCursor does not use it because it reads the type from the row.
     */
    private var streamType = SocialUpdate.StreamType.UNKNOWN

    /**
     * Reads only the row the cursor is positioned on, so the caller must move the cursor first.
     * The avatar, display name and message columns are unwrapped with !!, so a null in any of them
     * throws a NullPointerException.
     */
    override fun fromCursor(cursor: Cursor): SocialUpdate {
        // This local shadows the field of the same name, so the stored integer is converted with
        // fromInt and the mapper's own field is ignored here.
        val streamType = SocialUpdate.StreamType.fromInt(CursorHelper.getInt(cursor, SocialUpdateTable.streamType))

        val activityPreviewsJson = CursorHelper.getString(cursor, SocialUpdateTable.activityPreviews)
        // A null or empty column gives an empty list. A JSON null literal also gives an empty list
        // through the ?: fallback. Any parse exception is logged and also gives an empty list, so
        // a bad preview column never stops the row from loading.
        val activityPreviews = if (!activityPreviewsJson.isNullOrEmpty()) {
            try {
                MoshiInstance.moshi.adapter<List<ActivityPreview>>(Types.newParameterizedType(
                        List::class.java, ActivityPreview::class.java)).fromJson(activityPreviewsJson) ?: emptyList()
            } catch (e: Exception) {
                Logger.recordException(e)
                ArrayList<ActivityPreview>()
            }
        } else {
            ArrayList<ActivityPreview>()
        }

        val imageJsonString = CursorHelper.getString(cursor, SocialUpdateTable.images)
        // Blank text, including whitespace only, gives an empty list. Parsing here has no try
        // block, so malformed image JSON throws out of fromCursor.
        val images = if (imageJsonString.isNullOrBlank()) {
            listOf()
        } else {
            // Uses a freshly built Moshi rather than MoshiInstance, as toContentValues does when
            // writing this column, so the list is read with the same adapter setup that wrote it.
            Moshi.Builder().build().adapter<List<ImageJsonModel>>(
                    Types.newParameterizedType(List::class.java, ImageJsonModel::class.java)
            ).fromJson(imageJsonString) ?: listOf()
        }

        // Both video ids are always empty strings for rows read from the database, and no media
        // argument is passed.
        return SocialUpdate(
                localId = CursorHelper.getInt(cursor, SocialUpdateTable.idColumn),
                remoteId = CursorHelper.getInt(cursor, SocialUpdateTable.updateId),
                streamType = streamType,
                isDerivedFromMessage = CursorHelper.getBoolean(cursor, SocialUpdateTable.derivedFromMessage),
                userAvatar = CursorHelper.getString(cursor, SocialUpdateTable.userAvatar)!!,
                userId = CursorHelper.getInt(cursor, SocialUpdateTable.userId),
                userDisplayname = CursorHelper.getString(cursor, SocialUpdateTable.userDisplayName)!!,
                nrComments = CursorHelper.getInt(cursor, SocialUpdateTable.nrComments),
                nrLikes = CursorHelper.getInt(cursor, SocialUpdateTable.nrLikes),
                userLiked = CursorHelper.getBoolean(cursor, SocialUpdateTable.userLiked),
                timestamp = CursorHelper.getInt(cursor, SocialUpdateTable.timestamp),
                message = CursorHelper.getString(cursor, SocialUpdateTable.message)!!,
                messageId = CursorHelper.getInt(cursor, SocialUpdateTable.messageId),
                order = CursorHelper.getInt(cursor, SocialUpdateTable.updateOrder),
                isCommentingAllowed = CursorHelper.getBoolean(cursor, SocialUpdateTable.commentsAllowed),
                image = CursorHelper.getString(cursor, SocialUpdateTable.image),
                images = images,
                youtubeVideoId = "",
                vimeoVideoId = "",
                detailTitle = CursorHelper.getString(cursor, SocialUpdateTable.detailTitle),
                detailSubtitle = CursorHelper.getString(cursor, SocialUpdateTable.detailSubtitle),
                detailText = CursorHelper.getString(cursor, SocialUpdateTable.detailText),
                detailImage = CursorHelper.getString(cursor, SocialUpdateTable.detailImage),
                appLink = CursorHelper.getString(cursor, SocialUpdateTable.appLink),
                highlightedMsgText = CursorHelper.getString(cursor, SocialUpdateTable.highlightedMsgText),
                highlightedMsgAppLink = CursorHelper.getString(cursor, SocialUpdateTable.highlightedMsgAppLink),
                activityPreviews = activityPreviews,
                commentText = CursorHelper.getString(cursor, SocialUpdateTable.comment),
                commentUserId = CursorHelper.getInt(cursor, SocialUpdateTable.commentUserId),
                commentUserAvatar = CursorHelper.getString(cursor, SocialUpdateTable.commentUserAvatar),
                commentUserDisplayname = CursorHelper.getString(cursor, SocialUpdateTable.commentUserDisplayName),
                commentTimestamp = CursorHelper.getInt(cursor, SocialUpdateTable.commentTimestamp),
                imageWidth = CursorHelper.getInt(cursor, SocialUpdateTable.imageWidth),
                imageHeight = CursorHelper.getInt(cursor, SocialUpdateTable.imageHeight),
                isPostedByEmployee = CursorHelper.getBoolean(cursor, SocialUpdateTable.postedByEmployee)
        )
    }

    /**
     * Produces an update that has not been stored yet. localId is 0, which toContentValues turns
     * into a null id. isDerivedFromMessage is always false. userLiked is true only when the API
     * sends 1, so 0, 2 or -1 all become false.
     */
    override fun fromJsonModel(jsonModel: SocialUpdateJsonModel): SocialUpdate {
        // The images list always has exactly one entry, built from the single image field and its
        // size. It is built even when image is null. For example, image "a.jpg" with width 640 and
        // height 480 gives one ImageJsonModel holding those three values.
        val update = SocialUpdate(
                localId = 0,
                remoteId = jsonModel.updateId,
                streamType = streamType,
                isDerivedFromMessage = false,
                userAvatar = jsonModel.userAvatar,
                userId = jsonModel.userId,
                userDisplayname = jsonModel.userDisplayname,
                nrComments = jsonModel.nrComments,
                nrLikes = jsonModel.nrLikes,
                userLiked = jsonModel.userLiked == 1,
                timestamp = jsonModel.timestamp,
                message = jsonModel.message,
                messageId = jsonModel.messageId,
                order = jsonModel.order,
                isCommentingAllowed = jsonModel.commentsAllowed,
                image = jsonModel.image,
                youtubeVideoId = "",
                vimeoVideoId = "",
                detailTitle = jsonModel.detailTitle,
                detailSubtitle = jsonModel.detailSubtitle,
                images = listOf(ImageJsonModel(
                        image = jsonModel.image,
                        width = jsonModel.imageWidth,
                        height = jsonModel.imageHeight
                )),
                detailText = jsonModel.detailText,
                detailImage = jsonModel.detailImage,
                appLink = jsonModel.appLink,
                highlightedMsgText = jsonModel.highlightedMsgText,
                highlightedMsgAppLink = jsonModel.highlightedMsgAppLink,
                activityPreviews = jsonModel.activityPreviews,
                commentText = jsonModel.comment,
                commentUserId = jsonModel.commentUserId,
                commentUserAvatar = jsonModel.commentUserAvatar,
                commentUserDisplayname = jsonModel.commentUserDisplayname,
                commentTimestamp = jsonModel.commentTimestamp,
                imageWidth = jsonModel.imageWidth,
                imageHeight = jsonModel.imageHeight,
                isPostedByEmployee = jsonModel.postedByEmployee,
                media = jsonModel.media
        )

        // The built object is returned unchanged, and its streamType is whatever the field held
        // when this call was made.
        return update
    }

    /**
     * A localId of 0 or any negative value is written as null, while a positive id is kept. For
     * example, 0 becomes null and 42 stays 42, so only an already stored row carries its own _id.
     */
    override fun toContentValues(socialUpdate: SocialUpdate): ContentValues {
        val contentValues = ContentValues()

        // Let SQLite create an _id
        val localId = if (socialUpdate.localId > 0) socialUpdate.localId else null

        contentValues.put(SocialUpdateTable.idColumn, localId)
        contentValues.put(SocialUpdateTable.updateId, socialUpdate.remoteId)
        contentValues.put(SocialUpdateTable.streamType, socialUpdate.streamType.id)
        contentValues.put(SocialUpdateTable.userAvatar, socialUpdate.userAvatar)
        contentValues.put(SocialUpdateTable.userId, socialUpdate.userId)
        contentValues.put(SocialUpdateTable.userDisplayName, socialUpdate.userDisplayname)
        contentValues.put(SocialUpdateTable.nrComments, socialUpdate.nrComments)
        contentValues.put(SocialUpdateTable.nrLikes, socialUpdate.nrLikes)
        // userLiked and commentsAllowed are put as booleans, which SQLite stores as 1 or 0. The
        // two flags below are converted to 1 or 0 explicitly, and fromCursor reads all four back
        // with getBoolean.
        contentValues.put(SocialUpdateTable.userLiked, socialUpdate.userLiked)
        contentValues.put(SocialUpdateTable.timestamp, socialUpdate.timestamp)
        contentValues.put(SocialUpdateTable.message, socialUpdate.message)
        contentValues.put(SocialUpdateTable.commentsAllowed, socialUpdate.isCommentingAllowed)
        contentValues.put(SocialUpdateTable.updateOrder, socialUpdate.order)
        contentValues.put(SocialUpdateTable.derivedFromMessage, if (socialUpdate.isDerivedFromMessage) 1 else 0)
        contentValues.put(SocialUpdateTable.postedByEmployee, if (socialUpdate.isPostedByEmployee) 1 else 0)
        contentValues.put(SocialUpdateTable.imageWidth, socialUpdate.imageWidth)
        contentValues.put(SocialUpdateTable.imageHeight, socialUpdate.imageHeight)

        // From here on, an optional field is only added when it has a value. Its key is then
        // absent from the ContentValues, so an insert leaves that column at its table default and
        // an update keeps the column's current value.
        if (socialUpdate.image != null) {
            contentValues.put(SocialUpdateTable.image, socialUpdate.image)
        }

        // An empty image list is not written at all. fromCursor treats the resulting blank or
        // missing column as an empty list, so the round trip still gives no images.
        if (!socialUpdate.images.isNullOrEmpty()) {
            contentValues.put(SocialUpdateTable.images, Moshi.Builder().build().adapter<List<ImageJsonModel>>(
                    Types.newParameterizedType(List::class.java, ImageJsonModel::class.java)
            ).toJson(socialUpdate.images))
        }

        if (socialUpdate.detailTitle != null) {
            contentValues.put(SocialUpdateTable.detailTitle, socialUpdate.detailTitle)
        }
        if (socialUpdate.detailSubtitle != null) {
            contentValues.put(SocialUpdateTable.detailSubtitle, socialUpdate.detailSubtitle)
        }
        if (socialUpdate.detailText != null) {
            contentValues.put(SocialUpdateTable.detailText, socialUpdate.detailText)
        }
        if (socialUpdate.detailImage != null) {
            contentValues.put(SocialUpdateTable.detailImage, socialUpdate.detailImage)
        }
        if (socialUpdate.appLink != null) {
            contentValues.put(SocialUpdateTable.appLink, socialUpdate.appLink)
        }
        if (socialUpdate.highlightedMsgText != null) {
            contentValues.put(SocialUpdateTable.highlightedMsgText, socialUpdate.highlightedMsgText)
        }
        if (socialUpdate.highlightedMsgAppLink != null) {
            contentValues.put(SocialUpdateTable.highlightedMsgAppLink, socialUpdate.highlightedMsgAppLink)
        }
        if (socialUpdate.commentText != null) {
            contentValues.put(SocialUpdateTable.comment, socialUpdate.commentText)
        }
        // Ids and timestamps count as set only when they are greater than zero. For example, a
        // commentUserId of 0 or a commentTimestamp of 0 leaves that column out instead of storing
        // 0.
        if (socialUpdate.messageId != null && socialUpdate.messageId > 0) {
            contentValues.put(SocialUpdateTable.messageId, socialUpdate.messageId)
        }
        if (socialUpdate.commentUserId > 0) {
            contentValues.put(SocialUpdateTable.commentUserId, socialUpdate.commentUserId)
        }
        if (socialUpdate.commentUserAvatar != null) {
            contentValues.put(SocialUpdateTable.commentUserAvatar, socialUpdate.commentUserAvatar)
        }
        if (socialUpdate.commentUserDisplayname != null) {
            contentValues.put(SocialUpdateTable.commentUserDisplayName, socialUpdate.commentUserDisplayname)
        }
        if (socialUpdate.commentTimestamp > 0) {
            contentValues.put(SocialUpdateTable.commentTimestamp, socialUpdate.commentTimestamp)
        }
        // Uses the shared MoshiInstance, the same one fromCursor uses to read this column back. If
        // serialization throws an IOException, it is logged and only this column is skipped, while
        // every other value is still returned.
        if (socialUpdate.hasActivivityPreviews()) {
            try {
                val activityPreviewsJson = MoshiInstance.moshi.adapter<List<ActivityPreview>>(
                        Types.newParameterizedType(List::class.java, ActivityPreview::class.java))
                        .toJson(socialUpdate.activityPreviews)

                contentValues.put(SocialUpdateTable.activityPreviews, activityPreviewsJson)
            } catch (ioException: IOException) {
                Logger.recordException(ioException)
            }

        }

        return contentValues
    }

    /**
     * Keeps the input order and maps each element on its own. All results share the stream type
     * held by the field at the time of the call.
     */
    override fun fromJsonModels(jsonModels: List<SocialUpdateJsonModel>): List<SocialUpdate> =
            jsonModels.map { fromJsonModel(it) }
}
