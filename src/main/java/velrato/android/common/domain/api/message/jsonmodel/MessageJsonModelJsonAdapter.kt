/*
 * Converts MessageJsonModel to and from a JSON object with fifteen snake_case keys, using nested
 * adapters that Moshi supplies when the adapter is built. fromJson walks the object once. It maps
 * each known name through options to an index, decodes the value with the adapter for its type,
 * and clears that property's bit in a mask. Null values are collected as errors and thrown
 * together after the object closes. If every key appeared, the primary constructor is called
 * directly; otherwise Kotlin's synthetic default-argument constructor is called by reflection with
 * the mask, so absent properties take their defaults. toJson writes all fifteen keys in a fixed
 * order.
 */
package velrato.android.common.domain.api.message.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.common.domain.api.media.jsonmodel.MediaJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Each nested adapter is fetched from the Moshi instance once, during construction, and reused by
 * every fromJson and toJson call; a single adapter serves all properties of the same type.
 */
internal class MessageJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageJsonModel>() {
    override fun fromJson(reader: JsonReader): MessageJsonModel {
        // Primitive locals start at 0 or false and reference locals at null; for an absent key
        // this starting value is still passed to the reflective constructor, but the set mask bit
        // makes MessageJsonModel use its default instead.
        var message_id = 0
        var message: String? = null
        var user_id = 0
        var user_avatar: String? = null
        var user_displayname: String? = null
        var nr_comments = 0
        var nr_likes = 0
        var user_liked = 0
        var timestamp = 0
        var video_url: String? = null
        var images: List<ImageJsonModel>? = null
        var image_width = 0
        var image_height = 0
        var posted_by_employee = false
        var media: List<MediaJsonModel>? = null
        // One bit per property; a bit that stays set marks an absent property that takes its default.
        var nulls = -1
        // Each ClusterCallbackDispatcher call returns the set that errors then holds; nothing is
        // thrown until the whole object has been read.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the position of the name in options, or -1 for any other name, so
            // these branch numbers must stay in the same order as the names in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including a nested object or array, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
                0 -> {
                    // If the nested adapter yields null, the key is recorded as an error instead
                    // of being assigned, because message_id has no nullable form.
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("message_id", "message_id", reader, errors)
                    } else {
                        message_id = value
                    }
                    // The bit is cleared even when the value was null, since the key was present;
                    // the recorded error still stops any result from being built.
                    nulls = nulls and 0x1.inv()
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("message", "message", reader, errors)
                    } else {
                        message = value
                    }
                    nulls = nulls and 0x2.inv()
                }
                2 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("user_id", "user_id", reader, errors)
                    } else {
                        user_id = value
                    }
                    nulls = nulls and 0x4.inv()
                }
                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("user_avatar", "user_avatar", reader, errors)
                    } else {
                        user_avatar = value
                    }
                    nulls = nulls and 0x8.inv()
                }
                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("user_displayname", "user_displayname", reader, errors)
                    } else {
                        user_displayname = value
                    }
                    nulls = nulls and 0x10.inv()
                }
                5 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("nr_comments", "nr_comments", reader, errors)
                    } else {
                        nr_comments = value
                    }
                    nulls = nulls and 0x20.inv()
                }
                6 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("nr_likes", "nr_likes", reader, errors)
                    } else {
                        nr_likes = value
                    }
                    nulls = nulls and 0x40.inv()
                }
                7 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("user_liked", "user_liked", reader, errors)
                    } else {
                        user_liked = value
                    }
                    nulls = nulls and 0x80.inv()
                }
                8 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("timestamp", "timestamp", reader, errors)
                    } else {
                        timestamp = value
                    }
                    nulls = nulls and 0x100.inv()
                }
                9 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("video_url", "video_url", reader, errors)
                    } else {
                        video_url = value
                    }
                    nulls = nulls and 0x200.inv()
                }
                10 -> {
                    // Decodes a JSON array of ImageJsonModel through the list adapter; a null list
                    // counts as an error, just as for the scalar keys.
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("images", "images", reader, errors)
                    } else {
                        images = value
                    }
                    nulls = nulls and 0x400.inv()
                }
                11 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("image_width", "image_width", reader, errors)
                    } else {
                        image_width = value
                    }
                    nulls = nulls and 0x800.inv()
                }
                12 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("image_height", "image_height", reader, errors)
                    } else {
                        image_height = value
                    }
                    nulls = nulls and 0x1000.inv()
                }
                13 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("posted_by_employee", "posted_by_employee", reader, errors)
                    } else {
                        posted_by_employee = value
                    }
                    nulls = nulls and 0x2000.inv()
                }
                14 -> {
                    val value = listOfNullableMediaAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("media", "media", reader, errors)
                    } else {
                        media = value
                    }
                    nulls = nulls and 0x4000.inv()
                }
            }
        }
        // The object is closed before any error is thrown, so the reader has consumed all of it.
        reader.endObject()
        if (errors.isNotEmpty()) {
            // All problems are reported in one exception, one message per line, rather than
            // stopping at the first null.
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The mask is -32768 only when every key appeared, and errors is empty here, so each
        // reference local holds a non-null value and the !! operators cannot throw. Otherwise the
        // reflective call needs parameter types that exactly match the synthetic constructor:
        // primitive int and boolean, List, then an int mask and DefaultConstructorMarker. For
        // example, with only images missing, the mask is -32768 or 0x400 = -31744, so images is
        // passed as null with bit 10 set.
        return if (nulls == -32768) {
            MessageJsonModel(
                message_id = message_id,
                message = message!!,
                user_id = user_id,
                user_avatar = user_avatar!!,
                user_displayname = user_displayname!!,
                nr_comments = nr_comments,
                nr_likes = nr_likes,
                user_liked = user_liked,
                timestamp = timestamp,
                video_url = video_url!!,
                images = images!!,
                image_width = image_width,
                image_height = image_height,
                posted_by_employee = posted_by_employee,
                media = media!!
            )
        } else {
            // Absent properties take the defaults declared by MessageJsonModel.
            MessageJsonModel::class.java.getDeclaredConstructor(
                Int::class.java,
                String::class.java,
                Int::class.java,
                String::class.java,
                String::class.java,
                Int::class.java,
                Int::class.java,
                Int::class.java,
                Int::class.java,
                String::class.java,
                List::class.java,
                Int::class.java,
                Int::class.java,
                Boolean::class.java,
                List::class.java,
                Int::class.java,
                DefaultConstructorMarker::class.java
            ).newInstance(
                message_id,
                message,
                user_id,
                user_avatar,
                user_displayname,
                nr_comments,
                nr_likes,
                user_liked,
                timestamp,
                video_url,
                images,
                image_width,
                image_height,
                posted_by_employee,
                media,
                nulls,
                null
            )
        }
    }

    /**
     * A null value is refused rather than written as JSON null; every property is written, even
     * when it equals its default, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: MessageJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message_id")
        intAdapter.toJson(writer, value.message_id)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("user_id")
        intAdapter.toJson(writer, value.user_id)
        writer.name("user_avatar")
        stringAdapter.toJson(writer, value.user_avatar)
        writer.name("user_displayname")
        stringAdapter.toJson(writer, value.user_displayname)
        writer.name("nr_comments")
        intAdapter.toJson(writer, value.nr_comments)
        writer.name("nr_likes")
        intAdapter.toJson(writer, value.nr_likes)
        writer.name("user_liked")
        intAdapter.toJson(writer, value.user_liked)
        writer.name("timestamp")
        intAdapter.toJson(writer, value.timestamp)
        writer.name("video_url")
        stringAdapter.toJson(writer, value.video_url)
        writer.name("images")
        listOfNullableEAdapter.toJson(writer, value.images)
        writer.name("image_width")
        intAdapter.toJson(writer, value.image_width)
        writer.name("image_height")
        intAdapter.toJson(writer, value.image_height)
        writer.name("posted_by_employee")
        booleanAdapter.toJson(writer, value.posted_by_employee)
        writer.name("media")
        listOfNullableMediaAdapter.toJson(writer, value.media)
        writer.endObject()
    }

    /**
     * Only identifies this adapter when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(MessageJsonModel)"
    }

    /**
     * The fifteen key names are prepared once so selectName can match them against the raw input.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message_id",
            "message",
            "user_id",
            "user_avatar",
            "user_displayname",
            "nr_comments",
            "nr_likes",
            "user_liked",
            "timestamp",
            "video_url",
            "images",
            "image_width",
            "image_height",
            "posted_by_employee",
            "media")

    /**
     * Shared by all eight Int properties; the last argument is only a label for Moshi's lookup, so
     * naming message_id does not bind it to that key.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "message_id")

    /**
     * Shared by all four String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "message")

    /**
     * Built from a parameterized List type, so Moshi returns a collection adapter that decodes
     * each element with the ImageJsonModel adapter.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<ImageJsonModel>> = moshi.adapter<List<ImageJsonModel>>(Types.newParameterizedType(List::class.java, ImageJsonModel::class.java), emptySet(), "images")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "posted_by_employee")

    /**
     * Same approach as the images adapter, with MediaJsonModel as the element type.
     */
    private val listOfNullableMediaAdapter: JsonAdapter<List<MediaJsonModel>> = moshi.adapter<List<MediaJsonModel>>(Types.newParameterizedType(List::class.java, MediaJsonModel::class.java), emptySet(), "media")
}
