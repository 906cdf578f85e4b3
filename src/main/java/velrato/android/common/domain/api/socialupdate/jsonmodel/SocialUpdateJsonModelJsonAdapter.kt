/*
 * Converts a social update between a JSON object and SocialUpdateJsonModel using Moshi. While
 * reading, each key is looked up in a fixed name table, and its index picks the value adapter, the
 * local variable it fills and one bit in a 32-bit presence mask; keys not in the table are
 * skipped. Null values for non-null properties are collected and thrown together once the object
 * has been read. A complete object is built with the plain constructor, and one with missing keys
 * through Kotlin's default-arguments constructor. Writing emits all thirty keys in table order;
 * the value adapters are made once from the given Moshi and shared by both directions.
 */
package velrato.android.common.domain.api.socialupdate.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.common.domain.api.media.jsonmodel.MediaJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Holds no state between calls besides the adapters built here, so one instance can serve any
 * number of reads and writes; the Moshi passed in decides how Int, String, Boolean and the list
 * element types are read and written.
 */
internal class SocialUpdateJsonModelJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<SocialUpdateJsonModel>() {
    /**
     * The position of each name is load-bearing: selectName returns this index, the when branches
     * in fromJson use it to choose the target variable, and the same number is the mask bit
     * cleared for that property and the argument position in the defaults constructor. For example
     * "message_id" is index 9, so it fills messageId and clears bit 9. Inserting or reordering a
     * name without renumbering all three places would route values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "update_id",
        "user_avatar",
        "user_id",
        "user_displayname",
        "nr_comments",
        "nr_likes",
        "user_liked",
        "timestamp",
        "message",
        "message_id",
        "order",
        "comments_allowed",
        "image",
        "detail_title",
        "detail_subtitle",
        "detail_text",
        "detail_image",
        "app_link",
        "highlighted_msg_text",
        "highlighted_msg_app_link",
        "activity_previews",
        "comment",
        "comment_user_id",
        "comment_user_avatar",
        "comment_user_displayname",
        "comment_timestamp",
        "image_width",
        "image_height",
        "posted_by_employee",
        "media"
    )

    /**
     * One adapter serves every non-null Int property (updateId, userId, counts, timestamps, image
     * size); the last argument names only the first property that uses it.
     */
    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "updateId")

    /**
     * Shared by every non-null String property, from userAvatar through commentUserDisplayname.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "userAvatar")

    /**
     * Asks for the boxed Integer type rather than primitive int, so that messageId, the only
     * nullable property here, can be read and written as null.
     */
    private val nullableIntAdapter: com.squareup.moshi.JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "messageId")

    /**
     * Shared by the two Boolean properties, commentsAllowed and postedByEmployee.
     */
    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "commentsAllowed")

    /**
     * Built for the parameterized type List<ActivityPreview>, so Moshi supplies an element adapter
     * for ActivityPreview and reads the JSON array into a list.
     */
    private val listOfActivityPreviewAdapter: com.squareup.moshi.JsonAdapter<List<ActivityPreview>> = moshi.adapter(Types.newParameterizedType(List::class.java, ActivityPreview::class.java), emptySet(), "activityPreviews")

    /**
     * Same pattern as above for the media array, with MediaJsonModel elements.
     */
    private val listOfMediaJsonModelAdapter: com.squareup.moshi.JsonAdapter<List<MediaJsonModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, MediaJsonModel::class.java), emptySet(), "media")

    /**
     * Expects the reader to sit at the start of a JSON object; one call consumes exactly that
     * object, including its closing brace. It either returns a fully built model or throws, so a
     * partly filled model never escapes.
     */
    override fun fromJson(reader: JsonReader): SocialUpdateJsonModel {
        // Gathers every unexpected null instead of failing on the first, so a single exception can
        // report all bad properties at once; each addUnexpectedNull result replaces this set.
        var errors: Set<Any?> = emptySet()
        reader.beginObject()
        // The primitives start at 0 or false only as placeholders; a placeholder reaches the model
        // only when the key was absent, and then the mask marks it for the constructor's default
        // handling.
        var userId = 0
        var nrComments = 0
        var nrLikes = 0
        var userLiked = 0
        var timestamp = 0
        var order = 0
        var commentsAllowed = false
        var commentUserId = 0
        var commentTimestamp = 0
        var imageWidth = 0
        var imageHeight = 0
        var postedByEmployee = false
        // Object-typed values start as null for the same reason; a null here after the loop means
        // the key was absent, because a JSON null for these keys is turned into an error instead.
        var userDisplayname: String? = null
        var message: String? = null
        var messageId: Int? = null
        var image: String? = null
        var detailTitle: String? = null
        var detailSubtitle: String? = null
        var detailText: String? = null
        var detailImage: String? = null
        var appLink: String? = null
        var highlightedMsgText: String? = null
        var highlightedMsgAppLink: String? = null
        var activityPreviews: List<ActivityPreview>? = null
        var comment: String? = null
        var commentUserAvatar: String? = null
        var commentUserDisplayname: String? = null
        var media: List<MediaJsonModel>? = null
        // A bit that is still set marks a property missing from the JSON; the two upper bits are unused.
        var mask = -1
        // Declared apart from the others but follows the same rule: set only when "user_avatar"
        // appears with a non-null value.
        var userAvatar: String? = null
        var updateId = 0
        // Keys may come in any order; if a key appears twice, the later value overwrites the
        // earlier one and clearing its bit again has no further effect.
        while (reader.hasNext()) {
            // selectName compares the next name against the prepared options and returns its
            // index, or -1 when the name is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed by skipping both the name and its whole value,
                    // nested objects included, so extra fields sent by the server do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // Each numbered branch follows one pattern: read with the type's adapter, record
                // an error on null or keep the value otherwise, then clear this index's mask bit.
                // The bit is cleared even when the value was null, but the error set then makes
                // fromJson throw before the mask is consulted.
                0 -> {
                    val fieldValue = intAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("updateId", "update_id", reader, errors)
                    } else {
                        updateId = fieldValue
                    }
                    // (1 shl 0).inv() is every bit except bit 0, so the AND clears just the
                    // presence bit for update_id and leaves the others as they were.
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    val fieldValue = stringAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("userAvatar", "user_avatar", reader, errors)
                    } else {
                        userAvatar = fieldValue
                    }
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    val fieldValue = intAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("userId", "user_id", reader, errors)
                    } else {
                        userId = fieldValue
                    }
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    val fieldValue = stringAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("userDisplayname", "user_displayname", reader, errors)
                    } else {
                        userDisplayname = fieldValue
                    }
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    val fieldValue = intAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("nrComments", "nr_comments", reader, errors)
                    } else {
                        nrComments = fieldValue
                    }
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    val fieldValue = intAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("nrLikes", "nr_likes", reader, errors)
                    } else {
                        nrLikes = fieldValue
                    }
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    val fieldValue = intAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("userLiked", "user_liked", reader, errors)
                    } else {
                        userLiked = fieldValue
                    }
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    val fieldValue = intAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("timestamp", "timestamp", reader, errors)
                    } else {
                        timestamp = fieldValue
                    }
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    val fieldValue = stringAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("message", "message", reader, errors)
                    } else {
                        message = fieldValue
                    }
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    // messageId is the one property that takes null without complaint: whatever
                    // the nullable adapter returns, null included, is stored directly and no error
                    // is added.
                    messageId = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    val fieldValue = intAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("order", "order", reader, errors)
                    } else {
                        order = fieldValue
                    }
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    val fieldValue = booleanAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("commentsAllowed", "comments_allowed", reader, errors)
                    } else {
                        commentsAllowed = fieldValue
                    }
                    mask = mask and (1 shl 11).inv()
                }
                12 -> {
                    val fieldValue = stringAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("image", "image", reader, errors)
                    } else {
                        image = fieldValue
                    }
                    mask = mask and (1 shl 12).inv()
                }
                13 -> {
                    val fieldValue = stringAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("detailTitle", "detail_title", reader, errors)
                    } else {
                        detailTitle = fieldValue
                    }
                    mask = mask and (1 shl 13).inv()
                }
                14 -> {
                    val fieldValue = stringAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("detailSubtitle", "detail_subtitle", reader, errors)
                    } else {
                        detailSubtitle = fieldValue
                    }
                    mask = mask and (1 shl 14).inv()
                }
                15 -> {
                    val fieldValue = stringAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("detailText", "detail_text", reader, errors)
                    } else {
                        detailText = fieldValue
                    }
                    mask = mask and (1 shl 15).inv()
                }
                16 -> {
                    val fieldValue = stringAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("detailImage", "detail_image", reader, errors)
                    } else {
                        detailImage = fieldValue
                    }
                    mask = mask and (1 shl 16).inv()
                }
                17 -> {
                    val fieldValue = stringAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("appLink", "app_link", reader, errors)
                    } else {
                        appLink = fieldValue
                    }
                    mask = mask and (1 shl 17).inv()
                }
                18 -> {
                    val fieldValue = stringAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("highlightedMsgText", "highlighted_msg_text", reader, errors)
                    } else {
                        highlightedMsgText = fieldValue
                    }
                    mask = mask and (1 shl 18).inv()
                }
                19 -> {
                    val fieldValue = stringAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("highlightedMsgAppLink", "highlighted_msg_app_link", reader, errors)
                    } else {
                        highlightedMsgAppLink = fieldValue
                    }
                    mask = mask and (1 shl 19).inv()
                }
                20 -> {
                    // A JSON null for activity_previews is an error; an empty array is accepted
                    // and yields an empty list.
                    val fieldValue = listOfActivityPreviewAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("activityPreviews", "activity_previews", reader, errors)
                    } else {
                        activityPreviews = fieldValue
                    }
                    mask = mask and (1 shl 20).inv()
                }
                21 -> {
                    val fieldValue = stringAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("comment", "comment", reader, errors)
                    } else {
                        comment = fieldValue
                    }
                    mask = mask and (1 shl 21).inv()
                }
                22 -> {
                    val fieldValue = intAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("commentUserId", "comment_user_id", reader, errors)
                    } else {
                        commentUserId = fieldValue
                    }
                    mask = mask and (1 shl 22).inv()
                }
                23 -> {
                    val fieldValue = stringAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("commentUserAvatar", "comment_user_avatar", reader, errors)
                    } else {
                        commentUserAvatar = fieldValue
                    }
                    mask = mask and (1 shl 23).inv()
                }
                24 -> {
                    val fieldValue = stringAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("commentUserDisplayname", "comment_user_displayname", reader, errors)
                    } else {
                        commentUserDisplayname = fieldValue
                    }
                    mask = mask and (1 shl 24).inv()
                }
                25 -> {
                    val fieldValue = intAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("commentTimestamp", "comment_timestamp", reader, errors)
                    } else {
                        commentTimestamp = fieldValue
                    }
                    mask = mask and (1 shl 25).inv()
                }
                26 -> {
                    val fieldValue = intAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("imageWidth", "image_width", reader, errors)
                    } else {
                        imageWidth = fieldValue
                    }
                    mask = mask and (1 shl 26).inv()
                }
                27 -> {
                    val fieldValue = intAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("imageHeight", "image_height", reader, errors)
                    } else {
                        imageHeight = fieldValue
                    }
                    mask = mask and (1 shl 27).inv()
                }
                28 -> {
                    val fieldValue = booleanAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("postedByEmployee", "posted_by_employee", reader, errors)
                    } else {
                        postedByEmployee = fieldValue
                    }
                    mask = mask and (1 shl 28).inv()
                }
                29 -> {
                    // As with activity_previews, null is rejected but an empty media array is
                    // accepted.
                    val fieldValue = listOfMediaJsonModelAdapter.fromJson(reader)
                    if (fieldValue == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("media", "media", reader, errors)
                    } else {
                        media = fieldValue
                    }
                    // Bit 29 is the highest bit used; bits 30 and 31 are never cleared in any
                    // branch.
                    mask = mask and (1 shl 29).inv()
                }
            }
        }
        // endObject requires that every name in the object was consumed above, which the skip
        // branch ensures for unknown keys.
        reader.endObject()
        // All null errors found in the object are joined with newlines into one JsonDataException,
        // so the caller sees every bad property, not only the first.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Starting from -1 (all 32 bits set) and clearing bits 0 to 29 leaves only bits 30 and 31,
        // which is 0xc0000000, so equality means every key was seen. If only "media" were missing,
        // bit 29 would stay set and the mask would be 0xe0000000, sending control to the defaults
        // path below.
        if (mask == 0xc0000000.toInt()) {
            // Reached only when every key was present and no null error was thrown, so each
            // non-null property has been assigned and every !! finds a value.
            return SocialUpdateJsonModel(
                updateId = updateId,
                userAvatar = userAvatar!!,
                userId = userId,
                userDisplayname = userDisplayname!!,
                nrComments = nrComments,
                nrLikes = nrLikes,
                userLiked = userLiked,
                timestamp = timestamp,
                message = message!!,
                messageId = messageId,
                order = order,
                commentsAllowed = commentsAllowed,
                image = image!!,
                detailTitle = detailTitle!!,
                detailSubtitle = detailSubtitle!!,
                detailText = detailText!!,
                detailImage = detailImage!!,
                appLink = appLink!!,
                highlightedMsgText = highlightedMsgText!!,
                highlightedMsgAppLink = highlightedMsgAppLink!!,
                activityPreviews = activityPreviews!!,
                comment = comment!!,
                commentUserId = commentUserId,
                commentUserAvatar = commentUserAvatar!!,
                commentUserDisplayname = commentUserDisplayname!!,
                commentTimestamp = commentTimestamp,
                imageWidth = imageWidth,
                imageHeight = imageHeight,
                postedByEmployee = postedByEmployee,
                media = media!!
            )
        }
        // Missing properties take the model's default values through its default-arguments constructor.
        val defaultsConstructor = SocialUpdateJsonModel::class.java.getDeclaredConstructor(
            Int::class.java,
            String::class.java,
            Int::class.java,
            String::class.java,
            Int::class.java,
            Int::class.java,
            Int::class.java,
            Int::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.java,
            Boolean::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            String::class.java,
            Int::class.java,
            String::class.java,
            String::class.java,
            Int::class.java,
            Int::class.java,
            Int::class.java,
            Boolean::class.java,
            List::class.java,
            Int::class.java,
            DefaultConstructorMarker::class.java
        )
        // The thirty values are passed in constructor order, then the mask and a null marker, as
        // Kotlin's defaults constructor expects. That constructor uses a property's default
        // wherever that property has one and its bit is still set, and otherwise takes the passed
        // value. For example, JSON without "order" leaves bit 10 set, so order's placeholder 0 is
        // replaced by the model's default if it declares one. The constructor is looked up by
        // reflection each time this path runs; any exception it throws arrives wrapped by
        // newInstance.
        return defaultsConstructor.newInstance(
            updateId,
            userAvatar,
            userId,
            userDisplayname,
            nrComments,
            nrLikes,
            userLiked,
            timestamp,
            message,
            messageId,
            order,
            commentsAllowed,
            image,
            detailTitle,
            detailSubtitle,
            detailText,
            detailImage,
            appLink,
            highlightedMsgText,
            highlightedMsgAppLink,
            activityPreviews,
            comment,
            commentUserId,
            commentUserAvatar,
            commentUserDisplayname,
            commentTimestamp,
            imageWidth,
            imageHeight,
            postedByEmployee,
            media,
            mask,
            null
        )
    }

    /**
     * Writes every property of the model in the same order as the name table, so JSON produced
     * here can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value: SocialUpdateJsonModel?) {
        // A null model is refused here instead of being written as JSON null; the message points
        // to nullSafe() as the way to allow it.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All thirty keys are written unconditionally, with no check against default values, so
        // the output always carries the full set of names that fromJson looks for.
        writer.beginObject()
        writer.name("update_id")
        intAdapter.toJson(writer, value.updateId)

        writer.name("user_avatar")
        stringAdapter.toJson(writer, value.userAvatar)

        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)

        writer.name("user_displayname")
        stringAdapter.toJson(writer, value.userDisplayname)

        writer.name("nr_comments")
        intAdapter.toJson(writer, value.nrComments)

        writer.name("nr_likes")
        intAdapter.toJson(writer, value.nrLikes)

        writer.name("user_liked")
        intAdapter.toJson(writer, value.userLiked)

        writer.name("timestamp")
        intAdapter.toJson(writer, value.timestamp)

        writer.name("message")
        stringAdapter.toJson(writer, value.message)

        // Written through the nullable adapter because messageId may be null.
        writer.name("message_id")
        nullableIntAdapter.toJson(writer, value.messageId)

        writer.name("order")
        intAdapter.toJson(writer, value.order)

        writer.name("comments_allowed")
        booleanAdapter.toJson(writer, value.commentsAllowed)

        writer.name("image")
        stringAdapter.toJson(writer, value.image)

        writer.name("detail_title")
        stringAdapter.toJson(writer, value.detailTitle)

        writer.name("detail_subtitle")
        stringAdapter.toJson(writer, value.detailSubtitle)

        writer.name("detail_text")
        stringAdapter.toJson(writer, value.detailText)

        writer.name("detail_image")
        stringAdapter.toJson(writer, value.detailImage)

        writer.name("app_link")
        stringAdapter.toJson(writer, value.appLink)

        writer.name("highlighted_msg_text")
        stringAdapter.toJson(writer, value.highlightedMsgText)

        writer.name("highlighted_msg_app_link")
        stringAdapter.toJson(writer, value.highlightedMsgAppLink)

        // The list adapters write each element through the element adapter that Moshi resolved for
        // ActivityPreview or MediaJsonModel.
        writer.name("activity_previews")
        listOfActivityPreviewAdapter.toJson(writer, value.activityPreviews)

        writer.name("comment")
        stringAdapter.toJson(writer, value.comment)

        writer.name("comment_user_id")
        intAdapter.toJson(writer, value.commentUserId)

        writer.name("comment_user_avatar")
        stringAdapter.toJson(writer, value.commentUserAvatar)

        writer.name("comment_user_displayname")
        stringAdapter.toJson(writer, value.commentUserDisplayname)

        writer.name("comment_timestamp")
        intAdapter.toJson(writer, value.commentTimestamp)

        writer.name("image_width")
        intAdapter.toJson(writer, value.imageWidth)

        writer.name("image_height")
        intAdapter.toJson(writer, value.imageHeight)

        writer.name("posted_by_employee")
        booleanAdapter.toJson(writer, value.postedByEmployee)

        writer.name("media")
        listOfMediaJsonModelAdapter.toJson(writer, value.media)

        // Closes the object opened at the start; the writer requires each beginObject to be
        // balanced by an endObject.
        writer.endObject()
    }

    /**
     * Identifies this adapter by the model it handles.
     */
    override fun toString(): String = "GeneratedJsonAdapter(SocialUpdateJsonModel)"
}
