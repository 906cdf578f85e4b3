/*
 * Converts PollPutRequestBody to and from a JSON object whose only key, votes, holds a list of
 * strings. Reading keeps the last non-null votes value and tells an explicit null apart from an
 * absent key. It throws every collected error as one JsonDataException. No defaults apply, so
 * votes must be present and non-null. Writing emits the single key.
 */
package velrato.android.common.domain.api.media.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class PollPutRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PollPutRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("votes")

  private val listOfNullableEAdapter: JsonAdapter<List<String>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "votes")

  override fun toString(): String = "GeneratedJsonAdapter(PollPutRequestBody)"

  override fun fromJson(reader: JsonReader): PollPutRequestBody {
    var votes: List<String>? = null
    // Lets an explicit null report only the unexpected-null error, not also a missing-property
    // error.
    var votesSetToNull = false
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = ClusterCallbackDispatcher.addUnexpectedNull("votes", "votes", reader, errors)
            votesSetToNull = true
          } else {
            votes = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Votes is still null with no explicit null read only when the key never appeared.
    if (votes == null && !votesSetToNull) {
      errors = ClusterCallbackDispatcher.addMissingProperty("votes", "votes", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString(separator = "\n"))
    }
    // Errors is empty here only if votes was set, so the assertion holds.
    return PollPutRequestBody(
        votes = votes!!
    )
  }

  override fun toJson(writer: JsonWriter, value: PollPutRequestBody?) {
    // Null values throw; the message points to nullSafe.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("votes")
    listOfNullableEAdapter.toJson(writer, value.votes)
    writer.endObject()
  }
}
