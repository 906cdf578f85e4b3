/*
 * Converts AchievementInstanceJsonModel to and from JSON with Moshi. fromJson reads keys in any
 * order, matches them against options, and parses every value with one shared Int adapter. A null
 * value or a missing key is noted in an error set rather than failing at once. Once the object
 * closes, a non-empty set is thrown as one JsonDataException; otherwise the model is built. toJson
 * writes the four fields back in a fixed order and refuses a null model.
 */
package velrato.android.common.domain.api.achievementinstance.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

import kotlin.KotlinNullPointerException

public class AchievementInstanceJsonModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AchievementInstanceJsonModel>() {
  /**
   * selectName returns the index in this list, so 0 is ach_id and 3 is timestamp_achieved; the
   * when branches depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ach_id", "deleted", "progress", "timestamp_achieved")

  /**
   * One Int adapter is reused for all four fields, for both reading and writing.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "ach_id")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AchievementInstanceJsonModel").append(')')
  }

  public override fun fromJson(reader: JsonReader): AchievementInstanceJsonModel {
    var ach_id: Int? = null
    var deleted: Int? = null
    var progress: Int? = null
    var timestamp_achieved: Int? = null
    // A flag becomes true only after a JSON null was already recorded as an error for that field,
    // which keeps the later missing-field check from adding a second entry.
    var ach_idSet: Boolean = false
    var deletedSet: Boolean = false
    var progressSet: Boolean = false
    var timestamp_achievedSet: Boolean = false

    // For example, {"ach_id":1,"deleted":null} gives a read error for deleted plus missing-field
    // errors for progress and timestamp_achieved, all thrown together after the object ends.
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys outside options, such as an extra field, return -1 and are skipped rather than
      // rejected.
      when (reader.selectName(options)) {
        0 -> {
            val ach_idValue = intAdapter.fromJson(reader)
            // A null here is recorded and parsing continues; a later repeat of the key with a
            // value overwrites ach_id, but the call still fails on the recorded error.
            if(ach_idValue == null) {
                errors = ClusterCallbackDispatcher.addJsonReadError("ach_id", "ach_id", reader, errors)
                ach_idSet = true
            } else {
                ach_id = ach_idValue
            }
        }
        1 -> {
            val deletedValue = intAdapter.fromJson(reader)
            if(deletedValue == null) {
                errors = ClusterCallbackDispatcher.addJsonReadError("deleted", "deleted", reader, errors)
                deletedSet = true
            } else {
                deleted = deletedValue
            }
        }
        2 -> {
            val progressValue = intAdapter.fromJson(reader)
            if(progressValue == null) {
                errors = ClusterCallbackDispatcher.addJsonReadError("progress", "progress", reader, errors)
                progressSet = true
            } else {
                progress = progressValue
            }
        }
        3 -> {
            val timestamp_achievedValue = intAdapter.fromJson(reader)
            if(timestamp_achievedValue == null) {
                errors = ClusterCallbackDispatcher.addJsonReadError("timestamp_achieved", "timestamp_achieved", reader, errors)
                timestamp_achievedSet = true
            } else {
                timestamp_achieved = timestamp_achievedValue
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value is dropped, nested content included, so the next selectName sees the
          // following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves both its value null and its flag false; that is recorded as a
    // missing-field error.
    if(!ach_idSet) {
        if (ach_id == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("ach_id", "ach_id", reader, errors)
        }
    }
    if(!deletedSet) {
        if (deleted == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("deleted", "deleted", reader, errors)
        }
    }
    if(!progressSet) {
        if (progress == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("progress", "progress", reader, errors)
        }
    }
    if(!timestamp_achievedSet) {
        if (timestamp_achieved == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("timestamp_achieved", "timestamp_achieved", reader, errors)
        }
    }
    // Every recorded entry goes into one message, separated by newlines.
    if (errors.isNotEmpty()) {
        throw JsonDataException(errors.joinToString(separator = "\n"))
    }

    // The !! depend on the checks above having thrown whenever a field stayed null.
    return AchievementInstanceJsonModel(
        ach_id = ach_id!!,
        deleted = deleted!!,
        progress = progress!!,
        timestamp_achieved = timestamp_achieved!!
    )
  }

  /**
   * A null model is rejected; callers with nullable values need the nullSafe() wrapper. All four
   * keys are always written.
   */
  public override fun toJson(writer: JsonWriter, value: AchievementInstanceJsonModel?): Unit {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ach_id")
    intAdapter.toJson(writer, value.ach_id)
    writer.name("deleted")
    intAdapter.toJson(writer, value.deleted)
    writer.name("progress")
    intAdapter.toJson(writer, value.progress)
    writer.name("timestamp_achieved")
    intAdapter.toJson(writer, value.timestamp_achieved)
    writer.endObject()
  }
}
