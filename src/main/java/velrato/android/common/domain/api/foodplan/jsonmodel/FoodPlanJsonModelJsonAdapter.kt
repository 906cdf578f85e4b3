/*
 * Reads and writes the JSON object form of FoodPlanJsonModel with Moshi, mapping eighteen
 * snake_case keys one to one onto its constructor parameters. fromJson walks the object once and
 * routes each key, by its index in options, to one of five shared typed adapters. Null or absent
 * required values do not stop the walk; each is handed to ClusterCallbackDispatcher and the
 * returned set is kept. Only after the whole object is consumed does a non-empty set become a
 * single JsonDataException. Otherwise the model is built directly, or through the Kotlin defaults
 * constructor when protein, fats or carbs were absent, and toJson writes all eighteen keys back in
 * the same fixed order.
 */
package velrato.android.common.domain.api.foodplan.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * The Moshi instance is used only here, to look up the typed adapters; all parsing state lives in
 * locals of fromJson, so nothing carries over between calls.
 */
class FoodPlanJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FoodPlanJsonModel>() {

    /**
     * Order is significant: selectName returns the position of the matched key, and the numbers 0
     * to 17 in fromJson's when branches depend on exactly this order, so inserting a key means
     * renumbering every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "diet_id", "user_id", "pref_weight",
        "calories", "protein", "fats", "carbs", "daily_need", "start_date", "end_date", "workdays", "workhours",
        "sleeptime", "active_type", "work_type", "timestamp_created", "timestamp_edit")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "diet_id")

    /**
     * This single adapter serves all twelve non-null Int keys, from user_id through
     * timestamp_edit, not only user_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "user_id")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(),
        "pref_weight")

    /**
     * Typed Int? and looked up with the boxed class, for the three keys whose values may be null;
     * protein, fats and carbs all share it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(),
        "protein")

    override fun fromJson(reader: JsonReader): FoodPlanJsonModel? {
      // Errors accumulate across every field before anything is thrown, so one bad payload reports
      // all of its problems together.
      var jsonReadErrors = emptySet<String>()
      reader.beginObject()
      var id: Long? = null
      var diet_id: String? = null
      var user_id: Int? = null
      var pref_weight: Float? = null
      var calories: Int? = null
      var protein: Int? = null
      var fats: Int? = null
      var carbs: Int? = null
      var daily_need: Int? = null
      var start_date: Int? = null
      var end_date: Int? = null
      var workdays: Int? = null
      var workhours: Int? = null
      var sleeptime: Int? = null
      var active_type: Int? = null
      var work_type: Int? = null
      var timestamp_created: Int? = null
      var timestamp_edit: Int? = null
      // Bits of the optional properties (protein, fats, carbs) get cleared once they were read
      var mask0 = -1
      // Each Missing flag marks a required key that was present but whose adapter gave null, so
      // the absent-key checks after the loop do not report that key a second time.
      var idMissing: Boolean = false
      var dietIdMissing: Boolean = false
      var userIdMissing: Boolean = false
      var prefWeightMissing: Boolean = false
      var caloriesMissing: Boolean = false
      var dailyNeedMissing: Boolean = false
      var startDateMissing: Boolean = false
      var endDateMissing: Boolean = false
      var workdaysMissing: Boolean = false
      var workhoursMissing: Boolean = false
      var sleeptimeMissing: Boolean = false
      var activeTypeMissing: Boolean = false
      var workTypeMissing: Boolean = false
      var timestampCreatedMissing: Boolean = false
      var timestampEditMissing: Boolean = false
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            // On a null result the run block records the error, sets the flag and continues with
            // the next key before the assignment happens, so if id appeared twice, an earlier
            // non-null value survives a later null.
            id = longAdapter.fromJson(reader) ?: run {
              jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("id", "id",
                  reader, jsonReadErrors)
              idMissing = true
              continue
            }
          }
          1 -> {
            diet_id = stringAdapter.fromJson(reader) ?: run {
              jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("diet_id", "diet_id",
                  reader, jsonReadErrors)
              dietIdMissing = true
              continue
            }
          }
          2 -> {
            user_id = intAdapter.fromJson(reader) ?: run {
              jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("user_id", "user_id",
                  reader, jsonReadErrors)
              userIdMissing = true
              continue
            }
          }
          3 -> {
            pref_weight = floatAdapter.fromJson(reader) ?: run {
              jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("pref_weight", "pref_weight",
                  reader, jsonReadErrors)
              prefWeightMissing = true
              continue
            }
          }
          4 -> {
            calories = intAdapter.fromJson(reader) ?: run {
              jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("calories", "calories",
                  reader, jsonReadErrors)
              caloriesMissing = true
              continue
            }
          }
          5 -> {
            protein = nullableIntAdapter.fromJson(reader)
            // Bit 5 is cleared even when the value read is null: an explicit null counts as
            // present, and the constructor default applies only when the key never appears.
            mask0 = mask0 and 0x20.inv()
          }
          6 -> {
            fats = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0x40.inv()
          }
          7 -> {
            carbs = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0x80.inv()
          }
          8 -> {
            daily_need = intAdapter.fromJson(reader) ?: run {
              jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("daily_need", "daily_need",
                  reader, jsonReadErrors)
              dailyNeedMissing = true
              continue
            }
          }
          9 -> {
            start_date = intAdapter.fromJson(reader) ?: run {
              jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("start_date", "start_date",
                  reader, jsonReadErrors)
              startDateMissing = true
              continue
            }
          }
          10 -> {
            end_date = intAdapter.fromJson(reader) ?: run {
              jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("end_date", "end_date",
                  reader, jsonReadErrors)
              endDateMissing = true
              continue
            }
          }
          11 -> {
            workdays = intAdapter.fromJson(reader) ?: run {
              jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("workdays", "workdays",
                  reader, jsonReadErrors)
              workdaysMissing = true
              continue
            }
          }
          12 -> {
            workhours = intAdapter.fromJson(reader) ?: run {
              jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("workhours", "workhours",
                  reader, jsonReadErrors)
              workhoursMissing = true
              continue
            }
          }
          13 -> {
            sleeptime = intAdapter.fromJson(reader) ?: run {
              jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("sleeptime", "sleeptime",
                  reader, jsonReadErrors)
              sleeptimeMissing = true
              continue
            }
          }
          14 -> {
            active_type = intAdapter.fromJson(reader) ?: run {
              jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("active_type", "active_type",
                  reader, jsonReadErrors)
              activeTypeMissing = true
              continue
            }
          }
          15 -> {
            work_type = intAdapter.fromJson(reader) ?: run {
              jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("work_type", "work_type",
                  reader, jsonReadErrors)
              workTypeMissing = true
              continue
            }
          }
          16 -> {
            timestamp_created = intAdapter.fromJson(reader) ?: run {
              jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("timestamp_created", "timestamp_created",
                  reader, jsonReadErrors)
              timestampCreatedMissing = true
              continue
            }
          }
          17 -> {
            timestamp_edit = intAdapter.fromJson(reader) ?: run {
              jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("timestamp_edit", "timestamp_edit",
                  reader, jsonReadErrors)
              timestampEditMissing = true
              continue
            }
          }
          -1 -> {
            // selectName gives -1 for a key not in options; both the name and its value must be
            // consumed so the reader sits on the next key.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // True only for a key that never appeared: its local is still null while its flag is unset.
      // protein, fats and carbs get no such check because their absence is allowed.
      if (!idMissing && id == null) {
        jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("id", "id",
            reader, jsonReadErrors)
      }
      if (!dietIdMissing && diet_id == null) {
        jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("diet_id", "diet_id",
            reader, jsonReadErrors)
      }
      if (!userIdMissing && user_id == null) {
        jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("user_id", "user_id",
            reader, jsonReadErrors)
      }
      if (!prefWeightMissing && pref_weight == null) {
        jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("pref_weight", "pref_weight",
            reader, jsonReadErrors)
      }
      if (!caloriesMissing && calories == null) {
        jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("calories", "calories",
            reader, jsonReadErrors)
      }
      if (!dailyNeedMissing && daily_need == null) {
        jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("daily_need", "daily_need",
            reader, jsonReadErrors)
      }
      if (!startDateMissing && start_date == null) {
        jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("start_date", "start_date",
            reader, jsonReadErrors)
      }
      if (!endDateMissing && end_date == null) {
        jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("end_date", "end_date",
            reader, jsonReadErrors)
      }
      if (!workdaysMissing && workdays == null) {
        jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("workdays", "workdays",
            reader, jsonReadErrors)
      }
      if (!workhoursMissing && workhours == null) {
        jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("workhours", "workhours",
            reader, jsonReadErrors)
      }
      if (!sleeptimeMissing && sleeptime == null) {
        jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("sleeptime", "sleeptime",
            reader, jsonReadErrors)
      }
      if (!activeTypeMissing && active_type == null) {
        jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("active_type", "active_type",
            reader, jsonReadErrors)
      }
      if (!workTypeMissing && work_type == null) {
        jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("work_type", "work_type",
            reader, jsonReadErrors)
      }
      if (!timestampCreatedMissing && timestamp_created == null) {
        jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("timestamp_created", "timestamp_created",
            reader, jsonReadErrors)
      }
      if (!timestampEditMissing && timestamp_edit == null) {
        jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("timestamp_edit", "timestamp_edit",
            reader, jsonReadErrors)
      }
      // Every required key has been checked by this point, so the message joins all collected
      // errors, one per line.
      if (jsonReadErrors.isNotEmpty()) {
        throw JsonDataException(jsonReadErrors.joinToString("\n"))
      }
      // -225 is -1 with bits 0x20, 0x40 and 0x80 cleared (-1 minus 224), so this path runs only
      // when protein, fats and carbs all appeared. The primary constructor is then called
      // directly, and the !! assertions rely on the checks above having thrown for any required
      // key left null.
      if (mask0 == -225) {
        return FoodPlanJsonModel(
            id = id!!,
            diet_id = diet_id!!,
            user_id = user_id!!,
            pref_weight = pref_weight!!,
            calories = calories!!,
            protein = protein,
            fats = fats,
            carbs = carbs,
            daily_need = daily_need!!,
            start_date = start_date!!,
            end_date = end_date!!,
            workdays = workdays!!,
            workhours = workhours!!,
            sleeptime = sleeptime!!,
            active_type = active_type!!,
            work_type = work_type!!,
            timestamp_created = timestamp_created!!,
            timestamp_edit = timestamp_edit!!
        )
      }
      // Some optional properties were absent: the defaults constructor fills them in from the mask
      val defaultsConstructor = FoodPlanJsonModel::class.java.getDeclaredConstructor(
          Long::class.java, String::class.java, Int::class.java, Float::class.java, Int::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java,
          Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
      // The mask keeps a set bit for each absent optional key, matching its parameter position 5,
      // 6 or 7, so that parameter takes the default declared in FoodPlanJsonModel; the trailing
      // null fills the marker parameter. Example: only fats present gives -1 and not 0x40 = -65,
      // so protein and carbs are defaulted.
      return defaultsConstructor.newInstance(
          id!!,
          diet_id!!,
          user_id!!,
          pref_weight!!,
          calories!!,
          protein,
          fats,
          carbs,
          daily_need!!,
          start_date!!,
          end_date!!,
          workdays!!,
          workhours!!,
          sleeptime!!,
          active_type!!,
          work_type!!,
          timestamp_created!!,
          timestamp_edit!!,
          mask0,
          null
      )
    }

    /**
     * Null protein, fats or carbs are written as keys with null values rather than left out.
     * Output from here therefore carries all eighteen keys, and reading it back with fromJson
     * takes the direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value: FoodPlanJsonModel?) {
      // A null model is rejected here instead of being written as JSON null.
      if (value == null) {
        throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      longAdapter.toJson(writer, value.id)
      writer.name("diet_id")
      stringAdapter.toJson(writer, value.diet_id)
      writer.name("user_id")
      intAdapter.toJson(writer, value.user_id)
      writer.name("pref_weight")
      floatAdapter.toJson(writer, value.pref_weight)
      writer.name("calories")
      intAdapter.toJson(writer, value.calories)
      writer.name("protein")
      nullableIntAdapter.toJson(writer, value.protein)
      writer.name("fats")
      nullableIntAdapter.toJson(writer, value.fats)
      writer.name("carbs")
      nullableIntAdapter.toJson(writer, value.carbs)
      writer.name("daily_need")
      intAdapter.toJson(writer, value.daily_need)
      writer.name("start_date")
      intAdapter.toJson(writer, value.start_date)
      writer.name("end_date")
      intAdapter.toJson(writer, value.end_date)
      writer.name("workdays")
      intAdapter.toJson(writer, value.workdays)
      writer.name("workhours")
      intAdapter.toJson(writer, value.workhours)
      writer.name("sleeptime")
      intAdapter.toJson(writer, value.sleeptime)
      writer.name("active_type")
      intAdapter.toJson(writer, value.active_type)
      writer.name("work_type")
      intAdapter.toJson(writer, value.work_type)
      writer.name("timestamp_created")
      intAdapter.toJson(writer, value.timestamp_created)
      writer.name("timestamp_edit")
      intAdapter.toJson(writer, value.timestamp_edit)
      writer.endObject()
    }

    /**
     * Returns a fixed label naming the model type; it carries no per-instance state.
     */
    override fun toString(): String = "GeneratedJsonAdapter(FoodPlanJsonModel)"
}
