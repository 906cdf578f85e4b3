/*
 * Converts ChallengeJoinRequestBody to and from a JSON object with one integer key, join. fromJson
 * matches each key against a prebuilt options table and skips any key it does not know. It
 * collects null and missing-key messages in a set and throws them together as one
 * JsonDataException. toJson writes the join key and rejects a null body.
 */
package velrato.android.common.domain.api.challenge.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

public class ChallengeJoinRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengeJoinRequestBody>() {
  /**
   * selectName returns 0 for the join key and -1 for any other key, which picks the branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("join")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "join")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ChallengeJoinRequestBody").append(')')
  }

  public override fun fromJson(reader: JsonReader): ChallengeJoinRequestBody? {
    var errors: Set<String> = emptySet()
    reader.beginObject()

    var join: Int? = null
    var join_failed: Boolean = false

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val join_result: Int? = intAdapter.fromJson(reader)
          if (join_result == null) {
            // The returned set replaces errors, and the failed flag stops the missing-property
            // check from reporting join a second time.
            errors = ClusterCallbackDispatcher.addUnexpectedNullError("join", "join", reader, errors)
            join_failed = true
          } else {
            join = join_result
          }
        }
      }
    }
    reader.endObject()

    // For example, {} adds a missing-property message, while {"join": null} adds only the
    // unexpected-null message.
    if ((join == null) and join_failed.not()) {
      errors = ClusterCallbackDispatcher.addMissingPropertyError("join", "join", reader, errors)
    }

    // Once errors is empty, join is known to be non-null, so the elvis throw below cannot fire.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return ChallengeJoinRequestBody(
        join = join ?: throw NullPointerException("join")
    )
  }

  public override fun toJson(writer: JsonWriter, value: ChallengeJoinRequestBody?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("join")
    intAdapter.toJson(writer, value.join)
    writer.endObject()
  }
}
