/*
 * Converts a JSON object with club_id and content_types to and from
 * ClubSubscribedContentJsonModel, using a long adapter for the id and a list-of-strings adapter
 * for the types. fromJson skips unknown keys and records an error for a field whose adapter
 * returns null. Once the object ends, it throws all such errors in one JsonDataException. Only
 * values that were read replace the model defaults, so a missing club_id stays 0L and a missing
 * content_types keeps the empty list.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * Moshi adapter for [ClubSubscribedContentJsonModel].
 */
public class ClubSubscribedContentJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
  private val options: JsonReader.Options = JsonReader.Options.of("club_id", "content_types")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(),
      "clubId")

  /**
   * Built from a parameterized MutableList<String> type, so Moshi looks up an adapter for a list
   * of strings instead of a raw list.
   */
  private val mutableListOfNullableEAdapter: JsonAdapter<MutableList<String>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "contentTypes")

  override fun fromJson(reader: JsonReader): Any {
    var clubId: Long? = null
    var contentTypes: MutableList<String>? = null
    var errors = emptySet<Any>()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = longAdapter.fromJson(reader)
          if (value != null) {
            clubId = value
            continue
          }
          errors = ClusterCallbackDispatcher.addJsonReadError("clubId", "club_id", reader, errors)
        }
        1 -> {
          val value = mutableListOfNullableEAdapter.fromJson(reader)
          if (value != null) {
            contentTypes = value
            continue
          }
          errors = ClusterCallbackDispatcher.addJsonReadError("contentTypes", "content_types",
              reader, errors)
        }
      }
    }
    reader.endObject()
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    val result = ClubSubscribedContentJsonModel().apply {
      if (clubId != null) {
        this.clubId = clubId
      }
      if (contentTypes != null) {
        // The list read from JSON replaces the model's default list instead of being added to it.
        this.contentTypes = contentTypes
      }
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: Any?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    val model = value as ClubSubscribedContentJsonModel
    writer.beginObject()
    writer.name("club_id")
    longAdapter.toJson(writer, model.clubId)
    writer.name("content_types")
    mutableListOfNullableEAdapter.toJson(writer, model.contentTypes)
    writer.endObject()
  }

  /**
   * 50 is only the builder's initial capacity; the resulting text is the same whatever the number.
   */
  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("ClubSubscribedContentJsonModel").append(')')
  }
}
