/*
 * Reads and writes the group message list response as JSON with Moshi. fromJson walks the object's
 * keys once, matches each key against a fixed option list and passes its value to a per-type
 * adapter built in the constructor. After the loop it checks which required fields never arrived.
 * Problems are gathered in one set, which is joined and thrown as a single JsonDataException only
 * after the whole object has been read. toJson writes the same five keys in a fixed order using
 * the same adapters.
 */
package velrato.android.common.domain.api.group.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import velrato.android.common.domain.api.message.jsonmodel.MessageJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

import kotlin.KotlinNullPointerException

public class GroupMessageListGetResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GroupMessageListGetResponse>() {
  /**
   * selectName below returns an index into this list: 0 statuscode, 1 statusmessage, 2
   * result_count, 3 timestamp, 4 result. Reordering the list changes which branch handles each
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statuscode", "statusmessage",
      "result_count", "timestamp", "result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(),
      "statuscode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "statusmessage")

  /**
   * Serves both result_count and timestamp, since both are Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(),
      "result_count")

  /**
   * The element type is built with Types so that Moshi can pick an adapter for a List of
   * MessageJsonModel, whose element type is erased at runtime.
   */
  private val resultAdapter: JsonAdapter<List<MessageJsonModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MessageJsonModel::class.java), emptySet(), "result")

  override fun fromJson(reader: JsonReader): GroupMessageListGetResponse? {
    // Error messages collect here. Each helper call returns the updated set, which replaces this
    // one.
    var jsonParseErrors: Set<String> = emptySet()
    reader.beginObject()
    var statuscode: Int? = null
    var statusmessage: String? = null
    var result_count: Long? = null
    var timestamp: Long? = null
    var result: List<MessageJsonModel>? = null
    // A flag turns true only when its field's value was read as null. This keeps the missing-field
    // check after the loop from adding a second error for the same key.
    var statuscodeFound = false
    var statusMessageFound = false
    var resultCountFound = false
    var timestampFound = false
    while (reader.hasNext()) {
      // A key not in options gives -1. For example, an extra "page" key is skipped together with
      // its value and does not fail parsing.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          statuscode = intAdapter.fromJson(reader)
          if (statuscode == null) {
            jsonParseErrors =
                ClusterCallbackDispatcher.addJsonReadError("statuscode", "statuscode", reader,
                    jsonParseErrors)
            statuscodeFound = true
          }
        }
        1 -> {
          statusmessage = stringAdapter.fromJson(reader)
          if (statusmessage == null) {
            jsonParseErrors =
                ClusterCallbackDispatcher.addJsonReadError("statusmessage", "statusmessage", reader,
                    jsonParseErrors)
            statusMessageFound = true
          }
        }
        2 -> {
          result_count = longAdapter.fromJson(reader)
          if (result_count == null) {
            jsonParseErrors =
                ClusterCallbackDispatcher.addJsonReadError("result_count", "result_count", reader,
                    jsonParseErrors)
            resultCountFound = true
          }
        }
        3 -> {
          timestamp = longAdapter.fromJson(reader)
          if (timestamp == null) {
            jsonParseErrors =
                ClusterCallbackDispatcher.addJsonReadError("timestamp", "timestamp", reader,
                    jsonParseErrors)
            timestampFound = true
          }
        }
        // result has no error check, so a missing or null result reaches the response as null.
        4 -> result = resultAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A field that is still null here with its flag false never appeared in the object, so a
    // missing-field error is added for it.
    if (!statuscodeFound) {
      if (statuscode == null) {
        jsonParseErrors = ClusterCallbackDispatcher.addJsonParseError("statuscode", "statuscode", reader,
            jsonParseErrors)
      }
    }
    if (!statusMessageFound) {
      if (statusmessage == null) {
        jsonParseErrors = ClusterCallbackDispatcher.addJsonParseError("statusmessage", "statusmessage", reader,
            jsonParseErrors)
      }
    }
    if (!resultCountFound) {
      if (result_count == null) {
        jsonParseErrors = ClusterCallbackDispatcher.addJsonParseError("result_count", "result_count", reader,
            jsonParseErrors)
      }
    }
    if (!timestampFound) {
      if (timestamp == null) {
        jsonParseErrors = ClusterCallbackDispatcher.addJsonParseError("timestamp", "timestamp", reader,
            jsonParseErrors)
      }
    }
    // Any error aborts parsing, with all messages joined by newlines. The !! below relies on every
    // null required field having added an error by this point.
    if (jsonParseErrors.size != 0) throw JsonDataException(jsonParseErrors.joinToString("\n"))
    return GroupMessageListGetResponse(
        statuscode = statuscode!!,
        statusmessage = statusmessage!!,
        result_count = result_count!!,
        timestamp = timestamp!!,
        result = result
    )
  }

  override fun toJson(writer: JsonWriter, value: GroupMessageListGetResponse?) {
    // A null top-level value is rejected. Callers write null by wrapping this adapter with
    // nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written under the same names fromJson reads, in the order statuscode,
    // statusmessage, result_count, timestamp, result.
    writer.beginObject()
    writer.name("statuscode")
    intAdapter.toJson(writer, value.statuscode)
    writer.name("statusmessage")
    stringAdapter.toJson(writer, value.statusmessage)
    writer.name("result_count")
    longAdapter.toJson(writer, value.result_count)
    writer.name("timestamp")
    longAdapter.toJson(writer, value.timestamp)
    writer.name("result")
    resultAdapter.toJson(writer, value.result)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GroupMessageListGetResponse)"
}
