/*
 * Reads and writes CommentJsonModel as JSON with Moshi, mapping each snake_case key to its
 * property. fromJson walks the object key by key, sending each value to a shared per-type adapter.
 * A bit mask records which keys were seen, and a set collects errors for keys whose value came
 * back null. If any error was collected, one exception is thrown at the end; otherwise the model
 * is built, with defaults for missing keys. toJson writes all ten keys in a fixed order.
 */
package velrato.android.common.domain.api.comment.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.common.domain.api.message.jsonmodel.ImageJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

class CommentJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentJsonModel>() {
    /**
     * The position of each name is the index selectName returns, so it must match the branch
     * numbers and bit positions in fromJson: "timestamp" is index 7 and bit 0x80.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment_id",
        "comment", "user_id", "user_avatar", "user_displayname", "nr_likes", "user_liked",
        "timestamp", "posted_by_employee", "images")

    /**
     * The last argument is the property name the adapter reports in its errors. The string adapter
     * is shared by three properties and the int adapter by four, so only the first name appears.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
        "commentId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "comment")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "userId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "postedByEmployee")

    private val listOfImageJsonModelAdapter: JsonAdapter<List<ImageJsonModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ImageJsonModel::class.java),
        emptySet(), "images")

    override fun toString(): String {
        return "GeneratedJsonAdapter(CommentJsonModel)"
    }

    override fun fromJson(reader: JsonReader): CommentJsonModel? {
        // The locals start at the data class defaults, except the strings, which stay null until
        // their key is read so that a missing key is visible.
        var commentId: Long = 0
        var comment: String? = null
        var userId = 0
        var userAvatar: String? = null
        var userDisplayName: String? = null
        var nrLikes = 0
        var userLiked = 0
        var timestamp = 0
        var postedByEmployee = false
        var images: List<ImageJsonModel>? = null
        // All bits start set; reading key n clears bit n. Once all ten keys are read, bits 0 to 9
        // are clear and the value is -1024 (0xFFFFFC00). If only comment_id and comment arrive, it
        // is -1 with bits 1 and 2 cleared, which is -4, so the defaulting branch is taken.
        var mask0 = -1
        // Errors pile up instead of stopping at the first bad key, so one parse reports every null
        // field at once.
        var errors = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice; the later value wins, and the bit is already
            // cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped name and value, so extra server fields do not fail
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here records an error and leaves commentId at 0, but the bit is
                    // still cleared below.
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("commentId", "comment_id", reader, errors)
                    } else {
                        commentId = value
                    }
                    // The bit is cleared even when the value was null; the error set, not the
                    // mask, makes that case fail.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("comment", "comment",
                            reader, errors)
                    } else {
                        comment = value
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("userId", "user_id", reader, errors)
                    } else {
                        userId = value
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("userAvatar", "user_avatar", reader, errors)
                    } else {
                        userAvatar = value
                    }
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("userDisplayName",
                            "user_displayname", reader, errors)
                    } else {
                        userDisplayName = value
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("nrLikes", "nr_likes", reader, errors)
                    } else {
                        nrLikes = value
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("userLiked", "user_liked", reader, errors)
                    } else {
                        userLiked = value
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("timestamp", "timestamp",
                            reader, errors)
                    } else {
                        timestamp = value
                    }
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("postedByEmployee",
                            "posted_by_employee", reader, errors)
                    } else {
                        postedByEmployee = value
                    }
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    // images is nullable, so a JSON null is stored as is and no error is recorded.
                    images = listOfImageJsonModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // Any recorded error skips both construction branches and ends in the throw below.
        return if (errors.size == 0) {
            // All ten fields were present, so no defaults are needed
            if (mask0 == -1024) {
                CommentJsonModel(
                    commentId = commentId,
                    comment = comment!!,
                    userId = userId,
                    userAvatar = userAvatar!!,
                    userDisplayName = userDisplayName!!,
                    nrLikes = nrLikes,
                    userLiked = userLiked,
                    timestamp = timestamp,
                    postedByEmployee = postedByEmployee,
                    images = images
                )
            } else {
                // Missing string keys fall back to "", the same defaults the data class declares;
                // absent numeric and boolean keys keep the values set at the top.
                CommentJsonModel(
                    commentId = commentId,
                    comment = comment ?: "",
                    userId = userId,
                    userAvatar = userAvatar ?: "",
                    userDisplayName = userDisplayName ?: "",
                    nrLikes = nrLikes,
                    userLiked = userLiked,
                    timestamp = timestamp,
                    postedByEmployee = postedByEmployee,
                    images = images
                )
            }
        } else {
            // Each recorded message goes on its own line of a single JsonDataException.
            throw JsonDataException(errors.joinToString("\n"))
        }
    }

    /**
     * A null value throws instead of writing JSON null; writing a nullable value needs the adapter
     * wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CommentJsonModel?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment_id")
        longAdapter.toJson(writer, value_.commentId)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("user_avatar")
        stringAdapter.toJson(writer, value_.userAvatar)
        writer.name("user_displayname")
        stringAdapter.toJson(writer, value_.userDisplayName)
        writer.name("nr_likes")
        intAdapter.toJson(writer, value_.nrLikes)
        writer.name("user_liked")
        intAdapter.toJson(writer, value_.userLiked)
        writer.name("timestamp")
        intAdapter.toJson(writer, value_.timestamp)
        writer.name("posted_by_employee")
        booleanAdapter.toJson(writer, value_.postedByEmployee)
        writer.name("images")
        // images is passed as is, so a null list goes straight to the list adapter.
        listOfImageJsonModelAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
