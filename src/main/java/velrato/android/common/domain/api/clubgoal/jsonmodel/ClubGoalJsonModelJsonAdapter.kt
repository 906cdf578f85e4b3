/*
 * Converts ClubGoalJsonModel to and from JSON for Moshi, with the keys id, name, technical_name,
 * enabled and order. During a read, each recognised key is decoded into a nullable local and
 * unknown keys are skipped. JSON nulls are collected as errors that abort the read once the object
 * is closed. The model is then created with its defaults and only the keys that appeared replace
 * them. Writing emits all five keys in one fixed order.
 */
package velrato.android.common.domain.api.clubgoal.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

internal class ClubGoalJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ClubGoalJsonModel>() {
  /**
   * Index order here drives the numbered branches in fromJson; reordering names without the
   * branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "technical_name",
      "enabled", "order")

  /**
   * id and order share this Long adapter, and name and technical_name share the String adapter
   * below.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
      "enabled")

  override fun fromJson(reader: JsonReader): ClubGoalJsonModel? {
    // Collects an error message for every non-null property that was read as null
    var errors: Set<String> = emptySet()
    // These start null so a missing key can be told apart from a present one, even though every
    // model field is non-null.
    var id: Long? = null
    var name: String? = null
    var technicalName: String? = null
    var enabled: Boolean? = null
    var order: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _v = longAdapter.fromJson(reader)
          when {
            _v != null -> id = _v
            else -> errors = ClusterCallbackDispatcher.addUnexpectedNullError("id", "id", reader, errors)
          }
        }
        1 -> {
          val _v = stringAdapter.fromJson(reader)
          when {
            _v != null -> name = _v
            else -> errors = ClusterCallbackDispatcher.addUnexpectedNullError("name", "name", reader, errors)
          }
        }
        2 -> {
          val _v = stringAdapter.fromJson(reader)
          when {
            _v != null -> technicalName = _v
            else -> errors = ClusterCallbackDispatcher.addUnexpectedNullError("technicalName", "technical_name", reader, errors)
          }
        }
        3 -> {
          val _v = booleanAdapter.fromJson(reader)
          when {
            _v != null -> enabled = _v
            else -> errors = ClusterCallbackDispatcher.addUnexpectedNullError("enabled", "enabled", reader, errors)
          }
        }
        4 -> {
          val _v = longAdapter.fromJson(reader)
          when {
            _v != null -> order = _v
            else -> errors = ClusterCallbackDispatcher.addUnexpectedNullError("order", "order", reader, errors)
          }
        }
        -1 -> { reader.skipName(); reader.skipValue() }
      }
    }

    reader.endObject()
    when {
      // For example {"id":5,"name":null} reaches here with one error recorded for name, so no
      // model is returned.
      errors.isNotEmpty() -> throw JsonDataException(errors.joinToString("\n"))
    }

    // With {"id":5,"enabled":true,"extra":1} the result has id 5 and enabled true, extra is
    // skipped, name and technicalName stay empty and order stays 0.
    val _result = ClubGoalJsonModel()
    id?.let { _result.id = it }
    name?.let { _result.name = it }
    technicalName?.let { _result.technicalName = it }
    enabled?.let { _result.enabled = it }
    order?.let { _result.order = it }
    return _result
  }

  override fun toJson(writer: JsonWriter, value: ClubGoalJsonModel?) {
    // Writing null throws instead of emitting a JSON null.
    val _value = value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, _value.id)

    writer.name("name")
    stringAdapter.toJson(writer, _value.name)

    writer.name("technical_name")
    stringAdapter.toJson(writer, _value.technicalName)

    writer.name("enabled")
    booleanAdapter.toJson(writer, _value.enabled)

    writer.name("order")
    longAdapter.toJson(writer, _value.order)

    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ClubGoalJsonModel").append(')')
    }
}
