/*
 * Converts JSON objects with "status" and "result" keys into ClubMemberVisitsGetResponse and back,
 * handing each field to an adapter taken from the supplied Moshi. While reading, problems with
 * "status" are gathered into a set of messages. Once the whole object has been consumed, they are
 * thrown together as one JsonDataException. "result" may be absent or null and then stays null.
 */
package velrato.android.common.domain.api.visits.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import velrato.android.common.domain.api.visits.jsonmodel.ClubMemberVisitsJsonModel
import velrato.android.networking.api.response.PaginationStatusJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

import kotlin.KotlinNullPointerException

public class ClubMemberVisitsGetResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClubMemberVisitsGetResponse>() {
  /**
   * The order fixes the indexes selectName returns: 0 for "status" and 1 for "result".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "result")

  private val paginationStatusJsonModelAdapter: JsonAdapter<PaginationStatusJsonModel> =
      moshi.adapter(PaginationStatusJsonModel::class.java, emptySet(), "status")

  private val nullableListOfNullableEAdapter: JsonAdapter<List<ClubMemberVisitsJsonModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ClubMemberVisitsJsonModel::class.java), emptySet(), "result")

  public override fun toString(): String = "GeneratedJsonAdapter(ClubMemberVisitsGetResponse)"

  public override fun fromJson(reader: JsonReader): ClubMemberVisitsGetResponse {
    var status: PaginationStatusJsonModel? = null
    var result: List<ClubMemberVisitsJsonModel>? = null
    // Set when "status" was present but null, so it is not reported as missing as well
    var statusWasNull = false
    var error_message: Set<String> = emptySet()

    reader.beginObject()
    while (reader.hasNext()) {
      // Keys not in options give -1. Their name and value are skipped, so extra fields in the
      // payload do not fail parsing.
      when (reader.selectName(options)) {
        0 -> {
          val _result = paginationStatusJsonModelAdapter.fromJson(reader)
          if (_result == null) {
            error_message = ClusterCallbackDispatcher.unexpectedNull("status", "status", reader, error_message)
            statusWasNull = true
          } else {
            status = _result
          }
        }
        1 -> {
          result = nullableListOfNullableEAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "status" is reported only when an explicit null has not already been reported, so
    // both {} and {"status":null} yield exactly one message.
    if (status == null && !statusWasNull) {
      error_message = ClusterCallbackDispatcher.missingProperty("status", "status", reader, error_message)
    }
    // Every collected message is thrown at once, joined by newlines, after the object has been
    // fully read.
    if (error_message.size > 0) {
      throw JsonDataException(error_message.joinToString("\n"))
    }
    // The !! cannot fail here, because a null status always adds a message and throws above.
    return ClubMemberVisitsGetResponse(status!!, result) as ClubMemberVisitsGetResponse
  }

  public override fun toJson(writer: JsonWriter, value: ClubMemberVisitsGetResponse?): Unit {
    // Null values are refused unless the adapter is wrapped with nullSafe().
    if (value == null) throw KotlinNullPointerException(
        "value was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("status")
    paginationStatusJsonModelAdapter.toJson(writer, value.status)
    writer.name("result")
    // "result" is written even when it is null.
    nullableListOfNullableEAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
