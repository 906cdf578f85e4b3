/*
 * Converts FlexibleScheduleEventSettingsJsonModel to and from JSON, with one Long adapter from
 * Moshi reused for all four range properties. fromJson reads keys in any order into locals that
 * start at 0. It records each JSON null through ClusterCallbackDispatcher and skips unknown keys.
 * After the object is closed, it throws one JsonDataException if anything was recorded. toJson
 * writes the four properties in a fixed order.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class FlexibleScheduleEventSettingsJsonModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<FlexibleScheduleEventSettingsJsonModel>() {

    /**
     * selectName returns the index of a key in this list, and the when branches 0 to 3 match on
     * that index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("free_cancellation_range", "bookable_till_range", "booking_closes_range", "min_time_between_bookings_range")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "free_cancellation_range")

    /**
     * Unlike the event adapter, the return type is non-null, and there are no required keys, so no
     * missing-key check follows the loop.
     */
    override fun fromJson(reader: JsonReader): FlexibleScheduleEventSettingsJsonModel {
        var errorStack = emptySet<String>()

        // Starting every local at 0, the same value as the constructor defaults, means an absent
        // key needs no tracking. So there is no mask, and a single constructor call covers every
        // case. Example: {"bookable_till_range": 60} gives 0, 60, 0 and 0.
        var free_cancellation_range = 0L
        var bookable_till_range = 0L
        var booking_closes_range = 0L
        var min_time_between_bookings_range = 0L

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // On a JSON null, the elvis branch records the error and continue skips the
                // assignment, leaving the local at 0 until the error check after the loop.
                0 -> free_cancellation_range = longAdapter.fromJson(reader)
                    ?: run {
                        errorStack = ClusterCallbackDispatcher.addJsonReadError(
                            "free_cancellation_range",
                            "free_cancellation_range",
                            reader,
                            errorStack
                        )
                        continue
                    }
                1 -> bookable_till_range = longAdapter.fromJson(reader)
                    ?: run {
                        errorStack = ClusterCallbackDispatcher.addJsonReadError(
                            "bookable_till_range",
                            "bookable_till_range",
                            reader,
                            errorStack
                        )
                        continue
                    }
                2 -> booking_closes_range = longAdapter.fromJson(reader)
                    ?: run {
                        errorStack = ClusterCallbackDispatcher.addJsonReadError(
                            "booking_closes_range",
                            "booking_closes_range",
                            reader,
                            errorStack
                        )
                        continue
                    }
                3 -> min_time_between_bookings_range = longAdapter.fromJson(reader)
                    ?: run {
                        errorStack = ClusterCallbackDispatcher.addJsonReadError(
                            "min_time_between_bookings_range",
                            "min_time_between_bookings_range",
                            reader,
                            errorStack
                        )
                        continue
                    }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closes the object before the error check, so the reader is past this object even when an
        // exception follows.
        reader.endObject()
        if (errorStack.isNotEmpty()) {
            throw JsonDataException(errorStack.joinToString("\n"))
        }
        // The arguments are positional, so their order must match the constructor's parameter
        // order.
        return FlexibleScheduleEventSettingsJsonModel(
            free_cancellation_range,
            bookable_till_range,
            booking_closes_range,
            min_time_between_bookings_range
        )
    }

    /**
     * Every property is written, zeros included, so reading the output back through fromJson
     * yields the same four values. A null model is refused with KotlinNullPointerException.
     */
    override fun toJson(writer: JsonWriter, value: FlexibleScheduleEventSettingsJsonModel?) {
        value ?: throw KotlinNullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("free_cancellation_range")
        longAdapter.toJson(writer, value.free_cancellation_range)
        writer.name("bookable_till_range")
        longAdapter.toJson(writer, value.bookable_till_range)
        writer.name("booking_closes_range")
        longAdapter.toJson(writer, value.booking_closes_range)
        writer.name("min_time_between_bookings_range")
        longAdapter.toJson(writer, value.min_time_between_bookings_range)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FlexibleScheduleEventSettingsJsonModel)"
}
