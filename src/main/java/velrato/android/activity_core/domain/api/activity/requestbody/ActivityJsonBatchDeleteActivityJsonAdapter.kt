/*
 * Converts ActivityJsonBatchDeleteActivity to and from a JSON object with the keys
 * activity_instance_id, client_id and user_id. fromJson reads the keys in any order into nullable
 * locals and skips unknown ones. Once the object closes, it checks which fields are still null and
 * collects a message for each problem. If any message was collected, all of them are thrown
 * together in one JsonDataException; otherwise the object is built. toJson writes the three keys
 * in a fixed order and rejects a null value.
 */
package velrato.android.activity_core.domain.api.activity.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ActivityJsonBatchDeleteActivityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivityJsonBatchDeleteActivity>() {
    /**
     * The order of these keys sets the index that selectName returns: 0 is activity_instance_id, 1
     * is client_id and 2 is user_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("activity_instance_id", "client_id",
            "user_id")

    /**
     * One adapter serves both Long fields, activity_instance_id and user_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "activity_instance_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "client_id")

    override fun toString(): String = "GeneratedJsonAdapter(ActivityJsonBatchDeleteActivity)"

    override fun fromJson(reader: JsonReader): ActivityJsonBatchDeleteActivity {
        var activity_instance_id: Long? = null
        var client_id: String? = null
        var user_id: Long? = null
        // Each flag marks a key that appeared but was read as null, so the check after endObject
        // does not report the same field a second time as missing.
        var missingProperty: Boolean = false
        var missingProperty1: Boolean = false
        var missingProperty2: Boolean = false
        var jsonDataExceptionMessages: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gave -1 for an unrecognized key, so both its name and its value
                    // are skipped and extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    activity_instance_id = longAdapter.fromJson(reader)
                    if (activity_instance_id == null) {
                        jsonDataExceptionMessages = ClusterCallbackDispatcher.addJsonReadError("activity_instance_id",
                                "activity_instance_id", reader, jsonDataExceptionMessages)
                        missingProperty = true
                    }
                }
                1 -> {
                    client_id = stringAdapter.fromJson(reader)
                    if (client_id == null) {
                        jsonDataExceptionMessages = ClusterCallbackDispatcher.addJsonReadError("client_id",
                                "client_id", reader, jsonDataExceptionMessages)
                        missingProperty1 = true
                    }
                }
                2 -> {
                    user_id = longAdapter.fromJson(reader)
                    if (user_id == null) {
                        jsonDataExceptionMessages = ClusterCallbackDispatcher.addJsonReadError("user_id",
                                "user_id", reader, jsonDataExceptionMessages)
                        missingProperty2 = true
                    }
                }
            }
        }
        reader.endObject()
        if (activity_instance_id == null && !missingProperty) {
            jsonDataExceptionMessages = ClusterCallbackDispatcher.addMissingPropertyError("activity_instance_id",
                    "activity_instance_id", reader, jsonDataExceptionMessages)
        }
        if (client_id == null && !missingProperty1) {
            jsonDataExceptionMessages = ClusterCallbackDispatcher.addMissingPropertyError("client_id", "client_id",
                    reader, jsonDataExceptionMessages)
        }
        // Example: {"activity_instance_id":5,"client_id":"a"} leaves user_id null with its flag
        // still false, so user_id alone gets a missing-property message and the call throws.
        if (user_id == null && !missingProperty2) {
            jsonDataExceptionMessages = ClusterCallbackDispatcher.addMissingPropertyError("user_id", "user_id",
                    reader, jsonDataExceptionMessages)
        }
        // Every problem is reported at once, joined by newlines, rather than stopping at the first
        // bad field.
        if (jsonDataExceptionMessages.isNotEmpty()) {
            throw JsonDataException(jsonDataExceptionMessages.joinToString("\n"))
        } else {
            return ActivityJsonBatchDeleteActivity(activity_instance_id!!, client_id!!, user_id!!)
        }
    }

    override fun toJson(writer: JsonWriter, value: ActivityJsonBatchDeleteActivity?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("activity_instance_id")
        longAdapter.toJson(writer, value.activity_instance_id)
        writer.name("client_id")
        stringAdapter.toJson(writer, value.client_id)
        writer.name("user_id")
        longAdapter.toJson(writer, value.user_id)
        writer.endObject()
    }
}
