/*
 * Converts BodyMetricPutResultJsonModel to and from JSON with Moshi streaming calls. Unlike the
 * body metric adapter, it reports no field errors: a missing id, an explicit null or an unknown
 * key still produces a model.
 */
package velrato.android.features.progress.domain.api.bodymetric.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BodyMetricPutResultJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BodyMetricPutResultJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    /**
     * javaObjectType asks Moshi for the boxed Long adapter, which accepts JSON null, so an
     * explicit null id reads as null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(BodyMetricPutResultJsonModel)"

    override fun fromJson(reader: JsonReader): BodyMetricPutResultJsonModel {
        var id: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = longAdapter.fromJson(reader)

                    // A repeated id key keeps the last value read.
                    id = result
                }
            }
        }
        reader.endObject()
        return BodyMetricPutResultJsonModel(
            id = id
        )
    }

    override fun toJson(writer: JsonWriter,
            value: BodyMetricPutResultJsonModel?): Unit {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // id is written even when null, which the boxed adapter emits as JSON null.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
