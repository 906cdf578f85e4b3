/*
 * Reads and writes one ScheduleEventLinkJsonModelRetroFit as a JSON object with the keys title,
 * url and is_visible_before_booking. fromJson walks the object once and keeps each known value in
 * a local. It records a null value as an error through ClusterCallbackDispatcher and tracks which
 * keys appeared in a bit mask. Once the object ends, it throws if any error was recorded, or else
 * builds the model directly or through the default-arguments constructor. The String and Boolean
 * adapters come from the Moshi passed in.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

import kotlin.jvm.internal.DefaultConstructorMarker

class ScheduleEventLinkJsonModelRetroFitJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScheduleEventLinkJsonModelRetroFit>() {
    /**
     * selectName returns a key's position in this list, so the when branches 0, 1 and 2 in
     * fromJson must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "url", "is_visible_before_booking")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "title")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
        emptySet(), "is_visible_before_booking")

    override fun fromJson(reader: JsonReader): ScheduleEventLinkJsonModelRetroFit? {
        var jsonErrors: Set<String?> = setOf<Nothing>()
        var `title`: kotlin.String? = null
        var `url`: kotlin.String? = null
        var `is_visible_before_booking`: kotlin.Boolean = false
        // Bit mask of keys not yet seen. It starts with every bit set, and each branch clears its
        // own bit: bit 0 for title, bit 1 for url and bit 2 for is_visible_before_booking.
        var mutable0: kotlin.Int = -1
        reader.beginObject()

            while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        jsonErrors = ClusterCallbackDispatcher.addJsonReadError("title", "title", reader, jsonErrors)
                    } else {
                        `title` = value
                    }
                    // The bit is cleared even when the value was null, but that case still ends in
                    // the exception below.
                    mutable0 = mutable0 and 0xfffffffe.toInt()
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        jsonErrors = ClusterCallbackDispatcher.addJsonReadError("url", "url", reader, jsonErrors)
                    } else {
                        `url` = value
                    }
                    mutable0 = mutable0 and 0xfffffffd.toInt()
                }
                2 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        jsonErrors = ClusterCallbackDispatcher.addJsonReadError("is_visible_before_booking", "is_visible_before_booking", reader, jsonErrors)
                    } else {
                        `is_visible_before_booking` = value
                    }
                    mutable0 = mutable0 and 0xfffffffb.toInt()
                }
                                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Errors are raised only after endObject, so one exception lists every bad key of the
        // object, one per line.
        reader.endObject()
        if (jsonErrors.isNotEmpty()) {
            throw JsonDataException(jsonErrors.joinToString("\n"))
        }
        // Clearing bits 0 to 2 turns 0xFFFFFFFF into 0xFFFFFFF8, which is -8. With no errors
        // recorded, that means title and url were both read as non-null, so the !! calls cannot
        // fail.
        return if (mutable0 == -8) {
            ScheduleEventLinkJsonModelRetroFit(
                `title`!!,
                `url`!!,
                `is_visible_before_booking`)
        } else {
            // Absent fields take their defaults through the synthetic default-arguments constructor
            ScheduleEventLinkJsonModelRetroFit::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).newInstance(`title`, `url`, `is_visible_before_booking`, mutable0, null)
        }
    }

    /**
     * Writes all three keys in a fixed order.
     */
    override fun toJson(writer: JsonWriter, value: ScheduleEventLinkJsonModelRetroFit?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("is_visible_before_booking")
        booleanAdapter.toJson(writer, value.is_visible_before_booking)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ScheduleEventLinkJsonModelRetroFit)"
}
