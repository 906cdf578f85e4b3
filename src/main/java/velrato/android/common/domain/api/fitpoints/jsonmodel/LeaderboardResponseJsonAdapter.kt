/*
 * Decodes and encodes LeaderboardResponse, an object with a message string and a data array of
 * leaderboard entries. The list adapter is looked up from moshi for
 * List<LeaderboardEntryJsonModel>, so each element is decoded by whatever adapter moshi holds for
 * LeaderboardEntryJsonModel. As in the entry adapter, nulls and absent keys are gathered into one
 * error set and thrown together as a JsonDataException after the object is closed, and unknown
 * keys are skipped.
 */
package velrato.android.common.domain.api.fitpoints.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class LeaderboardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LeaderboardResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "message")

  /**
   * Built with Types.newParameterizedType so the element type survives erasure; an empty array
   * yields an empty list, which is accepted as data.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<LeaderboardEntryJsonModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, LeaderboardEntryJsonModel::class.java), emptySet(), "data")

  override fun fromJson(reader: JsonReader): LeaderboardResponse? {
    var errors = emptySet<String>()
    reader.beginObject()
    var message: String? = null
    var data_: List<LeaderboardEntryJsonModel>? = null
    var message_error = false
    var data_error = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value_ = stringAdapter.fromJson(reader)
          when {
            value_ == null -> {
              errors = ClusterCallbackDispatcher.unexpectedNull("message", "message", reader, errors)
              message_error = true
            }
            else -> message = value_
          }
        }
        1 -> {
          val value_ = listOfNullableEAdapter.fromJson(reader)
          when {
            value_ == null -> {
              // The property name passed here is "data_" while the JSON key is "data".
              errors = ClusterCallbackDispatcher.unexpectedNull("data_", "data", reader, errors)
              data_error = true
            }
            else -> data_ = value_
          }
        }
      }
    }
    reader.endObject()
    if (!message_error && message == null) {
      errors = ClusterCallbackDispatcher.missingProperty("message", "message", reader, errors)
    }
    // A data key that held null was already reported, so only a missing key is reported here;
    // {"message":"ok"} fails on data alone.
    if (data_ == null && !data_error) {
      errors = ClusterCallbackDispatcher.missingProperty("data_", "data", reader, errors)
    }
    return if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    } else
      LeaderboardResponse(
          message = message!!,
          data = data_!!
      )
  }

  override fun toJson(writer: JsonWriter, value_: LeaderboardResponse?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes message before data regardless of the order they were read in.
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)

    writer.name("data")
    listOfNullableEAdapter.toJson(writer, value_.data)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LeaderboardResponse)"
}
