/*
 * Reads and writes ChallengeRankingListGetResponse as a JSON object with five keys. fromJson walks
 * the object once and dispatches each key, by its index in the options table, to the Int, String
 * or Long adapter, or to the list adapter for result; it skips unknown keys. Each of the four
 * scalar fields keeps a value and a failed flag, so a JSON null is reported as an unexpected null
 * and an absent key as a missing property, never both. Errors build up in one set and are thrown
 * together after endObject. Only result may stay null.
 */
package velrato.android.common.domain.api.challenge.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import velrato.android.common.domain.api.challenge.jsonmodel.ChallengeRankingJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

public class ChallengeRankingListGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengeRankingListGetResponse>() {
  /**
   * selectName returns the position in this list: 0 statuscode, 1 statusmessage, 2 result_count, 3
   * timestamp, 4 result, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statuscode", "statusmessage",
      "result_count", "timestamp", "result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "statuscode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "statusmessage")

  /**
   * Both result_count and timestamp are read and written through this one adapter, since both are
   * Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "result_count")

  /**
   * Built from Types.newParameterizedType, so each element is converted by whatever adapter Moshi
   * supplies for ChallengeRankingJsonModel.
   */
  private val nullableListOfNullableEAdapter:
      JsonAdapter<List<ChallengeRankingJsonModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ChallengeRankingJsonModel::class.java), emptySet(), "result")

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ChallengeRankingListGetResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): ChallengeRankingListGetResponse? {
    var errors: Set<String> = emptySet()
    reader.beginObject()

    var statuscode: Int? = null
    var statuscode_failed: Boolean = false

    var statusmessage: String? = null
    var statusmessage_failed: Boolean = false

    var result_count: Long? = null
    var result_count_failed: Boolean = false

    var timestamp: Long? = null
    var timestamp_failed: Boolean = false

    // result has no failed flag: a null or absent result is accepted and passed through as null.
    var result: List<ChallengeRankingJsonModel>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val statuscode_result: Int? = intAdapter.fromJson(reader)
          // For example, {"statuscode": null} sets statuscode_failed, so the check after endObject
          // does not add a missing-property message for it.
          if (statuscode_result == null) {
            errors = ClusterCallbackDispatcher.addUnexpectedNullError("statuscode", "statuscode", reader, errors)
            statuscode_failed = true
          } else {
            statuscode = statuscode_result
          }
        }
        1 -> {
          val statusmessage_result: String? = stringAdapter.fromJson(reader)
          if (statusmessage_result == null) {
            errors = ClusterCallbackDispatcher.addUnexpectedNullError("statusmessage", "statusmessage", reader, errors)
            statusmessage_failed = true
          } else {
            statusmessage = statusmessage_result
          }
        }
        2 -> {
          val result_count_result: Long? = longAdapter.fromJson(reader)
          if (result_count_result == null) {
            errors = ClusterCallbackDispatcher.addUnexpectedNullError("result_count", "result_count", reader, errors)
            result_count_failed = true
          } else {
            result_count = result_count_result
          }
        }
        3 -> {
          val timestamp_result: Long? = longAdapter.fromJson(reader)
          if (timestamp_result == null) {
            errors = ClusterCallbackDispatcher.addUnexpectedNullError("timestamp", "timestamp", reader, errors)
            timestamp_failed = true
          } else {
            timestamp = timestamp_result
          }
        }
        // Whatever the list adapter returns is stored without a check, null included.
        4 -> result = nullableListOfNullableEAdapter.fromJson(reader)
      }
    }
    reader.endObject()

    // These checks run after endObject, so a key counts as missing only after the whole object has
    // been read. If a key appears twice, a later valid value does not remove an error recorded for
    // an earlier null.
    if ((statuscode == null) and statuscode_failed.not()) {
      errors = ClusterCallbackDispatcher.addMissingPropertyError("statuscode", "statuscode", reader, errors)
    }
    if ((statusmessage == null) and statusmessage_failed.not()) {
      errors = ClusterCallbackDispatcher.addMissingPropertyError("statusmessage", "statusmessage", reader, errors)
    }
    if ((result_count == null) and result_count_failed.not()) {
      errors = ClusterCallbackDispatcher.addMissingPropertyError("result_count", "result_count", reader, errors)
    }
    if ((timestamp == null) and timestamp_failed.not()) {
      errors = ClusterCallbackDispatcher.addMissingPropertyError("timestamp", "timestamp", reader, errors)
    }

    // Because every error is collected first, a body lacking both statusmessage and timestamp
    // reports both in one newline-joined message.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // With errors empty, each scalar is either set or already reported, so the elvis throws cannot
    // be reached.
    return ChallengeRankingListGetResponse(
        statuscode = statuscode ?: throw NullPointerException("statuscode"),
        statusmessage = statusmessage ?: throw NullPointerException("statusmessage"),
        result_count = result_count ?: throw NullPointerException("result_count"),
        timestamp = timestamp ?: throw NullPointerException("timestamp"),
        result = result
    )
  }

  public override fun toJson(writer: JsonWriter, value: ChallengeRankingListGetResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, including result.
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
    nullableListOfNullableEAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
