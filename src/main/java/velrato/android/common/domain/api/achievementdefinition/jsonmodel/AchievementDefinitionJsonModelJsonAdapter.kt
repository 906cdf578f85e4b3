/*
 * Reads and writes AchievementDefinitionJsonModel as one JSON object with Moshi. fromJson reads
 * the object's names in a single pass, matches each by its index in options and keeps the value in
 * a local. A required field that reads as null, or never appears, adds to jsonReadErrors instead
 * of failing at once. Once the whole object is consumed, a non-empty set becomes one
 * JsonDataException, and only an empty set builds the model. toJson writes the nine names in the
 * same order as options.
 */
package velrato.android.common.domain.api.achievementdefinition.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class AchievementDefinitionJsonModelJsonAdapter(moshi: Moshi) :
  JsonAdapter<AchievementDefinitionJsonModel>() {
  /**
   * The index order here must match the when branches in fromJson: "id" is 0 and "hint" is 8.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "name", "url_id", "thumb", "hidden", "points", "type",
      "achieved_message", "hint")

  /**
   * All four required String fields share this adapter. The last argument is the field name Moshi
   * uses when it reports on this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

  /**
   * hidden and points share this adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "hidden")

  /**
   * Used for type, achieved_message and hint, whose null values are kept as read.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  override fun fromJson(reader: JsonReader): AchievementDefinitionJsonModel {
    // Each add call returns a new set rather than changing this one, so its result must always be
    // assigned back here.
    var jsonReadErrors = setOf<String>()
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var url_id: String? = null
    var thumb: String? = null
    var hidden: Int? = null
    var points: Int? = null
    var type: String? = null
    var achieved_message: String? = null
    var hint: String? = null
    // A field that was read as an unexpected null is not reported again as missing.
    var idWasNull = false
    var nameWasNull = false
    var urlIdWasNull = false
    var thumbWasNull = false
    var hiddenWasNull = false
    var pointsWasNull = false
    while (reader.hasNext()) {
      // selectName gives the index of a name in options, or -1 for any name not listed there.
      when (reader.selectName(options)) {
        0 -> {
          // On null, run adds the error and continue skips the assignment, so id stays null and
          // the loop moves to the next name. For {"id": null} the flag is set, and the
          // missing-field check after the loop is passed over for id.
          id = stringAdapter.fromJson(reader) ?: run {
            jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("id",
                "id", reader, jsonReadErrors)
            idWasNull = true
            continue
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: run {
            jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("name",
                "name", reader, jsonReadErrors)
            nameWasNull = true
            continue
          }
        }
        2 -> {
          url_id = stringAdapter.fromJson(reader) ?: run {
            jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("url_id",
                "url_id", reader, jsonReadErrors)
            urlIdWasNull = true
            continue
          }
        }
        3 -> {
          thumb = stringAdapter.fromJson(reader) ?: run {
            jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("thumb",
                "thumb", reader, jsonReadErrors)
            thumbWasNull = true
            continue
          }
        }
        4 -> {
          hidden = intAdapter.fromJson(reader) ?: run {
            jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("hidden",
                "hidden", reader, jsonReadErrors)
            hiddenWasNull = true
            continue
          }
        }
        5 -> {
          points = intAdapter.fromJson(reader) ?: run {
            jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("points",
                "points", reader, jsonReadErrors)
            pointsWasNull = true
            continue
          }
        }
        // There is no null check here, because null is a valid value for these three fields.
        6 -> type = nullableStringAdapter.fromJson(reader)
        7 -> achieved_message = nullableStringAdapter.fromJson(reader)
        8 -> hint = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with its name, or the next selectName would meet a
          // value where it expects a name.
          reader.skipValue()
        }
      }
    }
    // The checks below run only after the whole object is consumed, since a field may appear
    // anywhere in it.
    reader.endObject()
    // A field absent from the object leaves its value null and its flag false, so only this check
    // reports it. A field present as null was already reported in the loop.
    if (!idWasNull && id == null) {
      jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("id", "id", reader, jsonReadErrors)
    }
    if (!nameWasNull && name == null) {
      jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("name", "name", reader, jsonReadErrors)
    }
    if (!urlIdWasNull && url_id == null) {
      jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("url_id", "url_id", reader, jsonReadErrors)
    }
    if (!thumbWasNull && thumb == null) {
      jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("thumb", "thumb", reader, jsonReadErrors)
    }
    if (!hiddenWasNull && hidden == null) {
      jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("hidden", "hidden", reader, jsonReadErrors)
    }
    if (!pointsWasNull && points == null) {
      jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("points", "points", reader, jsonReadErrors)
    }
    // Gathering every problem first lets one exception carry them all, separated by newlines. The
    // !! below relies on each null required field having added an entry to the set.
    return if (jsonReadErrors.isNotEmpty()) {
      throw JsonDataException(jsonReadErrors.joinToString(separator = "\n"))
    } else
      AchievementDefinitionJsonModel(id!!, name!!, url_id!!, thumb!!, hidden!!, points!!, type,
          achieved_message, hint)
  }

  override fun toJson(writer: JsonWriter, value_: AchievementDefinitionJsonModel?) {
    // Writing starts only after this check, so a null value never leaves a half-written object.
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name is written once, so fromJson can read the output back with every required field
    // present.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("url_id")
    stringAdapter.toJson(writer, value_.url_id)
    writer.name("thumb")
    stringAdapter.toJson(writer, value_.thumb)
    writer.name("hidden")
    intAdapter.toJson(writer, value_.hidden)
    writer.name("points")
    intAdapter.toJson(writer, value_.points)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("achieved_message")
    nullableStringAdapter.toJson(writer, value_.achieved_message)
    writer.name("hint")
    nullableStringAdapter.toJson(writer, value_.hint)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(AchievementDefinitionJsonModel)"
}
