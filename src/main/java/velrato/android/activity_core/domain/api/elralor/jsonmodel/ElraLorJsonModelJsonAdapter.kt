/*
 * Converts ElraLorJsonModel to and from a JSON object with Moshi, using one child adapter per
 * value shape. fromJson matches each key against a fixed name table, stores the value in a local
 * variable, and tracks state in two ways. Required numeric fields that are missing or null add a
 * message to an error set. Fields with defaults clear a bit in a mask when read. All collected
 * errors are thrown together as one JsonDataException. Otherwise the model is built either through
 * its plain constructor or, when some defaulted fields were absent, through Kotlin's synthetic
 * defaults constructor. toJson writes all 24 keys back in the table's order.
 */
package velrato.android.activity_core.domain.api.elralor.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * Holds no per-call state: each fromJson call keeps its progress in locals, so one adapter
 * instance can parse many documents one after another.
 */
class ElraLorJsonModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ElraLorJsonModel>() {

  /**
   * A key's position here is the value selectName returns, so it must match the when branch
   * numbers 0 to 23 in fromJson. Inserting or reordering a name shifts every later branch and
   * every mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "thumb", "goal", "user_id", "difficulty", "description", "repeat_nr",
      "pro", "days_per_week", "privacy_setting", "equipment", "equipment_keys",
      "day_names", "order", "duration", "act_days", "day_act_inst_ids",
      "club_id", "is_custom", "is_public", "is_circuit_training",
      "timestamp_edit", "deleted")

  /**
   * Looked up with the primitive Long class, while nullableLongAdapter below uses the boxed class.
   * This one serves the non-null id, which gets an error when a null comes back.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.java, emptySet(),
      "id")

  /**
   * Shared by all required Int fields (goal, difficulty, repeat_nr, pro, days_per_week,
   * privacy_setting, is_custom, is_public, is_circuit_training, timestamp_edit, deleted), both for
   * reading and writing.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(),
      "goal")

  /**
   * Shared by user_id and club_id, whose nulls are stored as they are without an error.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "user_id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Declared with nullable elements so that null entries can be read. fromJson drops them with
   * filterNotNull before building the model.
   */
  private val listOfStringAdapter: JsonAdapter<List<String?>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "equipment_keys")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "order")

  /**
   * Reads act_days as a list of days, each a list of activities. Both null days and null
   * activities are tolerated here and cleaned up in fromJson.
   */
  private val listOfListOfActivityJsonModelAdapter: JsonAdapter<List<List<ActivityJsonModel?>?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(
          List::class.java, ActivityJsonModel::class.java)), emptySet(),
          "act_days")

  private val listOfListOfLongAdapter: JsonAdapter<List<List<Long?>?>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Types.newParameterizedType(List::class.java, Long::class.javaObjectType)), emptySet(),
      "day_act_inst_ids")

  /**
   * Fixed label that shows which model this adapter handles when it is printed.
   */
  override fun toString(): String = "GeneratedJsonAdapter(" + "ElraLorJsonModel" + ")"

  /**
   * Never returns null itself: it either returns a model or throws JsonDataException listing every
   * bad field at once. Duplicate keys are allowed and the last value read wins.
   */
  override fun fromJson(reader: JsonReader): ElraLorJsonModel? {
    // Collects messages instead of throwing at the first problem, so one failure reports all bad
    // fields. The helper returns the updated set, which replaces this one.
    var errorsToThrow = emptySet<String>()
    reader.beginObject()
    var id: Long? = null
    var name: String? = null
    var thumb: String? = null
    var goal: Int? = null
    var user_id: Long? = null
    var difficulty: Int? = null
    var description: String? = null
    var repeat_nr: Int? = null
    var pro: Int? = null
    var days_per_week: Int? = null
    var privacy_setting: Int? = null
    var equipment: String? = null
    var equipment_keys: List<String?>? = null
    var day_names: List<String?>? = null
    var order: Int? = null
    var duration: Int? = null
    var act_days: List<List<ActivityJsonModel?>?>? = null
    var day_act_inst_ids: List<List<Long?>?>? = null
    var club_id: Long? = null
    var is_custom: Int? = null
    var is_public: Int? = null
    var is_circuit_training: Int? = null
    var timestamp_edit: Int? = null
    var deleted: Int? = null
    // One bit per parameter with a default value; cleared once that value was read.
    var mask0 = -1
    // Each flag is set only when its field was present but came back null. The checks after the
    // loop then skip the separate missing-field message for that key, so it is reported once.
    var id_set: Boolean = false
    var goal_set: Boolean = false
    var difficulty_set: Boolean = false
    var repeat_nr_set: Boolean = false
    var pro_set: Boolean = false
    var days_per_week_set: Boolean = false
    var privacy_setting_set: Boolean = false
    var is_custom_set: Boolean = false
    var is_public_set: Boolean = false
    var is_circuit_training_set: Boolean = false
    var timestamp_edit_set: Boolean = false
    var deleted_set: Boolean = false
    // Keys may come in any order. Only the index from selectName decides which variable is filled.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val fromJson: Long? = longAdapter.fromJson(reader)
          // A required field that reads as null leaves the variable null and records an error
          // rather than throwing here, so later keys are still read.
          if (fromJson == null) {
            errorsToThrow = ClusterCallbackDispatcher.addJsonReadError("id", "id", reader, errorsToThrow)
            id_set = true
          } else
            id = fromJson
        }

        1 -> {
          name = stringAdapter.fromJson(reader)
          // Clears this field's bit to mark it as supplied, even when the value read is null.
          // Example: mask0 starts at -1 (all bits set), and reading name clears bit 1, giving -3.
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          thumb = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          val fromJson: Int? = intAdapter.fromJson(reader)
          if (fromJson == null) {
            errorsToThrow = ClusterCallbackDispatcher.addJsonReadError("goal", "goal", reader, errorsToThrow)
            goal_set = true
          } else
            goal = fromJson
        }

        4 -> {
          // Unlike the required fields, a null value here is accepted. Only presence matters, and
          // it is recorded in bit 4.
          user_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          val fromJson: Int? = intAdapter.fromJson(reader)
          if (fromJson == null) {
            errorsToThrow = ClusterCallbackDispatcher.addJsonReadError("difficulty", "difficulty", reader, errorsToThrow)
            difficulty_set = true
          } else
            difficulty = fromJson
        }

        6 -> {
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          val fromJson: Int? = intAdapter.fromJson(reader)
          if (fromJson == null) {
            errorsToThrow = ClusterCallbackDispatcher.addJsonReadError("repeat_nr", "repeat_nr", reader,
                errorsToThrow)
            repeat_nr_set = true
          } else
            repeat_nr = fromJson
        }

        8 -> {
          val fromJson: Int? = intAdapter.fromJson(reader)
          if (fromJson == null) {
            errorsToThrow = ClusterCallbackDispatcher.addJsonReadError("pro", "pro", reader, errorsToThrow)
            pro_set = true
          } else
            pro = fromJson
        }

        9 -> {
          val fromJson: Int? = intAdapter.fromJson(reader)
          if (fromJson == null) {
            errorsToThrow = ClusterCallbackDispatcher.addJsonReadError("days_per_week", "days_per_week", reader,
                errorsToThrow)
            days_per_week_set = true
          } else
            days_per_week = fromJson
        }

        10 -> {
          val fromJson: Int? = intAdapter.fromJson(reader)
          if (fromJson == null) {
            errorsToThrow = ClusterCallbackDispatcher.addJsonReadError("privacy_setting", "privacy_setting", reader,
                errorsToThrow)
            privacy_setting_set = true
          } else
            privacy_setting = fromJson
        }

        11 -> {
          equipment = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          equipment_keys = listOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          day_names = listOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          order = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          duration = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          // Stored raw with nulls. The inner lists are cleaned up when the model is built.
          act_days = listOfListOfActivityJsonModelAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          day_act_inst_ids = listOfListOfLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          club_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          val fromJson: Int? = intAdapter.fromJson(reader)
          if (fromJson == null) {
            errorsToThrow = ClusterCallbackDispatcher.addJsonReadError("is_custom", "is_custom", reader,
                errorsToThrow)
            is_custom_set = true
          } else
            is_custom = fromJson
        }

        20 -> {
          val fromJson: Int? = intAdapter.fromJson(reader)
          if (fromJson == null) {
            errorsToThrow = ClusterCallbackDispatcher.addJsonReadError("is_public", "is_public", reader,
                errorsToThrow)
            is_public_set = true
          } else
            is_public = fromJson
        }

        21 -> {
          val fromJson: Int? = intAdapter.fromJson(reader)
          if (fromJson == null) {
            errorsToThrow = ClusterCallbackDispatcher.addJsonReadError("is_circuit_training", "is_circuit_training", reader,
                errorsToThrow)
            is_circuit_training_set = true
          } else
            is_circuit_training = fromJson
        }

        22 -> {
          val fromJson: Int? = intAdapter.fromJson(reader)
          if (fromJson == null) {
            errorsToThrow = ClusterCallbackDispatcher.addJsonReadError("timestamp_edit", "timestamp_edit", reader,
                errorsToThrow)
            timestamp_edit_set = true
          } else
            timestamp_edit = fromJson
        }

        23 -> {
          val fromJson: Int? = intAdapter.fromJson(reader)
          if (fromJson == null) {
            errorsToThrow = ClusterCallbackDispatcher.addJsonReadError("deleted", "deleted", reader,
                errorsToThrow)
            deleted_set = true
          } else
            deleted = fromJson
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Must run only after the loop has consumed every name and value, otherwise the reader would
    // not be positioned at the object's closing brace.
    reader.endObject()
    // A required key that never appeared has a null variable and an unset flag, and gets a
    // missing-field message. A key that came with null was already reported inside the loop.
    if (!id_set && id == null) {
      errorsToThrow = ClusterCallbackDispatcher.addJsonParseError("id", "id", reader, errorsToThrow)
    }
    if (!goal_set && goal == null) {
      errorsToThrow = ClusterCallbackDispatcher.addJsonParseError("goal", "goal", reader, errorsToThrow)
    }
    if (!difficulty_set && difficulty == null) {
      errorsToThrow = ClusterCallbackDispatcher.addJsonParseError("difficulty", "difficulty", reader,
          errorsToThrow)
    }
    if (!repeat_nr_set && repeat_nr == null) {
      errorsToThrow = ClusterCallbackDispatcher.addJsonParseError("repeat_nr", "repeat_nr", reader, errorsToThrow)
    }
    if (!pro_set && pro == null) {
      errorsToThrow = ClusterCallbackDispatcher.addJsonParseError("pro", "pro", reader, errorsToThrow)
    }
    if (!days_per_week_set && days_per_week == null) {
      errorsToThrow = ClusterCallbackDispatcher.addJsonParseError("days_per_week", "days_per_week", reader,
          errorsToThrow)
    }
    if (!privacy_setting_set && privacy_setting == null) {
      errorsToThrow = ClusterCallbackDispatcher.addJsonParseError("privacy_setting", "privacy_setting", reader,
          errorsToThrow)
    }
    if (!is_custom_set && is_custom == null) {
      errorsToThrow = ClusterCallbackDispatcher.addJsonParseError("is_custom", "is_custom", reader, errorsToThrow)
    }
    if (!is_public_set && is_public == null) {
      errorsToThrow = ClusterCallbackDispatcher.addJsonParseError("is_public", "is_public", reader, errorsToThrow)
    }
    if (!is_circuit_training_set && is_circuit_training == null) {
      errorsToThrow = ClusterCallbackDispatcher.addJsonParseError("is_circuit_training", "is_circuit_training", reader,
          errorsToThrow)
    }
    if (!timestamp_edit_set && timestamp_edit == null) {
      errorsToThrow = ClusterCallbackDispatcher.addJsonParseError("timestamp_edit", "timestamp_edit", reader,
          errorsToThrow)
    }
    if (!deleted_set && deleted == null) {
      errorsToThrow = ClusterCallbackDispatcher.addJsonParseError("deleted", "deleted", reader, errorsToThrow)
    }
    // Messages are joined with newlines. Any error means no model is built, so the later !! uses
    // can rely on each required variable being non-null.
    if (errorsToThrow.isNotEmpty()) {
      throw JsonDataException(errorsToThrow.joinToString(separator = "\n"))
    }
    // The mask bits for indices 1, 2, 4, 6 and 11 to 18 add up to 522326, so -1 with all twelve
    // cleared is -522327. Only when every defaulted field was present does the plain constructor
    // run. Example: act_days [[a, null], null] becomes [[a], []].
    if (mask0 == -522327) {
      return ElraLorJsonModel(
          id = id!!,
          name = name,
          thumb = thumb,
          goal = goal!!,
          user_id = user_id,
          difficulty = difficulty!!,
          description = description,
          repeat_nr = repeat_nr!!,
          pro = pro!!,
          days_per_week = days_per_week!!,
          privacy_setting = privacy_setting!!,
          equipment = equipment,
          equipment_keys = equipment_keys?.filterNotNull(),
          day_names = day_names?.filterNotNull(),
          order = order,
          duration = duration,
          act_days = act_days?.map { day -> day?.filterNotNull() ?: emptyList() },
          day_act_inst_ids = day_act_inst_ids?.map { day -> day?.filterNotNull() ?: emptyList() },
          club_id = club_id,
          is_custom = is_custom!!,
          is_public = is_public!!,
          is_circuit_training = is_circuit_training!!,
          timestamp_edit = timestamp_edit!!,
          deleted = deleted!!
      )
    }
    // Some defaulted values were absent: let the defaults constructor fill them in.
    val defaultsConstructor = ElraLorJsonModel::class.java.getDeclaredConstructor(
        Long::class.javaPrimitiveType, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
        String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
        List::class.java, List::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
        List::class.java, List::class.java, Long::class.javaObjectType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
    // The synthetic constructor takes the mask as an extra argument: each bit still set tells it
    // to use that parameter's default instead of the passed value, such as the null given for an
    // absent name. The trailing null fills the DefaultConstructorMarker slot.
    return defaultsConstructor.newInstance(
        id,
        name,
        thumb,
        goal,
        user_id,
        difficulty,
        description,
        repeat_nr,
        pro,
        days_per_week,
        privacy_setting,
        equipment,
        equipment_keys?.filterNotNull(),
        day_names?.filterNotNull(),
        order,
        duration,
        act_days?.map { day -> day?.filterNotNull() ?: emptyList() },
        day_act_inst_ids?.map { day -> day?.filterNotNull() ?: emptyList() },
        club_id,
        is_custom,
        is_public,
        is_circuit_training,
        timestamp_edit,
        deleted,
        mask0,
        null
    )
  }

  /**
   * Rejects a null model outright. Callers needing null support must wrap the adapter with
   * nullSafe, as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: ElraLorJsonModel?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every field, including nullable ones, in the same order as the options table, so
    // output keys always follow that order. Lists are written as stored in the model, with no null
    // filtering needed.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("thumb")
    stringAdapter.toJson(writer, value_.thumb)
    writer.name("goal")
    intAdapter.toJson(writer, value_.goal)
    writer.name("user_id")
    nullableLongAdapter.toJson(writer, value_.user_id)
    writer.name("difficulty")
    intAdapter.toJson(writer, value_.difficulty)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("repeat_nr")
    intAdapter.toJson(writer, value_.repeat_nr)
    writer.name("pro")
    intAdapter.toJson(writer, value_.pro)
    writer.name("days_per_week")
    intAdapter.toJson(writer, value_.days_per_week)
    writer.name("privacy_setting")
    intAdapter.toJson(writer, value_.privacy_setting)
    writer.name("equipment")
    stringAdapter.toJson(writer, value_.equipment)
    writer.name("equipment_keys")
    listOfStringAdapter.toJson(writer, value_.equipment_keys)
    writer.name("day_names")
    listOfStringAdapter.toJson(writer, value_.day_names)
    writer.name("order")
    nullableIntAdapter.toJson(writer, value_.order)
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value_.duration)
    writer.name("act_days")
    listOfListOfActivityJsonModelAdapter.toJson(writer, value_.act_days)
    writer.name("day_act_inst_ids")
    listOfListOfLongAdapter.toJson(writer, value_.day_act_inst_ids)
    writer.name("club_id")
    nullableLongAdapter.toJson(writer, value_.club_id)
    writer.name("is_custom")
    intAdapter.toJson(writer, value_.is_custom)
    writer.name("is_public")
    intAdapter.toJson(writer, value_.is_public)
    writer.name("is_circuit_training")
    intAdapter.toJson(writer, value_.is_circuit_training)
    writer.name("timestamp_edit")
    intAdapter.toJson(writer, value_.timestamp_edit)
    writer.name("deleted")
    intAdapter.toJson(writer, value_.deleted)
    writer.endObject()
  }
}
