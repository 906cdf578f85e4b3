/*
 * Converts between JSON objects with keys act_inst_id and client_id and
 * ActivityPutBatchActivityJsonModel. fromJson passes an explicit null for either key to
 * appendUnexpectedNull and throws all gathered entries together after the object ends. An absent
 * key is no error: mask0 notes which keys appeared, and the Kotlin default-arguments constructor
 * fills the rest. toJson always writes both keys.
 */
package velrato.android.activity_core.domain.api.activity.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.jvm.internal.DefaultConstructorMarker

class ActivityPutBatchActivityJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityPutBatchActivityJsonModel>() {
    /**
     * Indices 0 and 1 here are the branch numbers in fromJson and also the mask0 bits those keys
     * clear.
     */
    val options: JsonReader.Options = JsonReader.Options.of("act_inst_id", "client_id")
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "act_inst_id")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "client_id")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ActivityPutBatchActivityJsonModel)"
    }

    override fun fromJson(reader: JsonReader): ActivityPutBatchActivityJsonModel? {
        var _result: Set<String> = emptySet()
        reader.beginObject()
        // Starts at 0 only so the local is non-null; when the key is absent, bit 0 stays set and
        // the constructor's own default is used.
        var act_inst_id: Long = 0
        var client_id: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null value leaves act_inst_id unchanged and is reported, but bit 0 is
                    // cleared either way because the key was seen.
                    val readeract_inst_id = longAdapter.fromJson(reader)
                    if (readeract_inst_id == null) {
                        _result = ClusterCallbackDispatcher.appendUnexpectedNull("act_inst_id", "act_inst_id", reader, _result)
                    } else {
                        act_inst_id = readeract_inst_id
                    }
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    client_id = stringAdapter.fromJson(reader)
                    if (client_id == null) {
                        _result = ClusterCallbackDispatcher.appendUnexpectedNull("client_id", "client_id", reader, _result)
                    }
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        if (_result.size != 0) {
            throw JsonDataException(_result.joinToString("\n"))
        }
        // -4 is 0xFFFFFFFC: bits 0 and 1 both cleared, so both keys appeared, and client_id!!
        // relies on the throw above for a null value. For {"act_inst_id": 5} only bit 0 is
        // cleared, mask0 is -2, and the reflective constructor takes client_id from its declared
        // default.
        if (mask0 == -4) {
            return ActivityPutBatchActivityJsonModel(
                    act_inst_id,
                    client_id!!)
        }
        // Absent properties: the synthetic default-arguments constructor fills them in from the mask.
        return ActivityPutBatchActivityJsonModel::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
        ).newInstance(act_inst_id, client_id, mask0, null)
    }

    /**
     * Rejects a null model, then writes both keys in options order.
     */
    override fun toJson(writer: JsonWriter, actual: ActivityPutBatchActivityJsonModel?) {
        if (actual == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("act_inst_id")
        longAdapter.toJson(writer, actual.act_inst_id)
        writer.name("client_id")
        stringAdapter.toJson(writer, actual.client_id)
        writer.endObject()
    }
}
