/*
 * Converts AchievementDefinitionGetResponse to and from JSON with Moshi. fromJson walks the object
 * once, matches each key by its position in options, and hands the value to a per-type adapter
 * built in the constructor from the given Moshi instance. A null or missing value for any of the
 * four required fields is gathered into one error set. After the object ends, that set is thrown
 * as a single JsonDataException, so all problems surface together. toJson writes the five fields
 * back in a fixed order.
 */
package velrato.android.common.domain.api.achievementdefinition.reponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import velrato.android.common.domain.api.achievementdefinition.jsonmodel.AchievementDefinitionJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

import kotlin.KotlinNullPointerException

public class AchievementDefinitionGetResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AchievementDefinitionGetResponse>() {
  /**
   * selectName returns an index into this list, so branches 0 to 4 in fromJson map to statuscode
   * through result; reordering here needs the same change in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statuscode", "statusmessage", "result_count",
      "timestamp", "result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "statuscode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "statusmessage")

  /**
   * Shared by result_count and timestamp, which are both read and written as Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "result_count")

  private val nullableListOfNullableEAdapter:
      JsonAdapter<List<AchievementDefinitionJsonModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AchievementDefinitionJsonModel::class.java),
      emptySet(), "result")

  /**
   * The buildString argument is only the builder's starting capacity; the text is always
   * "GeneratedJsonAdapter(AchievementDefinitionGetResponse)".
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AchievementDefinitionGetResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): AchievementDefinitionGetResponse {
    var statuscode: Int? = null
    var statusmessage: String? = null
    var result_count: Long? = null
    var timestamp: Long? = null
    var result: List<AchievementDefinitionJsonModel>? = null
    // A Set flag turns true only when the key was present with a null value; that error is already
    // recorded, so the missing-field check after the loop skips it and the field is not reported
    // twice.
    var statuscodeSet: Boolean = false
    var statusmessageSet: Boolean = false
    var resultCountSet: Boolean = false
    var timestampSet: Boolean = false

    // Errors are collected instead of thrown at once, so a payload with a null statuscode and no
    // timestamp yields one exception built from both entries.
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val statuscodeValue = intAdapter.fromJson(reader)
            // A JSON null for a required field is recorded here and parsing moves on to the next
            // key. If the key repeats later with a real value, statuscode is overwritten, but the
            // recorded error still makes the call fail.
            if(statuscodeValue == null) {
                errors = ClusterCallbackDispatcher.addJsonReadError("statuscode", "statuscode", reader, errors)
                statuscodeSet = true
            } else {
                statuscode = statuscodeValue
            }
        }
        1 -> {
            val statusmessageValue = stringAdapter.fromJson(reader)
            if(statusmessageValue == null) {
                errors = ClusterCallbackDispatcher.addJsonReadError("statusmessage", "statusmessage", reader, errors)
                statusmessageSet = true
            } else {
                statusmessage = statusmessageValue
            }
        }
        2 -> {
            val resultCountValue = longAdapter.fromJson(reader)
            if(resultCountValue == null) {
                errors = ClusterCallbackDispatcher.addJsonReadError("result_count", "result_count", reader, errors)
                resultCountSet = true
            } else {
                result_count = resultCountValue
            }
        }
        3 -> {
            val timestampValue = longAdapter.fromJson(reader)
            if(timestampValue == null) {
                errors = ClusterCallbackDispatcher.addJsonReadError("timestamp", "timestamp", reader, errors)
                timestampSet = true
            } else {
                timestamp = timestampValue
            }
        }
        4 -> {
            // result is the only field with no required check; when its key is absent it stays
            // null.
            result = nullableListOfNullableEAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped whatever its shape, nested objects included, so the reader lands
          // on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its value null and its flag false; that case is recorded
    // here as a missing-field error.
    if(!statuscodeSet) {
        if (statuscode == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("statuscode", "statuscode", reader, errors)
        }
    }
    if(!statusmessageSet) {
        if (statusmessage == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("statusmessage", "statusmessage", reader, errors)
        }
    }
    if(!resultCountSet) {
        if (result_count == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("result_count", "result_count", reader, errors)
        }
    }
    if(!timestampSet) {
        if (timestamp == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("timestamp", "timestamp", reader, errors)
        }
    }
    // All collected entries are joined with newlines into one exception message.
    if (errors.isNotEmpty()) {
        throw JsonDataException(errors.joinToString(separator = "\n"))
    }

    // The !! rely on the checks above having stopped the call for any required field left null;
    // result passes through as read.
    return AchievementDefinitionGetResponse(
        statuscode = statuscode!!,
        statusmessage = statusmessage!!,
        result_count = result_count!!,
        timestamp = timestamp!!,
        result = result
    )
  }

  /**
   * A null response is rejected instead of written; callers holding a nullable value need the
   * nullSafe() wrapper named in the message. The result key is written even when its value is
   * null.
   */
  public override fun toJson(writer: JsonWriter, value: AchievementDefinitionGetResponse?): Unit {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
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
