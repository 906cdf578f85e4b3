/*
 * Converts AiWorkoutJsonModel to and from JSON with Moshi's streaming API, passing each field to
 * an adapter built once from the supplied Moshi. The nested act_days adapter resolves
 * AiActivityJsonModel through Moshi, so each activity is parsed with its own required-field
 * checks. fromJson records null and missing required fields in one error set and throws once at
 * the end. toJson writes the four keys in a fixed order.
 */
package velrato.android.features.ai_workout_generator.domain.api.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class AiWorkoutJsonModelJsonAdapter(
        moshi: Moshi
    ) : JsonAdapter<AiWorkoutJsonModel>() {
        /**
         * Positions here must match the when branches in fromJson: name 0, description 1, act_days
         * 2, day_names 3.
         */
        val options: JsonReader.Options = JsonReader.Options.of("name", "description",
            "act_days", "day_names")

        /**
         * Serves both name and description.
         */
        val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

        /**
         * Builds the parameterized type List<List<AiActivityJsonModel>> so that Moshi can compose
         * a list adapter around a list adapter around the activity adapter.
         */
        val actDaysAdapter: JsonAdapter<List<List<AiActivityJsonModel>>> =
            moshi.adapter(
              Types.newParameterizedType(
                  List::class.java,
                  Types.newParameterizedType(List::class.java,
                  AiActivityJsonModel::class.java)),
              emptySet(), "act_days")

        val dayNamesAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
              emptySet(), "day_names")

        override fun fromJson(reader: JsonReader): AiWorkoutJsonModel {
            // Every field of this model is required, so all four get a null flag and a missing-key
            // check.
            var errors: Set<String> = emptySet()
            var name: String? = null
            var description: String? = null
            var actDays: List<List<AiActivityJsonModel>>? = null
            var dayNames: List<String>? = null
            // Set when a field was present but null, so it is not reported as missing as well
            var nameNull = false
            var descriptionNull = false
            var actDaysNull = false
            var dayNamesNull = false

            reader.beginObject()
            while (reader.hasNext()) {
              when (reader.selectName(options)) {
                  0 -> {
                     val name1 = stringAdapter.fromJson(reader)
                     if (name1 == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("name", "name", reader, errors)
                        nameNull = true
                      }
                      name = name1
                  }
                  1 -> {
                     val description1 = stringAdapter.fromJson(reader)
                     if (description1 == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("description", "description",
                            reader, errors)
                        descriptionNull = true
                      }
                      description = description1
                  }
                  2 -> {
                     // An exception from any nested activity, such as one lacking vg_name,
                     // propagates out of this call and ends the whole parse before the outer error
                     // set is checked.
                     val actDays1 = actDaysAdapter.fromJson(reader)
                     if (actDays1 == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("act_days",
                            "act_days", reader, errors)
                        actDaysNull = true
                      }
                      actDays = actDays1
                  }
                  3 -> {
                     val dayNames1 = dayNamesAdapter.fromJson(reader)
                     if (dayNames1 == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("day_names", "day_names",
                            reader, errors)
                        dayNamesNull = true
                      }
                      dayNames = dayNames1
                  }
                  -1 -> {
                      // selectName leaves an unmatched name unconsumed, so the name and then its
                      // value are skipped to reach the next key.
                      reader.skipName()
                      reader.skipValue()
                  }
              }
            }
            reader.endObject()
            // Missing-key checks can only run after endObject. For example,
            // {"name":"A","description":null} gives a read error for description in the loop, then
            // missing errors for act_days and day_names here, three entries in the exception.
            if (!nameNull && name == null) {
              errors = ClusterCallbackDispatcher.addJsonParseError("name", "name", reader, errors)
            }
            if (!descriptionNull && description == null) {
              errors = ClusterCallbackDispatcher.addJsonParseError("description", "description",
                  reader, errors)
            }
            if (!actDaysNull && actDays == null) {
              errors = ClusterCallbackDispatcher.addJsonParseError("act_days",
                  "act_days", reader, errors)
            }
            if (!dayNamesNull && dayNames == null) {
              errors = ClusterCallbackDispatcher.addJsonParseError("day_names", "day_names",
                  reader, errors)
            }
            if (errors.isNotEmpty()) {
              throw JsonDataException(errors.joinToString("\n"))
            }
            // This line is reached only with an empty error set, which means each of the four
            // values was read non-null, so the assertions cannot fail.
            return AiWorkoutJsonModel(name!!, description!!, actDays!!, dayNames!!)
        }

        override fun toJson(writer: JsonWriter, value: AiWorkoutJsonModel?) {
            // A null model is refused here instead of being written as JSON null.
            if (value == null) {
                throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            }
            // Keys are written in the same order as options, and the nested lists go through
            // actDaysAdapter and so through the activity adapter's toJson.
            writer.beginObject()
            writer.name("name")
            stringAdapter.toJson(writer, value.name)
            writer.name("description")
            stringAdapter.toJson(writer, value.description)
            writer.name("act_days")
            actDaysAdapter.toJson(writer, value.act_days)
            writer.name("day_names")
            dayNamesAdapter.toJson(writer, value.day_names)
            writer.endObject()
        }

        override fun toString(): String = "GeneratedJsonAdapter(AiWorkoutJsonModel)"
    }
