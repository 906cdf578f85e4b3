/*
 * Reads and writes ClubV1ApiResponse as JSON for Moshi, mapping the keys result, statuscode,
 * statusmessage, timestamp and result_count onto its properties. fromJson matches each key by
 * index against options and decodes it with one of the adapters built in the constructor. It keeps
 * each value in a nullable local until the whole object is read. Explicit nulls are gathered into
 * an error set and thrown together; otherwise a fresh response is built and only the keys present
 * overwrite its defaults. toJson writes every key back in a fixed order.
 */
package velrato.android.common.domain.api.club.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

internal class ClubV1ApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClubV1ApiResponse>() {
  /**
   * The position of each name here is the index selectName returns, so the numbered branches in
   * fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "statuscode",
      "statusmessage", "timestamp", "result_count")

  private val mutableListOfNullableEAdapter: JsonAdapter<MutableList<ClubV1JsonModel>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, ClubV1JsonModel::class.java),
      emptySet(), "result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "statusCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "statusMessage")

  /**
   * One Long adapter serves both timestamp and result_count.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "timestamp")

  override fun fromJson(reader: JsonReader): ClubV1ApiResponse? {
    // Collects an error message for every non-null property that was read as null
    var errors: Set<String> = emptySet()
    // Null here means the key was absent or not yet seen; a JSON null never lands here because it
    // is routed to errors instead.
    var result: MutableList<ClubV1JsonModel>? = null
    var statusCode: Int? = null
    var statusMessage: String? = null
    var timestamp: Long? = null
    var resultCount: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields -1 for any key not in options; that key and its value are skipped, so
      // {"foo":1} leaves nothing set.
      when (reader.selectName(options)) {
        0 -> {
          val _v = mutableListOfNullableEAdapter.fromJson(reader)
          when {
            _v != null -> result = _v
            else -> errors = ClusterCallbackDispatcher.addUnexpectedNullError("result", "result", reader, errors)
          }
        }
        1 -> {
          val _v = intAdapter.fromJson(reader)
          when {
            _v != null -> statusCode = _v
            else -> errors = ClusterCallbackDispatcher.addUnexpectedNullError("statusCode", "statuscode", reader, errors)
          }
        }
        2 -> {
          val _v = stringAdapter.fromJson(reader)
          when {
            _v != null -> statusMessage = _v
            else -> errors = ClusterCallbackDispatcher.addUnexpectedNullError("statusMessage", "statusmessage", reader, errors)
          }
        }
        3 -> {
          val _v = longAdapter.fromJson(reader)
          when {
            _v != null -> timestamp = _v
            else -> errors = ClusterCallbackDispatcher.addUnexpectedNullError("timestamp", "timestamp", reader, errors)
          }
        }
        4 -> {
          val _v = longAdapter.fromJson(reader)
          when {
            _v != null -> resultCount = _v
            else -> errors = ClusterCallbackDispatcher.addUnexpectedNullError("resultCount", "result_count", reader, errors)
          }
        }
        -1 -> { reader.skipName(); reader.skipValue() }
      }
    }

    reader.endObject()
    // Throwing only after endObject lets one exception list every field that was null, e.g.
    // statuscode and timestamp both null give two lines.
    when {
      errors.isNotEmpty() -> throw JsonDataException(errors.joinToString("\n"))
    }

    val _result = ClubV1ApiResponse()
    // A missing key keeps the default already in the new object; result stays an empty list when
    // the payload has no result.
    result?.let { _result.result = it }
    statusCode?.let { _result.statusCode = it }
    statusMessage?.let { _result.statusMessage = it }
    timestamp?.let { _result.timestamp = it }
    resultCount?.let { _result.resultCount = it }
    return _result
  }

  override fun toJson(writer: JsonWriter, value: ClubV1ApiResponse?) {
    // A null response is rejected; callers must wrap this adapter with nullSafe to write one.
    val _value = value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("result")
    mutableListOfNullableEAdapter.toJson(writer, _value.result)

    writer.name("statuscode")
    intAdapter.toJson(writer, _value.statusCode)

    writer.name("statusmessage")
    stringAdapter.toJson(writer, _value.statusMessage)

    writer.name("timestamp")
    longAdapter.toJson(writer, _value.timestamp)

    writer.name("result_count")
    longAdapter.toJson(writer, _value.resultCount)

    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ClubV1ApiResponse").append(')')
    }
}
