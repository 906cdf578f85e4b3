/*
 * Converts between JSON objects with snake_case keys and CustomHomeScreenSettingsJsonModel using
 * Moshi. fromJson matches each key against a fixed options table, reads its value with one of four
 * per-type delegates into a local, and records which keys appeared in a bit mask. Nulls in
 * non-null fields are gathered and thrown together once the object has been closed. The mask then
 * chooses between the primary constructor and Kotlin's defaults constructor. toJson writes the
 * same eleven keys back in table order.
 */
package velrato.android.common.domain.api.clubsettings.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

import java.lang.reflect.Constructor

import kotlin.KotlinNullPointerException
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * A JsonAdapter for [CustomHomeScreenSettingsJsonModel] with Moshi.
 */
class CustomHomeScreenSettingsJsonModelJsonAdapter(moshi: Moshi) :
        com.squareup.moshi.JsonAdapter<CustomHomeScreenSettingsJsonModel>() {
    /**
     * Key table for selectName: each name's position is its case number in fromJson's when and its
     * bit in mask0, so reordering or inserting a name here must be mirrored in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items_per_row",
            "header_background_type", "use_background_image", "background_color", "background_image",
            "background_overlay_color", "background_overlay_opacity", "horizontal_text_alignment",
            "text_shadow_enabled", "homescreen_items_shape", "homescreen_tile_border_color")

    /**
     * Delegates are resolved once from the given Moshi at construction and then shared by every
     * read and write.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "itemsPerRow")

    /**
     * One delegate serves all seven String? fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "headerBackgroundType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
            "useBackgroundImage")

    /**
     * The object type is requested because backgroundOverlayOpacity is Float?, which needs a boxed
     * java.lang.Float rather than a primitive float.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float>(Float::class.javaObjectType, emptySet(),
            "backgroundOverlayOpacity")

    /**
     * Returns the same fixed label for every instance, naming the adapted model type.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CustomHomeScreenSettingsJsonModel").append(')')
    }

    override fun fromJson(reader: JsonReader): CustomHomeScreenSettingsJsonModel {
        // Null values for non-null fields are collected and reported together after reading.
        var errors: Set<String> = emptySet()
        // Locals start at the same values the model declares as defaults, so a key absent from the
        // JSON leaves its local equal to that default.
        var itemsPerRow = 0
        var headerBackgroundType: String? = null
        var useBackgroundImage = false
        var backgroundColor: String? = null
        var backgroundImage: String? = null
        var backgroundOverlayColor: String? = null
        var backgroundOverlayOpacity: Float? = null
        var horizontalTextAlignment: String? = null
        var textShadowEnabled = false
        var homescreenItemsShape: String? = null
        var homescreenTileBorderColor: String? = null
        // Bit i is cleared when key i of options is read, and all 32 bits start set. With all
        // eleven keys read, bits 0 through 10 are clear and the value is -2048. With only
        // items_per_row read, it is -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any name not in it.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested structures
                    // included, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null is not stored here because itemsPerRow is a non-null Int. Instead,
                    // the set returned by plusUnexpectedNull replaces errors, and the local keeps
                    // its previous value.
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.plusUnexpectedNull("itemsPerRow", "items_per_row", reader, errors)
                    } else {
                        itemsPerRow = value
                    }
                    // The bit is cleared even when the value was null, since that case throws
                    // below before the mask is used.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // Nullable fields take the delegate's result as is, JSON null included, and a
                    // repeated key overwrites the earlier value.
                    headerBackgroundType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // Same null handling as items_per_row: a null here adds to errors instead of
                    // overwriting the false default.
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.plusUnexpectedNull("useBackgroundImage", "use_background_image", reader, errors)
                    } else {
                        useBackgroundImage = value
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    backgroundColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    backgroundImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    backgroundOverlayColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    backgroundOverlayOpacity = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    horizontalTextAlignment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.plusUnexpectedNull("textShadowEnabled", "text_shadow_enabled", reader, errors)
                    } else {
                        textShadowEnabled = value
                    }
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    homescreenItemsShape = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    homescreenTileBorderColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
            }
        }
        // The object is closed before any error is thrown, so the reader has moved past this
        // object when the exception reaches the caller.
        reader.endObject()
        // Each collected message becomes one line of a single JsonDataException.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -2048 means all eleven keys were present, so no default is needed and the constructor is
        // called directly, without reflection.
        return if (mask0 == -2048)
        // All fields present: call the primary constructor.
        {
            CustomHomeScreenSettingsJsonModel(
                itemsPerRow = itemsPerRow,
                headerBackgroundType = headerBackgroundType,
                useBackgroundImage = useBackgroundImage,
                backgroundColor = backgroundColor,
                backgroundImage = backgroundImage,
                backgroundOverlayColor = backgroundOverlayColor,
                backgroundOverlayOpacity = backgroundOverlayOpacity,
                horizontalTextAlignment = horizontalTextAlignment,
                textShadowEnabled = textShadowEnabled,
                homescreenItemsShape = homescreenItemsShape,
                homescreenTileBorderColor = homescreenTileBorderColor
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<CustomHomeScreenSettingsJsonModel> =
                    CustomHomeScreenSettingsJsonModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, Float::class.javaObjectType,
                    String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java)
            // mask0 follows Kotlin's defaults-constructor convention: a set bit makes that
            // parameter take its declared default and ignore the local passed in. The trailing
            // null fills the DefaultConstructorMarker slot, which only marks the signature as
            // synthetic.
            localConstructor.newInstance(
                itemsPerRow,
                headerBackgroundType,
                useBackgroundImage,
                backgroundColor,
                backgroundImage,
                backgroundOverlayColor,
                backgroundOverlayOpacity,
                horizontalTextAlignment,
                textShadowEnabled,
                homescreenItemsShape,
                homescreenTileBorderColor,
                mask0,
                /*DefaultConstructorMarker*/ null)
        }
    }

    /**
     * Writes every field on each call, in the same key order as options, so the output keys match
     * the names fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: CustomHomeScreenSettingsJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("items_per_row")
        intAdapter.toJson(writer, value.itemsPerRow)
        writer.name("header_background_type")
        nullableStringAdapter.toJson(writer, value.headerBackgroundType)
        writer.name("use_background_image")
        booleanAdapter.toJson(writer, value.useBackgroundImage)
        writer.name("background_color")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.name("background_image")
        nullableStringAdapter.toJson(writer, value.backgroundImage)
        writer.name("background_overlay_color")
        nullableStringAdapter.toJson(writer, value.backgroundOverlayColor)
        writer.name("background_overlay_opacity")
        nullableFloatAdapter.toJson(writer, value.backgroundOverlayOpacity)
        writer.name("horizontal_text_alignment")
        nullableStringAdapter.toJson(writer, value.horizontalTextAlignment)
        writer.name("text_shadow_enabled")
        booleanAdapter.toJson(writer, value.textShadowEnabled)
        writer.name("homescreen_items_shape")
        nullableStringAdapter.toJson(writer, value.homescreenItemsShape)
        writer.name("homescreen_tile_border_color")
        nullableStringAdapter.toJson(writer, value.homescreenTileBorderColor)
        writer.endObject()
    }
}
