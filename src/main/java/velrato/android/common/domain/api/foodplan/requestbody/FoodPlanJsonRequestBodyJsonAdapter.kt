/*
 * Converts FoodPlanJsonRequestBody to and from a JSON object. Four value adapters are fetched from
 * the Moshi instance once, in the constructor, and both directions reuse them. Reading walks the
 * object's keys and matches each against a fixed name table to pick the target field and adapter.
 * It skips unknown keys and, after the object closes, checks for absent fields. Every problem
 * found is gathered into one set and thrown together as a single JsonDataException. Writing emits
 * all sixteen keys in table order and rejects a null value.
 */
package velrato.android.common.domain.api.foodplan.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

class FoodPlanJsonRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<FoodPlanJsonRequestBody>() {
    /**
     * The position of each name here is its branch number in fromJson: "diet_id" is 0, "protein"
     * is 3 and "timestamp_edit" is 15. Reordering or inserting a name without renumbering the when
     * branches would send values into the wrong fields. A prebuilt Options table lets selectName
     * match names without building a string for each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("diet_id", "pref_weight", "calories", "protein",
        "fats", "carbs", "daily_need", "start_date", "end_date", "workhours", "workdays", "sleeptime",
        "active_type", "work_type", "timestamp_created", "timestamp_edit")

    /**
     * The third argument names the first field each adapter serves, even though an adapter is
     * shared by every field of its type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "diet_id")

    /**
     * Only pref_weight uses this adapter.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(),
        "pref_weight")

    /**
     * Serves all ten Int fields, from calories through work_type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "calories")

    /**
     * Serves the four Long fields: start_date, end_date and both timestamps.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
        "start_date")

    /**
     * Each field gets a nullable holder and a flag. The flag records that the key was present but
     * its adapter returned null, so the later missing-field pass does not report that field a
     * second time. Example: an object with every key except calories, and with diet_id set to
     * null, yields a read error for diet_id and a missing-field error for calories, and no object
     * is built.
     */
    override fun fromJson(reader: JsonReader): FoodPlanJsonRequestBody {
        reader.beginObject()
        var diet_id: String? = null
        var diet_idReadError = false
        var pref_weight: Double? = null
        var pref_weightReadError = false
        var calories: Int? = null
        var caloriesReadError = false
        var protein: Int? = null
        var proteinReadError = false
        var fats: Int? = null
        var fatsReadError = false
        var carbs: Int? = null
        var carbsReadError = false
        var daily_need: Int? = null
        var daily_needReadError = false
        var start_date: Long? = null
        var start_dateReadError = false
        var end_date: Long? = null
        var end_dateReadError = false
        var workhours: Int? = null
        var workhoursReadError = false
        var workdays: Int? = null
        var workdaysReadError = false
        var sleeptime: Int? = null
        var sleeptimeReadError = false
        var active_type: Int? = null
        var active_typeReadError = false
        var work_type: Int? = null
        var work_typeReadError = false
        var timestamp_created: Long? = null
        var timestamp_createdReadError = false
        var timestamp_edit: Long? = null
        var timestamp_editReadError = false
        // This immutable set is replaced by the return value of each helper call. Because it is a
        // set, identical messages collapse into one entry.
        var errors: Set<String> = emptySet()

        // Each pass consumes one name/value pair until the object's closing brace. A repeated key
        // overwrites the earlier value, but an error already recorded for that key stays in the
        // set.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unmatched key, selectName leaves the name unconsumed. Both the name
                    // and its whole value, including any nested object or array, must then be
                    // skipped to keep the reader aligned for the next pair.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    diet_id = stringAdapter.fromJson(reader)
                    // The same pattern holds in every branch below. The field is flagged and its
                    // error folded into the set instead of thrown, so reading continues and all
                    // bad fields are reported together.
                    if (diet_id == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("diet_id", "diet_id", reader, errors)
                        diet_idReadError = true
                    }
                }

