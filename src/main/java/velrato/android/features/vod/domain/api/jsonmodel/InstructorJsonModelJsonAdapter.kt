/*
 * Converts JSON objects with the keys ID, FirstName, LastName and FullName to and from
 * InstructorJsonModel through Moshi. fromJson reads the object in one pass, parses each known key
 * with the adapter for its type and skips unknown keys. It then checks that ID and FirstName were
 * set, collects every problem through ClusterCallbackDispatcher and throws them together.
 */
package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

public class InstructorJsonModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InstructorJsonModel>() {
  /**
   * selectName returns an index into this list, so the order must match the when branches: 0 = ID
   * through 3 = FullName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ID", "FirstName", "LastName",
      "FullName")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "ID")

  private val firstNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "FirstName")

  /**
   * Also used for FullName, which has the same nullable String type.
   */
  private val lastNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "LastName")

  public override fun fromJson(reader: JsonReader): InstructorJsonModel? {
    var errorJson = emptySet<String>()
    reader.beginObject()
    var id: Int? = null
    var idError = false
    var firstName: String? = null
    var firstNameError = false
    var lastName: String? = null
    var fullName: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null result records a read error and sets idError, so the missing-field check later
        // won't report ID twice; continue skips the assignment.
        0 -> id = idAdapter.fromJson(reader) ?: run {
          errorJson = ClusterCallbackDispatcher.addJsonReadError("ID", "ID", reader, errorJson)
          idError = true
          continue
        }
        1 -> firstName = firstNameAdapter.fromJson(reader) ?: run {
          errorJson = ClusterCallbackDispatcher.addJsonReadError("FirstName", "FirstName", reader,
              errorJson)
          firstNameError = true
          continue
        }
        2 -> lastName = lastNameAdapter.fromJson(reader)
        3 -> fullName = lastNameAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys such as "Extra":1 are dropped, name and value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached when ID never appeared; with ID absent and FirstName null, both errors end up in one
    // message, one per line.
    if (!idError && id == null) {
      errorJson = ClusterCallbackDispatcher.addJsonParseError("ID", "ID", reader, errorJson)
    }
    if (!firstNameError && firstName == null) {
      errorJson = ClusterCallbackDispatcher.addJsonParseError("FirstName", "FirstName", reader,
          errorJson)
    }
    if (errorJson.isNotEmpty()) {
      throw JsonDataException(errorJson.joinToString("\n"))
    }
    return InstructorJsonModel(
        ID = id!!,
        firstName = firstName!!,
        lastName = lastName,
        fullName = fullName
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InstructorJsonModel?) {
    // Callers that need to write null must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ID")
    idAdapter.toJson(writer, value_.ID)
    writer.name("FirstName")
    firstNameAdapter.toJson(writer, value_.firstName)
    writer.name("LastName")
    lastNameAdapter.toJson(writer, value_.lastName)
    writer.name("FullName")
    lastNameAdapter.toJson(writer, value_.fullName)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("InstructorJsonModel").append(')') }
}
