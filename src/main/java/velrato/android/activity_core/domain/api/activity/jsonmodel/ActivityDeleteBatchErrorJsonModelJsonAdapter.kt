/*
 * Reads and writes ActivityDeleteBatchErrorJsonModel with Moshi's streaming reader and writer. It
 * matches the two JSON keys by index through a prebuilt options table and decodes both through one
 * shared List<String> adapter.
 */
package velrato.android.activity_core.domain.api.activity.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ActivityDeleteBatchErrorJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityDeleteBatchErrorJsonModel>() {
    /**
     * selectName returns 0 for no_permission_to_delete, 1 for nothing_to_remove and -1 for any
     * other key, and the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("no_permission_to_delete", "nothing_to_remove")
    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "no_permission_to_delete"
    )

    override fun fromJson(reader: JsonReader): ActivityDeleteBatchErrorJsonModel? {
        var no_permission_to_delete: List<String>? = null
        var nothing_to_remove: List<String>? = null
        // Null values are collected here instead of thrown at once, so every bad field is reported
        // together after the object is consumed.
        var errors = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringListAdapter.fromJson(reader)
                    // An explicit JSON null is an error. A missing key only leaves the local
                    // variable null, and it later becomes an empty list.
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNullError("no_permission_to_delete", "no_permission_to_delete", reader, errors)
                    } else {
                        no_permission_to_delete = value
                    }
                }
                1 -> {
                    val value = stringListAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNullError("nothing_to_remove", "nothing_to_remove", reader, errors)
                    } else {
                        nothing_to_remove = value
                    }
                }
                -1 -> {
                    // Unknown keys are skipped, both name and value, so extra fields do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // For example, {"nothing_to_remove":["7"]} gives an empty no_permission_to_delete and
        // ["7"], while {"nothing_to_remove":null} throws instead. A repeated key keeps its last
        // value.
        return ActivityDeleteBatchErrorJsonModel(no_permission_to_delete ?: emptyList(), nothing_to_remove ?: emptyList())
    }

    /**
     * A null model is refused, so callers that may hold null must wrap the adapter with
     * nullSafe(). Both keys are always written, and empty lists are written as [].
     */
    override fun toJson(writer: JsonWriter, value: ActivityDeleteBatchErrorJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("no_permission_to_delete")
        stringListAdapter.toJson(writer, value.no_permission_to_delete)
        writer.name("nothing_to_remove")
        stringListAdapter.toJson(writer, value.nothing_to_remove)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActivityDeleteBatchErrorJsonModel)"
}
