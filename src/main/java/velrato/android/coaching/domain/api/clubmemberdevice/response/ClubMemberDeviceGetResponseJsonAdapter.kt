/*
 * Converts ClubMemberDeviceGetResponse to and from JSON with Moshi. fromJson walks the object's
 * keys once and hands status and result to their own delegate adapters. It gathers problems in an
 * error set that is checked only after the object closes, so every fault surfaces in one
 * JsonDataException. toJson writes both keys back in a fixed order.
 */
package velrato.android.coaching.domain.api.clubmemberdevice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import velrato.android.coaching.domain.api.clubmemberdevice.jsonmodel.ClubMemberDeviceJsonModel
import velrato.android.networking.api.response.PaginationStatusJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

import kotlin.KotlinNullPointerException

class ClubMemberDeviceGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClubMemberDeviceGetResponse>() {
    /**
     * The order of these names sets the branch numbers in fromJson: 0 is status and 1 is result.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "result")
    private val statusAdapter = moshi.adapter<PaginationStatusJsonModel>(PaginationStatusJsonModel::class.java, emptySet(), "status")
    private val resultAdapter = moshi.adapter<List<ClubMemberDeviceJsonModel>>(
        Types.newParameterizedType(List::class.java, ClubMemberDeviceJsonModel::class.java), emptySet<Annotation>(), "result")

    override fun fromJson(reader: JsonReader): ClubMemberDeviceGetResponse? {
        var errors: Set<String> = emptySet()
        var status: PaginationStatusJsonModel? = null
        var result: List<ClubMemberDeviceJsonModel>? = null
        var hasReadError = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val parsed = statusAdapter.fromJson(reader)
                    // A status that decodes to null is logged as a read error. The flag stops the
                    // missing-key check below from adding a second error for the same field.
                    if (parsed == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("status",
                            "status", reader, errors)
                        hasReadError = true
                    } else {
                        status = parsed
                    }
                }
                // Result is optional: it stays null when the key is absent, and no error is
                // recorded for it.
                1 -> result = resultAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped, both name and value, so extra fields from the
                    // server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"result":[]} gets here with status null and no read error, so a parse
        // error is added and the throw below fires.
        if (status == null && !hasReadError) {
            errors = ClusterCallbackDispatcher.addJsonParseError("status",
                "status", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // This line runs only when no error was recorded, and the checks above record one whenever
        // status is missing or null.
        var newStatus = status!!

        return ClubMemberDeviceGetResponse(newStatus, result)
    }

    override fun toJson(writer: JsonWriter, value: ClubMemberDeviceGetResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ClubMemberDeviceGetResponse)"
    }
}
