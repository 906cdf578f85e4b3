/*
 * Converts MediaJsonModel to and from JSON with Moshi, using a name table and one delegate adapter
 * per property type, all fetched from the Moshi instance once, in the constructor. Reading walks
 * the object name by name and fills locals. It builds the model only after the whole object is
 * consumed, and failures for non-null properties are gathered through
 * ClusterCallbackDispatcher.jsonReadError and raised together. Writing emits the twelve property
 * names in a fixed order.
 */
package velrato.android.common.domain.api.media.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class MediaJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<MediaJsonModel>() {
  /**
   * selectName returns the position of a matched name in this table, or -1 if there is no match,
   * so the order here must stay the same as the numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("guid",
      "type", "timestamp_update", "timestamp_end", "selection_limit", "total_votes",
      "unique_users", "title", "timestamp_results_visible", "results_visible", "options",
      "voted")

  /**
   * Each lookup passes the property name last; Moshi uses it when it reports that no adapter could
   * be found for the type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "guid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
      "timestampUpdate")

  /**
   * This is the same String lookup as stringAdapter, but it is typed as nullable so that title
   * alone can take a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "resultsVisible")

  private val listOfNullableEAdapter: JsonAdapter<List<PollOptionJsonModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PollOptionJsonModel::class.java), emptySet(),
      "options")

  /**
   * Kotlin's List and MutableList both map to java.util.List, so this lookup and the options
   * lookup resolve the same raw type, differing only in the element type.
   */
  private val mutableListOfNullableEAdapter: JsonAdapter<MutableList<String>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "voted")

  override fun fromJson(reader: JsonReader): MediaJsonModel {
    // Holds the messages for failed non-null properties; each failure replaces this set with the
    // one jsonReadError returns.
    var errors: Set<String> = emptySet()

    reader.beginObject()
    // Locals start at the constructor defaults, so fields missing from the JSON keep them.
    var guid: String = ""
    var type: String = ""
    var timestampUpdate: Int = 0
    var timestampEnd: Int = 0
    var selectionLimit: Int = 1
    var totalVotes: Int = 1
    var uniqueUsers: Int = 1
    var title: String? = ""
    var timestampResultsVisible: Int = 0
    var resultsVisible: Boolean = false
    var options: List<PollOptionJsonModel> = emptyList()
    var voted: MutableList<String> = ArrayList()

    while (reader.hasNext()) {
      // For {"guid":"a","x":5,"title":null}, guid matches 0 and becomes "a", x gives -1 and its
      // name and value are skipped, and title matches 7 and becomes null. The other fields keep
      // their defaults, so selectionLimit, totalVotes and uniqueUsers are 1. If a name repeats,
      // the later value overwrites the earlier one.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = stringAdapter.fromJson(reader)
          // A null result is never assigned, so the local keeps its earlier value and the error is
          // recorded instead. The same pattern is used for every non-null property below.
          if (value == null) {
              errors = ClusterCallbackDispatcher.jsonReadError("guid", "guid", reader, errors)
          } else {
            guid = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
              errors = ClusterCallbackDispatcher.jsonReadError(
            "type", "type", reader, errors)
          } else {
            type = value
          }
        }
        2 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
              errors = ClusterCallbackDispatcher.jsonReadError(
            "timestampUpdate", "timestamp_update", reader, errors)
          } else {
            timestampUpdate = value
          }
        }
        3 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
              errors = ClusterCallbackDispatcher.jsonReadError(
            "timestampEnd", "timestamp_end", reader, errors)
          } else {
            timestampEnd = value
          }
        }
        4 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
              errors = ClusterCallbackDispatcher.jsonReadError(
            "selectionLimit", "selection_limit", reader, errors)
          } else {
            selectionLimit = value
          }
        }
        5 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
              errors = ClusterCallbackDispatcher.jsonReadError(
            "totalVotes", "total_votes", reader, errors)
          } else {
            totalVotes = value
          }
        }
        6 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
              errors = ClusterCallbackDispatcher.jsonReadError(
            "uniqueUsers", "unique_users", reader, errors)
          } else {
            uniqueUsers = value
          }
        }
        7 -> {
          // A JSON null is stored as is, replacing the "" default, because title is the only
          // nullable property.
          title = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
              errors = ClusterCallbackDispatcher.jsonReadError(
            "timestampResultsVisible", "timestamp_results_visible", reader, errors)
          } else {
            timestampResultsVisible = value
          }
        }
        9 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
              errors = ClusterCallbackDispatcher.jsonReadError(
            "resultsVisible", "results_visible", reader, errors)
          } else {
            resultsVisible = value
          }
        }
        10 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
              errors = ClusterCallbackDispatcher.jsonReadError(
            "options", "options", reader, errors)
          } else {
            options = value
          }
        }
        11 -> {
          val value = mutableListOfNullableEAdapter.fromJson(reader)
          if (value == null) {
              errors = ClusterCallbackDispatcher.jsonReadError(
            "voted", "voted", reader, errors)
          } else {
            voted = value
          }
        }
      }
    }
    // Errors are raised only after endObject, so one exception lists every failing property, one
    // per line, and no partial model is returned.
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Arguments are passed by name, so the constructor's parameter order does not affect this
    // call.
    return MediaJsonModel(
        guid = guid,
        type = type,
        timestampUpdate = timestampUpdate,
        timestampEnd = timestampEnd,
        selectionLimit = selectionLimit,
        totalVotes = totalVotes,
        uniqueUsers = uniqueUsers,
        title = title,
        timestampResultsVisible = timestampResultsVisible,
        resultsVisible = resultsVisible,
        options = options,
        voted = voted
    )
  }

  override fun toJson(writer: JsonWriter, value: MediaJsonModel?) {
    // A null value is rejected before anything is written, which leaves the writer untouched.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the name table. Every property is written, including
    // those still at their defaults.
    writer.beginObject()
    writer.name("guid")
    stringAdapter.toJson(writer, value.guid)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("timestamp_update")
    intAdapter.toJson(writer, value.timestampUpdate)
    writer.name("timestamp_end")
    intAdapter.toJson(writer, value.timestampEnd)
    writer.name("selection_limit")
    intAdapter.toJson(writer, value.selectionLimit)
    writer.name("total_votes")
    intAdapter.toJson(writer, value.totalVotes)
    writer.name("unique_users")
    intAdapter.toJson(writer, value.uniqueUsers)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("timestamp_results_visible")
    intAdapter.toJson(writer, value.timestampResultsVisible)
    writer.name("results_visible")
    booleanAdapter.toJson(writer, value.resultsVisible)
    writer.name("options")
    listOfNullableEAdapter.toJson(writer, value.options)
    writer.name("voted")
    mutableListOfNullableEAdapter.toJson(writer, value.voted)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MediaJsonModel").append(')') }
}