                1 -> {
                    // pref_weight is the only Double field; a JSON integer such as 70 is read here
                    // as 70.0.
                    pref_weight = doubleAdapter.fromJson(reader)
                    if (pref_weight == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("pref_weight", "pref_weight", reader, errors)
                        pref_weightReadError = true
                    }
                }

                2 -> {
                    // Branches 2 through 6 and 9 through 13 share intAdapter; only the matched
                    // index decides which holder receives the value.
                    calories = intAdapter.fromJson(reader)
                    if (calories == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("calories", "calories", reader, errors)
                        caloriesReadError = true
                    }
                }

                3 -> {
                    protein = intAdapter.fromJson(reader)
                    if (protein == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("protein", "protein", reader, errors)
                        proteinReadError = true
                    }
                }

                4 -> {
                    fats = intAdapter.fromJson(reader)
                    if (fats == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("fats", "fats", reader, errors)
                        fatsReadError = true
                    }
                }

                5 -> {
                    carbs = intAdapter.fromJson(reader)
                    if (carbs == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("carbs", "carbs", reader, errors)
                        carbsReadError = true
                    }
                }

                6 -> {
                    daily_need = intAdapter.fromJson(reader)
                    if (daily_need == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("daily_need", "daily_need", reader, errors)
                        daily_needReadError = true
                    }
                }

                7 -> {
                    // Branches 7, 8, 14 and 15 read their Long values through the shared
                    // longAdapter.
                    start_date = longAdapter.fromJson(reader)
                    if (start_date == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("start_date", "start_date", reader, errors)
                        start_dateReadError = true
                    }
                }

                8 -> {
                    end_date = longAdapter.fromJson(reader)
                    if (end_date == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("end_date", "end_date", reader, errors)
                        end_dateReadError = true
                    }
                }

                9 -> {
                    workhours = intAdapter.fromJson(reader)
                    if (workhours == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("workhours", "workhours", reader, errors)
                        workhoursReadError = true
                    }
                }

                10 -> {
                    workdays = intAdapter.fromJson(reader)
                    if (workdays == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("workdays", "workdays", reader, errors)
                        workdaysReadError = true
                    }
                }

                11 -> {
                    sleeptime = intAdapter.fromJson(reader)
                    if (sleeptime == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("sleeptime", "sleeptime", reader, errors)
                        sleeptimeReadError = true
                    }
                }

                12 -> {
                    active_type = intAdapter.fromJson(reader)
                    if (active_type == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("active_type", "active_type", reader, errors)
                        active_typeReadError = true
                    }
                }

                13 -> {
                    work_type = intAdapter.fromJson(reader)
                    if (work_type == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("work_type", "work_type", reader, errors)
                        work_typeReadError = true
                    }
                }

                14 -> {
                    timestamp_created = longAdapter.fromJson(reader)
                    if (timestamp_created == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("timestamp_created", "timestamp_created", reader, errors)
                        timestamp_createdReadError = true
                    }
                }

