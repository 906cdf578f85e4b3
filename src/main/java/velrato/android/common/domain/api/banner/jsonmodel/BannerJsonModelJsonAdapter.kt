/*
 * Converts BannerJsonModel objects to and from JSON with Moshi, matching snake_case keys to the
 * model's properties. fromJson reads the object once and matches each key against a fixed options
 * table by index. It decodes each value with one of four shared typed adapters and clears one bit
 * of a mask for each key it reads. Nulls in non-nullable fields are collected and thrown together
 * after the object closes. The mask then picks either the direct constructor or the reflective
 * default-argument constructor, and toJson writes all thirteen fields back under the same keys.
 */
package velrato.android.common.domain.api.banner.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.jvm.internal.DefaultConstructorMarker

class BannerJsonModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BannerJsonModel>() {
    /**
     * selectName returns the position of a key in this list, so indexes 0 to 12 must match the
     * when branches and the bit positions used in mask0. Reordering the list without also changing
     * those branches would assign values to the wrong properties.
     */
    private val options = JsonReader.Options.of("id", "title", "image",
        "link", "app_link", "app_link_data", "valid_from", "valid_till",
        "club_id", "target", "deleted", "timestamp_edit", "timestamp_created")
    /**
     * id, club_id, timestamp_edit and timestamp_created all use this adapter. The last argument
     * only names the property for Moshi, and the empty annotation set means plain Long handling.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
        emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "title")
    /**
     * javaObjectType asks for the boxed Long type, so a JSON null decodes to null instead of being
     * reported. Only valid_from and valid_till use this adapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long>(Long::class.javaObjectType,
        emptySet(), "validFrom")
    /**
     * Both target and deleted are decoded through this adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "target")

    override fun fromJson(reader: JsonReader): BannerJsonModel {
        // Unexpected nulls are collected here and reported together after the object is read
        var errors: Set<String> = emptySet()
        // These starting values are placeholders. When a key is missing they are still passed to
        // the constructor, and the mask tells it to ignore them.
        var id = 0L
        var title: String? = null
        var image: String? = null
        var link: String? = null
        var appLink: String? = null
        var appLinkData: String? = null
        var validFrom: Long? = null
        var validTill: Long? = null
        var clubId = 0L
        var target = 0
        var deleted = 0
        var timestampEdit = 0L
        var timestampCreated = 0L
        // All bits start set, and reading the key at options index n clears bit n. For example,
        // reading only id and title gives -1 and -2 and -3, which is -4, so bits 0 and 1 are
        // clear.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An index of -1 means the key is not in the table. Both the name and its
                    // value must be skipped so the reader stays lined up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = this.longAdapter.fromJson(reader)
                    // A null here breaks the non-null property. It is recorded rather than thrown
                    // at once, so the remaining keys still get read and every null is reported
                    // together.
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("id",
                            "id", reader, errors)
                    } else {
                        id = value
                    }
                    // The bit is cleared even when the value was null. This is harmless, because a
                    // non-empty error set throws before any constructor runs.
                    mask0 = mask0 and -2
                }
                1 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("title",
                            "title", reader, errors)
                    } else {
                        title = value
                    }
                    mask0 = mask0 and -3
                }
                2 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("image",
                            "image", reader, errors)
                    } else {
                        image = value
                    }
                    mask0 = mask0 and -5
                }
                3 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("link",
                            "link", reader, errors)
                    } else {
                        link = value
                    }
                    mask0 = mask0 and -9
                }
                4 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("appLink",
                            "app_link", reader, errors)
                    } else {
                        appLink = value
                    }
                    mask0 = mask0 and -17
                }
                5 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("appLinkData",
                            "app_link_data", reader, errors)
                    } else {
                        appLinkData = value
                    }
                    mask0 = mask0 and -33
                }
                6 -> {
                    // Here an explicit JSON null is kept as a real value and its bit is still
                    // cleared. The constructor default is therefore not applied to it.
                    validFrom = this.nullableLongAdapter.fromJson(
                        reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    validTill = this.nullableLongAdapter.fromJson(
                        reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    val value = this.longAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("clubId",
                            "club_id", reader, errors)
                    } else {
                        clubId = value
                    }
                    mask0 = mask0 and -257
                }
                9 -> {
                    val value = this.intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("target",
                            "target", reader, errors)
                    } else {
                        target = value
                    }
                    mask0 = mask0 and -513
                }
                10 -> {
                    val value = this.intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("deleted",
                            "deleted", reader, errors)
                    } else {
                        deleted = value
                    }
                    mask0 = mask0 and -1025
                }
                11 -> {
                    val value = this.longAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull(
                            "timestampEdit", "timestamp_edit",
                            reader, errors)
                    } else {
                        timestampEdit = value
                    }
                    mask0 = mask0 and -2049
                }
                12 -> {
                    val value = this.longAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull(
                            "timestampCreated",
                            "timestamp_created", reader, errors)
                    } else {
                        timestampCreated = value
                    }
                    mask0 = mask0 and -4097
                }
            }
        }
        reader.endObject()
        // This check runs only after endObject, so the reader has used up the whole object. Each
        // message becomes one line of the exception text.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -8192 is -1 with its low 13 bits cleared, meaning every key appeared. Because the error
        // set is empty at this point, every string was assigned, so the !! casts cannot fail.
        return if (mask0 == -8192) {
            BannerJsonModel(
                id, title!!, image!!, link!!, appLink!!,
                appLinkData!!, validFrom, validTill, clubId,
                target, deleted, timestampEdit,
                timestampCreated)
        } else {
            // Missing fields fall back to the constructor's defaults via its synthetic overload
            val constructorRef = BannerJsonModel::class.java.getDeclaredConstructor(java.lang.Long::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    java.lang.Long::class.java,
                    java.lang.Long::class.java,
                    java.lang.Long::class.javaPrimitiveType,
                    java.lang.Integer::class.javaPrimitiveType,
                    java.lang.Integer::class.javaPrimitiveType,
                    java.lang.Long::class.javaPrimitiveType,
                    java.lang.Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java)
            // The mask is passed as the extra Int argument, followed by a null marker. Following
            // Kotlin's default-argument convention, each bit still set makes the constructor use
            // that parameter's declared default in place of the placeholder.
            constructorRef.newInstance(id, title, image, link,
                appLink, appLinkData, validFrom, validTill,
                clubId, target, deleted, timestampEdit,
                timestampCreated, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BannerJsonModel?) {
        // A null model is rejected outright, so this method never writes a JSON null for the whole
        // object.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same spelling as the options table, so fromJson can read
        // this output back. Since all thirteen keys are written, reading it back takes the
        // direct-constructor path.
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value.id)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("image")
        this.stringAdapter.toJson(writer, value.image)
        writer.name("link")
        this.stringAdapter.toJson(writer, value.link)
        writer.name("app_link")
        this.stringAdapter.toJson(writer, value.appLink)
        writer.name("app_link_data")
        this.stringAdapter.toJson(writer, value.appLinkData)
        writer.name("valid_from")
        // The nullable adapter passes a null validFrom or validTill to the writer unchanged,
        // instead of throwing as the non-null adapters would.
        this.nullableLongAdapter.toJson(writer, value.validFrom)
        writer.name("valid_till")
        this.nullableLongAdapter.toJson(writer, value.validTill)
        writer.name("club_id")
        this.longAdapter.toJson(writer, value.clubId)
        writer.name("target")
        this.intAdapter.toJson(writer, value.target)
        writer.name("deleted")
        this.intAdapter.toJson(writer, value.deleted)
        writer.name("timestamp_edit")
        this.longAdapter.toJson(writer, value.timestampEdit)
        writer.name("timestamp_created")
        this.longAdapter.toJson(writer, value.timestampCreated)
        writer.endObject()
    }

    /**
     * Only a label for debugging and logging; it has no effect on parsing.
     */
    override fun toString() = "GeneratedJsonAdapter(BannerJsonModel)"
}
