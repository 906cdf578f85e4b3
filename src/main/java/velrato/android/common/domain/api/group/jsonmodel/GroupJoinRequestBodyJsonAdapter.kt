/*
 * Converts GroupJoinRequestBody to and from a JSON object with one required integer field, join.
 * fromJson walks the object's keys, keeps the last non-null join value and skips unknown keys. It
 * collects problems in an error set through ClusterCallbackDispatcher and throws them together.
 * toJson writes only the join field.
 */
package velrato.android.common.domain.api.group.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

import kotlin.KotlinNullPointerException

/**
 * JsonAdapter for [GroupJoinRequestBody].
 */
class GroupJoinRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<GroupJoinRequestBody>() {
    /**
     * selectName returns index 0 for a "join" key and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("join")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "join")
    override fun fromJson(reader: JsonReader): GroupJoinRequestBody? {
        var join: Int? = null
        // Collects every problem so one exception can report them together. It stays empty on
        // valid input.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        // Set once a null "join" value has already been reported
        var joinWasNull = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("join", "join", reader, errors)
                        joinWasNull = true
                    } else {
                        join = value
                    }
                }
                -1 -> {
                    // Unknown keys and their values are skipped, so {"join":1,"x":2} still gives
                    // join = 1.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key adds its own error here. A null value was already reported where it was
        // read, so {"join":null} is not reported twice.
        if (join == null && !joinWasNull) {
            errors = ClusterCallbackDispatcher.addJsonParseError("join", "join", reader, errors)
        }
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
        // Builds the body from the last non-null join value read.
        return GroupJoinRequestBody(join!!)
    }

    override fun toJson(writer: JsonWriter, value: GroupJoinRequestBody?) {
        // A null body is rejected rather than written as JSON null.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("join")
        intAdapter.toJson(writer, value.join)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(GroupJoinRequestBody)"
}