                15 -> {
                    timestamp_edit = longAdapter.fromJson(reader)
                    if (timestamp_edit == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("timestamp_edit", "timestamp_edit", reader, errors)
                        timestamp_editReadError = true
                    }
                }
            }
        }

        // The object is closed before the missing-field pass, which leaves the reader positioned
        // past this object whatever that pass decides.
        reader.endObject()

        // Missing-field pass: a field that is still null but not flagged never appeared in the
        // input. Flagged fields are passed over because their read error is already in the set.
        if (!diet_idReadError && diet_id == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("diet_id", "diet_id", reader, errors)
        }
        if (!pref_weightReadError && pref_weight == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("pref_weight", "pref_weight", reader, errors)
        }
        if (!caloriesReadError && calories == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("calories", "calories", reader, errors)
        }
        if (!proteinReadError && protein == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("protein", "protein", reader, errors)
        }
        if (!fatsReadError && fats == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("fats", "fats", reader, errors)
        }
        if (!carbsReadError && carbs == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("carbs", "carbs", reader, errors)
        }
        if (!daily_needReadError && daily_need == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("daily_need", "daily_need", reader, errors)
        }
        if (!start_dateReadError && start_date == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("start_date", "start_date", reader, errors)
        }
        if (!end_dateReadError && end_date == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("end_date", "end_date", reader, errors)
        }
        if (!workhoursReadError && workhours == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("workhours", "workhours", reader, errors)
        }
        if (!workdaysReadError && workdays == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("workdays", "workdays", reader, errors)
        }
        if (!sleeptimeReadError && sleeptime == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("sleeptime", "sleeptime", reader, errors)
        }
        if (!active_typeReadError && active_type == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("active_type", "active_type", reader, errors)
        }
        if (!work_typeReadError && work_type == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("work_type", "work_type", reader, errors)
        }
        if (!timestamp_createdReadError && timestamp_created == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("timestamp_created", "timestamp_created", reader, errors)
        }
        if (!timestamp_editReadError && timestamp_edit == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("timestamp_edit", "timestamp_edit", reader, errors)
        }

        // Read errors and missing-field errors leave together in one exception, one message per
        // line. A caller therefore sees every faulty field from a single parse attempt.
        if (errors.isNotEmpty()) {
            throw com.squareup.moshi.JsonDataException(errors.joinToString("\n"))
        }

        // This point is reached only with an empty error set. The !! assertions rely on each null
        // field above having added an entry to that set.
        return FoodPlanJsonRequestBody(
            diet_id = diet_id!!,
            pref_weight = pref_weight!!,
            calories = calories!!,
            protein = protein!!,
            fats = fats!!,
            carbs = carbs!!,
            daily_need = daily_need!!,
            start_date = start_date!!,
            end_date = end_date!!,
            workhours = workhours!!,
            workdays = workdays!!,
            sleeptime = sleeptime!!,
            active_type = active_type!!,
            work_type = work_type!!,
            timestamp_created = timestamp_created!!,
            timestamp_edit = timestamp_edit!!)
    }

    /**
     * Writes the fields in the same order as the options table; this adapter never emits a JSON
     * null in place of the whole object.
     */
    override fun toJson(writer: JsonWriter, value: FoodPlanJsonRequestBody?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is always written, because every property is non-null; default values are not
        // omitted.
        writer.beginObject()
        writer.name("diet_id")
        stringAdapter.toJson(writer, value.diet_id)
        writer.name("pref_weight")
        doubleAdapter.toJson(writer, value.pref_weight)
        writer.name("calories")
        intAdapter.toJson(writer, value.calories)
        writer.name("protein")
        intAdapter.toJson(writer, value.protein)
        writer.name("fats")
        intAdapter.toJson(writer, value.fats)
        writer.name("carbs")
        intAdapter.toJson(writer, value.carbs)
        writer.name("daily_need")
        intAdapter.toJson(writer, value.daily_need)
        writer.name("start_date")
        longAdapter.toJson(writer, value.start_date)
        writer.name("end_date")
        longAdapter.toJson(writer, value.end_date)
        writer.name("workhours")
        intAdapter.toJson(writer, value.workhours)
        writer.name("workdays")
        intAdapter.toJson(writer, value.workdays)
        writer.name("sleeptime")
        intAdapter.toJson(writer, value.sleeptime)
        writer.name("active_type")
        intAdapter.toJson(writer, value.active_type)
        writer.name("work_type")
        intAdapter.toJson(writer, value.work_type)
        writer.name("timestamp_created")
        longAdapter.toJson(writer, value.timestamp_created)
        writer.name("timestamp_edit")
        longAdapter.toJson(writer, value.timestamp_edit)
        writer.endObject()
    }

    /**
     * Fixed label naming the target type when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(FoodPlanJsonRequestBody)"
}
