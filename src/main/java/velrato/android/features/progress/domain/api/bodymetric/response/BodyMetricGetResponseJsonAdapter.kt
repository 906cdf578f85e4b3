/*
 * Converts between JSON objects and BodyMetricGetResponse with Moshi, reading each field by name
 * into a nullable local and building the response only after the whole object has been read.
 * Delegate adapters, fetched once from the Moshi instance at construction, decode and encode each
 * field by type. Problems with the four required fields are gathered into one set of messages and
 * thrown together as a single JsonDataException. The result list is optional and never adds a
 * message.
 */
package velrato.android.features.progress.domain.api.bodymetric.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import velrato.android.features.progress.domain.api.bodymetric.jsonmodel.BodyMetricJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * JsonAdapter for [BodyMetricGetResponse].
 */
public class BodyMetricGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BodyMetricGetResponse>() {
  public override fun toString(): String = "GeneratedJsonAdapter(" + "BodyMetricGetResponse" + ")"
  /**
   * Each name's position here is the number that the when in fromJson branches on, from 0 for
   * statuscode to 4 for result, so reordering or inserting names must be matched there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statuscode", "statusmessage",
      "result_count", "timestamp", "result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "statuscode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusmessage")

  /**
   * Shared by result_count and timestamp, which are both read and written as Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "result_count")

  private val listOfBodyMetricJsonModelAdapter: JsonAdapter<List<BodyMetricJsonModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,  BodyMetricJsonModel::class.java),
      emptySet(), "result")

  public override fun fromJson(reader: JsonReader): BodyMetricGetResponse {
    var statuscode: Int? = null
    var statusmessage: String? = null
    var result_count: Long? = null
    var timestamp: Long? = null
    var result: List<BodyMetricJsonModel>? = null
    // Collects error messages across all fields; each helper call is given the current set and its
    // return value replaces it, and a non-empty set at the end aborts construction.
    var exception: Set<String> = kotlin.collections.emptySet()

    // Mark required fields whose JSON value was an explicit null and so already got a read error,
    // so the missing-field checks after the loop skip them.
    var _statuscode_done: Boolean = false
    var _statusmessage_done: Boolean = false
    var _result_count_done: Boolean = false
    var _timestamp_done: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // If a key repeats, the later value overwrites the earlier one, but an earlier null keeps
        // its error and flag, so {"statuscode":null,"statuscode":200} still throws.
        0 -> {
          val _fieldValue = intAdapter.fromJson(reader)
          if (_fieldValue == null) {
           exception = ClusterCallbackDispatcher.addJsonReadError("statuscode", "statuscode",
                reader, exception)
           _statuscode_done = true
          } else {
            statuscode = _fieldValue
          }
        }
        1 -> {
          val _fieldValue = stringAdapter.fromJson(reader)
          if (_fieldValue == null) {
           exception = ClusterCallbackDispatcher.addJsonReadError("statusmessage", "statusmessage",
                reader, exception)
           _statusmessage_done = true
          } else {
            statusmessage = _fieldValue
          }
        }
        2 -> {
          val _fieldValue = longAdapter.fromJson(reader)
          if (_fieldValue == null) {
           exception = ClusterCallbackDispatcher.addJsonReadError("result_count", "result_count",
                reader, exception)
           _result_count_done = true
          } else {
            result_count = _fieldValue
          }
        }
        3 -> {
          val _fieldValue = longAdapter.fromJson(reader)
          if (_fieldValue == null) {
           exception = ClusterCallbackDispatcher.addJsonReadError("timestamp", "timestamp", reader,
              exception)
           _timestamp_done = true
          } else {
            timestamp = _fieldValue
          }
        }
        // A null or absent result is accepted silently, matching the nullable constructor
        // parameter.
        4 -> result = listOfBodyMetricJsonModelAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A required field that never appeared gets a parse error here; a body lacking only timestamp
    // yields one message, for timestamp.
    if (!_statuscode_done && statuscode == null) {
     exception = ClusterCallbackDispatcher.addJsonParseError("statuscode", "statuscode", reader,
        exception)
    }
    if (!_statusmessage_done && statusmessage == null) {
     exception = ClusterCallbackDispatcher.addJsonParseError("statusmessage", "statusmessage",
          reader, exception)
    }
    if (!_result_count_done && result_count == null) {
     exception = ClusterCallbackDispatcher.addJsonParseError("result_count", "result_count",
          reader, exception)
    }
    if (!_timestamp_done && timestamp == null) {
     exception = ClusterCallbackDispatcher.addJsonParseError("timestamp", "timestamp", reader,
        exception)
    }
    if (exception.isNotEmpty()) {
        throw JsonDataException(exception.joinToString("\n"))
    }
    // The !! assertions rely on each null required field having led to the throw above.
    return BodyMetricGetResponse(
        statuscode = statuscode!!,
        statusmessage = statusmessage!!,
        result_count = result_count!!,
        timestamp = timestamp!!,
        result = result
    )
  }

  /**
   * Writes the five keys in a fixed order; a null response is rejected with an exception pointing
   * to nullSafe() instead of being written.
   */
  public override fun toJson(writer: JsonWriter, value_: BodyMetricGetResponse?): Unit {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statuscode")
    intAdapter.toJson(writer, value_.statuscode)
    writer.name("statusmessage")
    stringAdapter.toJson(writer, value_.statusmessage)
    writer.name("result_count")
    longAdapter.toJson(writer, value_.result_count)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("result")
    listOfBodyMetricJsonModelAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
