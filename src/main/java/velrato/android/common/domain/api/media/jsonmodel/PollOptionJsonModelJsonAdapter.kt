/*
 * Converts PollOptionJsonModel to and from a JSON object keyed guid, text, votes and percentage.
 * Reading matches each key against a fixed options table, stores its value in a local and clears
 * that key's bit in a mask. Null values are gathered into one error set that is thrown after the
 * object closes. The mask then chooses between the plain constructor and the synthetic defaults
 * constructor. Writing emits all four keys in a fixed order.
 */
package velrato.android.common.domain.api.media.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.jvm.internal.DefaultConstructorMarker

class PollOptionJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<PollOptionJsonModel>() {
  /**
   * selectName returns an index into this list, so its order must match branches 0 to 3 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("guid", "text", "votes", "percentage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "guid")

  /**
   * Built for the primitive int type and shared by votes and percentage.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(),
      "votes")

  override fun toString(): String = "GeneratedJsonAdapter(PollOptionJsonModel)"

  override fun fromJson(reader: JsonReader): PollOptionJsonModel {
    var guid: String? = null
    var text: String? = null
    var votes: Int? = null
    var percentage: Int? = null
    // Starts with all bits set; guid, text, votes and percentage clear bits 1, 2, 4 and 8.
    var mask0 = -1
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          guid = stringAdapter.fromJson(reader)
          if (guid == null) {
            errors = ClusterCallbackDispatcher.addUnexpectedNull("guid", "guid", reader, errors)
          }
          // The bit is cleared even for a null value; the error set then blocks construction.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          text = stringAdapter.fromJson(reader)
          if (text == null) {
            errors = ClusterCallbackDispatcher.addUnexpectedNull("text", "text", reader, errors)
          }
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          votes = intAdapter.fromJson(reader)
          if (votes == null) {
            errors = ClusterCallbackDispatcher.addUnexpectedNull("votes", "votes", reader, errors)
          }
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          percentage = intAdapter.fromJson(reader)
          if (percentage == null) {
            errors = ClusterCallbackDispatcher.addUnexpectedNull("percentage", "percentage", reader, errors)
          }
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString(separator = "\n"))
    }
    // -1 with bits 1, 2, 4 and 8 cleared is -16, meaning every key was present, so the !!
    // assertions hold. Otherwise the set bits tell the defaults constructor which parameters take
    // declared defaults. Primitive votes and percentage get 0 because null cannot be passed. With
    // only percentage absent the mask is -8.
    return if (mask0 == -16) {
      PollOptionJsonModel(
          guid = guid!!,
          text = text!!,
          votes = votes!!,
          percentage = percentage!!
      )
    } else {
      // Absent properties take their declared defaults through the synthetic defaults constructor.
      PollOptionJsonModel::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java
      ).newInstance(guid, text, votes ?: 0, percentage ?: 0, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: PollOptionJsonModel?) {
    // A null value throws instead of writing JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("guid")
    stringAdapter.toJson(writer, value.guid)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("votes")
    intAdapter.toJson(writer, value.votes)
    writer.name("percentage")
    intAdapter.toJson(writer, value.percentage)
    writer.endObject()
  }
}
