/*
 * Converts FitpointsRequestBody to and from a JSON object with the keys training_session_guid,
 * user_id, perform_date and heart_rate_zone_durations. It uses adapters taken once from the Moshi
 * instance passed to the constructor. Reading walks the object key by key and matches each name
 * against the fixed options table. Each value is kept in a nullable local until the object ends.
 * Problems are gathered rather than thrown one at a time: explicit nulls during the loop, missing
 * keys after endObject, and then a single JsonDataException carrying every message. Writing emits
 * the same four keys in that fixed order.
 */
package velrato.android.common.domain.api.fitpoints.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class FitpointsRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<FitpointsRequestBody>() {
    /**
     * selectName returns the index of a name in this list, so the order must line up with branches
     * 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("training_session_guid", "user_id",
        "perform_date", "heart_rate_zone_durations")

    /**
     * One adapter serves both training_session_guid and perform_date; the last argument names the
     * property for Moshi's lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "training_session_guid")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
        "user_id")

    private val heartRateZoneDurationsAdapter: JsonAdapter<HeartRateZoneDurations> =
        moshi.adapter(HeartRateZoneDurations::class.java, emptySet(), "heart_rate_zone_durations")

    /**
     * Example: {"perform_date": null} leads to addJsonReadError for perform_date during the loop
     * and to addJsonParseError for the other three keys after it, all before the single errors
     * check.
     */
    override fun fromJson(reader: JsonReader): FitpointsRequestBody {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        // The _isSet flags mark fields whose explicit null was already reported,
        // so they are not reported again as missing.
        var training_session_guid: String? = null
        var training_session_guid_isSet = false
        var user_id: Int? = null
        var user_id_isSet = false
        var perform_date: String? = null
        var perform_date_isSet = false
        var heart_rate_zone_durations: HeartRateZoneDurations? = null
        var heart_rate_zone_durations_isSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name is
                    // skipped before its value; unknown keys never add an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so a later null still flags the
                    // field even after a valid first value.
                    training_session_guid = stringAdapter.fromJson(reader)
                    if (training_session_guid == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("training_session_guid",
                            "training_session_guid", reader, errors)
                        training_session_guid_isSet = true
                    }
                }
                1 -> {
                    user_id = intAdapter.fromJson(reader)
                    if (user_id == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("user_id", "user_id", reader, errors)
                        user_id_isSet = true
                    }
                }
                2 -> {
                    perform_date = stringAdapter.fromJson(reader)
                    if (perform_date == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("perform_date", "perform_date", reader, errors)
                        perform_date_isSet = true
                    }
                }
                3 -> {
                    heart_rate_zone_durations = heartRateZoneDurationsAdapter.fromJson(reader)
                    if (heart_rate_zone_durations == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("heart_rate_zone_durations",
                            "heart_rate_zone_durations", reader, errors)
                        heart_rate_zone_durations_isSet = true
                    }
                }
            }
        }
        // Absent keys can only be known once the whole object is read, which is why these checks
        // follow endObject.
        reader.endObject()
        if (!training_session_guid_isSet && training_session_guid == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("training_session_guid", "training_session_guid",
                reader, errors)
        }
        if (!user_id_isSet && user_id == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("user_id", "user_id", reader, errors)
        }
        if (!perform_date_isSet && perform_date == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("perform_date", "perform_date", reader, errors)
        }
        if (!heart_rate_zone_durations_isSet && heart_rate_zone_durations == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("heart_rate_zone_durations",
                "heart_rate_zone_durations", reader, errors)
        }
        // Joining with newlines puts each gathered message on its own line of the exception text.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The non-null assertions rely on every null field having gone through one of the error
        // calls above before the errors check.
        val result: FitpointsRequestBody = FitpointsRequestBody(training_session_guid!!, user_id!!,
            perform_date!!, heart_rate_zone_durations!!)
        return result
    }

    override fun toJson(writer: JsonWriter, value: FitpointsRequestBody?) {
        // Nulls are refused here; as the message says, wrapping the adapter with nullSafe() is how
        // nullable values get written.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("training_session_guid")
        stringAdapter.toJson(writer, value.training_session_guid)
        writer.name("user_id")
        intAdapter.toJson(writer, value.user_id)
        writer.name("perform_date")
        stringAdapter.toJson(writer, value.perform_date)
        writer.name("heart_rate_zone_durations")
        heartRateZoneDurationsAdapter.toJson(writer, value.heart_rate_zone_durations)
        writer.endObject()
    }

    override fun toString(): String {
        // 45 is only an initial capacity; the result, GeneratedJsonAdapter(FitpointsRequestBody),
        // is 42 characters.
        val stringBuilder: StringBuilder = StringBuilder(45)
        stringBuilder.append("GeneratedJsonAdapter(").append("FitpointsRequestBody")
        stringBuilder.append(')')
        return stringBuilder.toString()
    }
}
