/*
 * Converts FlexibleScheduleJoinEventPutResponse to and from a JSON object with the keys status,
 * status_code, bookings and total_bookings, using adapters fetched once from Moshi. One int
 * adapter serves both status_code and total_bookings. Reading matches keys against a prebuilt
 * option list, skips anything else and tracks whether each field arrived as null. After the object
 * closes, every null or absent field adds one message, and any message aborts the read with a
 * single JsonDataException. Writing emits the four keys in declaration order and rejects a null
 * value.
 */
package velrato.android.common.domain.api.scheduleflexible.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleEventJoinEventJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

import kotlin.KotlinNullPointerException

class FlexibleScheduleJoinEventPutResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FlexibleScheduleJoinEventPutResponse>() {
    /**
     * Indices 0 to 3 follow this order and must stay aligned with the when branches in fromJson;
     * reordering only this list would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "status_code", "bookings", "total_bookings")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "status")

    /**
     * Shared by status_code and total_bookings, which are both non-null Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "status_code")

    /**
     * Built as a parameterized List type so that Moshi can resolve the element adapter for
     * FlexibleScheduleEventJoinEventJsonModel.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<FlexibleScheduleEventJoinEventJsonModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, FlexibleScheduleEventJoinEventJsonModel::class.java), emptySet(), "bookings")

    override fun fromJson(reader: JsonReader): FlexibleScheduleJoinEventPutResponse? {
        var set: Set<String> = emptySet()
        reader.beginObject()
        var status: String? = null
        var status_code: Int? = null
        var bookings: List<FlexibleScheduleEventJoinEventJsonModel>? = null
        var total_bookings: Int? = null
        // A true flag means the key was present but decoded to null, which already produced a read
        // message and suppresses the missing-key message below.
        var statusIsDirty = false
        var status_codeIsDirty = false
        var bookingsIsDirty = false
        var total_bookingsIsDirty = false
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, but a dirty flag stays true once set,
            // so a null followed by a valid value still fails.
            val index = reader.selectName(options)
            if (index != -1) {
                when (index) {
                    0 -> {
                        status = stringAdapter.fromJson(reader)
                        if (status == null) {
                            set = ClusterCallbackDispatcher.addJsonReadError("status", "status", reader, set)
                            statusIsDirty = true
                        }
                    }
                    1 -> {
                        status_code = intAdapter.fromJson(reader)
                        if (status_code == null) {
                            set = ClusterCallbackDispatcher.addJsonReadError("status_code", "status_code", reader, set)
                            status_codeIsDirty = true
                        }
                    }
                    2 -> {
                        bookings = listOfNullableEAdapter.fromJson(reader)
                        if (bookings == null) {
                            set = ClusterCallbackDispatcher.addJsonReadError("bookings", "bookings", reader, set)
                            bookingsIsDirty = true
                        }
                    }
                    3 -> {
                        total_bookings = intAdapter.fromJson(reader)
                        if (total_bookings == null) {
                            set = ClusterCallbackDispatcher.addJsonReadError("total_bookings", "total_bookings", reader, set)
                            total_bookingsIsDirty = true
                        }
                    }
                }
            } else {
                // Skipping the name and the value together keeps hasNext and selectName in step
                // with the next key.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Example: {"status":"ok","status_code":200,"bookings":[]} passes the first three checks
        // and adds one missing message for total_bookings, so the read throws instead of
        // returning.
        if (!statusIsDirty && status == null) {
            set = ClusterCallbackDispatcher.addJsonParseError("status", "status", reader, set)
        }
        if (!status_codeIsDirty && status_code == null) {
            set = ClusterCallbackDispatcher.addJsonParseError("status_code", "status_code", reader, set)
        }
        if (!bookingsIsDirty && bookings == null) {
            set = ClusterCallbackDispatcher.addJsonParseError("bookings", "bookings", reader, set)
        }
        if (!total_bookingsIsDirty && total_bookings == null) {
            set = ClusterCallbackDispatcher.addJsonParseError("total_bookings", "total_bookings", reader, set)
        }
        if (set.isNotEmpty()) {
            throw JsonDataException(set.joinToString("\n"))
        }
        // Reached only with an empty set; the !! assertions assume each null field above led to an
        // error call that grew set.
        return FlexibleScheduleJoinEventPutResponse(status = status!!, status_code = status_code!!, bookings = bookings!!, total_bookings = total_bookings!!)
    }

    override fun toJson(writer: JsonWriter, value: FlexibleScheduleJoinEventPutResponse?) {
        // Rejects null instead of writing a JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("status_code")
        intAdapter.toJson(writer, value.status_code)
        writer.name("bookings")
        listOfNullableEAdapter.toJson(writer, value.bookings)
        writer.name("total_bookings")
        intAdapter.toJson(writer, value.total_bookings)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FlexibleScheduleJoinEventPutResponse)"
}
