/*
 * Converts HeartRateMessage to and from JSON with Moshi. fromJson matches each key against a fixed
 * option list and reads values with per-type delegate adapters. It collects null and missing-field
 * problems into one error set and throws them together before it builds the message. The optional
 * action field is tracked on its own, so an absent key keeps the constructor default while an
 * explicit value, even null, is passed through. toJson writes all six fields in a fixed order.
 */
package velrato.android.features.devices.domain.api.heartrate.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

class HeartRateMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HeartRateMessage>() {

    /**
     * selectName returns the index of a name in this list, so the when branches in fromJson depend
     * on this order; adding or moving a name means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "action",
            "heart_rate",
            "club_id",
            "zone_id",
            "user_id",
            "max_heart_rate_percentage"
        )

    private val actionAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "action"
    )
    /**
     * One Int adapter serves all four integer fields, although the field name passed here is
     * heart_rate even when it reads club_id, user_id or the percentage.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.java, emptySet(), "heart_rate"
    )
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "zone_id"
    )

    override fun fromJson(reader: JsonReader): HeartRateMessage {
        // Problems are gathered rather than thrown at once, so a single bad payload reports every
        // null and missing field in one JsonDataException.
        var errors: Set<String> = emptySet()
        var action: String? = null
        var heartRate: Int? = null
        var clubId: Int? = null
        var zoneId: String? = null
        var userId: Int? = null
        var maxHeartRatePercentage: Int? = null
        // Each flag is set when its key was present but null, so the missing-property checks after
        // the loop do not record a second error for the same field.
        var heartRateSetter = false
        var clubIdSetter = false
        var zoneIdSetter = false
        var userIdSetter = false
        var maxSetter = false
        // Stays -1 unless an action key is read, then becomes -2; this value picks the constructor
        // call at the end.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, both name and value, so extra fields do not make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    action = actionAdapter.fromJson(reader)
                    mask = -2
                }
                1 -> {
                    heartRate = intAdapter.fromJson(reader)
                    if (heartRate == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("heart_rate", "heart_rate", reader, errors)
                        heartRateSetter = true
                    }
                }
                2 -> {
                    clubId = intAdapter.fromJson(reader)
                    if (clubId == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("club_id", "club_id", reader, errors)
                        clubIdSetter = true
                    }
                }
                3 -> {
                    zoneId = stringAdapter.fromJson(reader)
                    if (zoneId == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("zone_id", "zone_id", reader, errors)
                        zoneIdSetter = true
                    }
                }
                4 -> {
                    userId = intAdapter.fromJson(reader)
                    if (userId == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("user_id", "user_id", reader, errors)
                        userIdSetter = true
                    }
                }
                5 -> {
                    maxHeartRatePercentage = intAdapter.fromJson(reader)
                    if (maxHeartRatePercentage == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull(
                            "max_heart_rate_percentage", "max_heart_rate_percentage", reader, errors
                        )
                        maxSetter = true
                    }
                }
            }
        }
        reader.endObject()

        // A field absent from the object leaves its value null and its flag false; for example, a
        // payload without user_id records a missing-property error for user_id here.
        if (!heartRateSetter && heartRate == null) {
            errors = ClusterCallbackDispatcher.addMissingProperty("heart_rate", "heart_rate", reader, errors)
        }
        if (!clubIdSetter && clubId == null) {
            errors = ClusterCallbackDispatcher.addMissingProperty("club_id", "club_id", reader, errors)
        }
        if (!zoneIdSetter && zoneId == null) {
            errors = ClusterCallbackDispatcher.addMissingProperty("zone_id", "zone_id", reader, errors)
        }
        if (!userIdSetter && userId == null) {
            errors = ClusterCallbackDispatcher.addMissingProperty("user_id", "user_id", reader, errors)
        }
        if (!maxSetter && maxHeartRatePercentage == null) {
            errors = ClusterCallbackDispatcher.addMissingProperty(
                "max_heart_rate_percentage", "max_heart_rate_percentage", reader, errors
            )
        }
        // All collected messages are joined with newlines into one exception, so no message is
        // built from partial data.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // For example, {"heart_rate":120,...} without an action key keeps mask at -1 and uses the
        // default action, while {"action":null,...} sets it to -2 and passes null as the action.
        return if (mask == -2) {
            HeartRateMessage(action, heartRate!!, clubId!!, zoneId!!, userId!!, maxHeartRatePercentage!!)
        } else {
            // No action in the JSON, so the constructor's default action applies
            HeartRateMessage(heart_rate = heartRate!!, club_id = clubId!!, zone_id = zoneId!!, user_id = userId!!, max_heart_rate_percentage = maxHeartRatePercentage!!)
        }
    }

    /**
     * A null message is rejected outright. action goes through the nullable String adapter, and
     * the other five fields are always written under their snake_case names.
     */
    override fun toJson(writer: JsonWriter, value: HeartRateMessage?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("heart_rate")
        intAdapter.toJson(writer, value.heart_rate)
        writer.name("club_id")
        intAdapter.toJson(writer, value.club_id)
        writer.name("zone_id")
        stringAdapter.toJson(writer, value.zone_id)
        writer.name("user_id")
        intAdapter.toJson(writer, value.user_id)
        writer.name("max_heart_rate_percentage")
        intAdapter.toJson(writer, value.max_heart_rate_percentage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HeartRateMessage)"
}
