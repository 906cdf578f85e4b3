/*
 * Reads and writes HabitListGetResponse as a JSON object with "data", "timestamp" and "meta" keys.
 * fromJson matches each name against the options table and hands the value to that field's
 * adapter. Any null value or missing required field goes into an errors set, thrown as one
 * JsonDataException once the object is closed. data alone is optional: whether its key appeared
 * decides which constructor call is used. toJson always writes all three keys, in the same order
 * as options.
 */
package velrato.android.common.domain.api.habit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.common.domain.api.habit.jsonmodel.HabitJsonModel
import velrato.android.networking.api.pagination.PaginationMetaJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

class HabitListGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HabitListGetResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data", "timestamp", "meta")

    /**
     * Reads "data" as a list whose element type is HabitJsonModel, built from moshi for that
     * parameterized type.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<HabitJsonModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HabitJsonModel::class.java), emptySet(), "data")
    /**
     * Uses the primitive long type, so a JSON null passed through it is handled by that adapter,
     * not left to the null check below.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "timestamp")
    private val paginationMetaJsonModelAdapter: JsonAdapter<PaginationMetaJsonModel> =
        moshi.adapter(PaginationMetaJsonModel::class.java, emptySet(), "meta")

    override fun toString(): String = "GeneratedJsonAdapter(HabitListGetResponse)"

    override fun fromJson(reader: JsonReader): HabitListGetResponse {
        var errors = emptySet<String>()
        reader.beginObject()
        var data: List<HabitJsonModel>? = null
        // Unlike the other flags, this is set whenever the "data" key appears, null or not, and it
        // chooses the constructor at the end.
        var dataExists = false
        var timestamp: Long? = null
        // Set once a null value was reported, so no missing-property error is added as well
        var timestampExists = false
        var meta: PaginationMetaJsonModel? = null
        var metaExists = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value: List<HabitJsonModel>? = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("data_", "data", reader, errors)
                    } else {
                        data = value
                    }
                    // Set even when the value was null; the error added above then makes fromJson
                    // throw before the constructor is chosen.
                    dataExists = true
                }
                1 -> {
                    val value: Long? = longAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("timestamp", "timestamp", reader, errors)
                        timestampExists = true
                    } else {
                        timestamp = value
                    }
                }
                2 -> {
                    val value: PaginationMetaJsonModel? = paginationMetaJsonModelAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("meta", "meta", reader, errors)
                        metaExists = true
                    } else {
                        meta = value
                    }
                }
            }
        }
        reader.endObject()
        // No such check exists for data, because its absence is allowed and handled by the class
        // default.
        if (timestamp == null && timestampExists.not()) errors =
            ClusterCallbackDispatcher.addJsonParseError("timestamp", "timestamp", reader, errors)
        if (meta == null && metaExists.not()) errors = ClusterCallbackDispatcher.addJsonParseError("meta", "meta", reader, errors)
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
        // Example: {"timestamp":5,"meta":{...}} leaves dataExists false, so the second call runs
        // and data becomes emptyList(). {"data":[...],"timestamp":5,"meta":{...}} takes the first
        // call with the parsed list.
        return if (dataExists) HabitListGetResponse(
            data!!,
            timestamp!!,
            meta!!,
        ) else HabitListGetResponse(
            timestamp = timestamp!!,
            meta = meta!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: HabitListGetResponse?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        // data is always written, even when it is empty, so a list read without a "data" key comes
        // back out as "data":[].
        listOfNullableEAdapter.toJson(writer, value.data)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("meta")
        paginationMetaJsonModelAdapter.toJson(writer, value.meta)
        writer.endObject()
    }
}
