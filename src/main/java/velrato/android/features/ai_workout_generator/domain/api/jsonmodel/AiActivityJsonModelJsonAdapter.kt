/*
 * Converts AiActivityJsonModel to and from JSON with Moshi's streaming reader and writer. The
 * delegate adapters are built once from the supplied Moshi and reused on every call. fromJson
 * walks the object once, skips unknown keys, and checks the required keys after endObject. It
 * gathers every problem into one set before throwing. toJson writes all six keys in a fixed order.
 */
package velrato.android.features.ai_workout_generator.domain.api.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class AiActivityJsonModelJsonAdapter(
        moshi: Moshi
    ) : JsonAdapter<AiActivityJsonModel>() {
        /**
         * Key order here fixes the indices selectName returns, so the branches in fromJson must
         * list the same keys in the same positions.
         */
        val options: JsonReader.Options = JsonReader.Options.of("act_id", "reps", "time_reps", "duration",
            "ai_name", "vg_name")

        /**
         * Built for the primitive int type and used only for the required act_id.
         */
        val actIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "actId")

        /**
         * Shared by reps and time_reps, which have the same list-of-integers shape.
         */
        val repsAdapter: JsonAdapter<List<Int>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
              emptySet(), "reps")

        val durationAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "duration")

        /**
         * Serves both ai_name and vg_name.
         */
        val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "aiName")

        override fun fromJson(reader: JsonReader): AiActivityJsonModel {
            // Problems are collected rather than thrown at once, so one exception can list them
            // all, one per line.
            var errors: Set<String> = emptySet()
            var actId: Int? = null
            var reps: List<Int>? = null
            var timeReps: List<Int>? = null
            var duration: Int? = null
            var aiName: String? = null
            var vgName: String? = null
            // Set when a field was present but null, so it is not reported as missing as well
            var actIdNull = false
            var aiNameNull = false
            var vgNameNull = false

            reader.beginObject()
            while (reader.hasNext()) {
              // selectName gives the index of the matching options entry, or -1 for a key not
              // listed there.
              when (reader.selectName(options)) {
                  0 -> {
                     val actId1 = actIdAdapter.fromJson(reader)
                     if (actId1 == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("actId", "act_id", reader, errors)
                        actIdNull = true
                      }
                      actId = actId1
                  }
                  1 -> reps = repsAdapter.fromJson(reader)
                  2 -> timeReps = repsAdapter.fromJson(reader)
                  3 -> duration = durationAdapter.fromJson(reader)
                  4 -> {
                     val aiName1 = stringAdapter.fromJson(reader)
                     if (aiName1 == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("aiName", "ai_name", reader, errors)
                        aiNameNull = true
                      }
                      aiName = aiName1
                  }
                  5 -> {
                     val vgName1 = stringAdapter.fromJson(reader)
                     if (vgName1 == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("vgName", "vg_name", reader, errors)
                        vgNameNull = true
                      }
                      vgName = vgName1
                  }
                  -1 -> {
                      // On -1 the name is not consumed, so the name and then its value must both
                      // be skipped to leave the reader at the next key.
                      reader.skipName()
                      reader.skipValue()
                  }
              }
            }
            reader.endObject()
            // Missing keys can only be known after endObject. For example,
            // {"act_id":3,"ai_name":null} gives a read error for ai_name in the loop and a missing
            // error for vg_name here, so the exception carries two lines.
            if (!actIdNull && actId == null) {
              errors = ClusterCallbackDispatcher.addJsonParseError("actId", "act_id", reader, errors)
            }
            if (!aiNameNull && aiName == null) {
              errors = ClusterCallbackDispatcher.addJsonParseError("aiName", "ai_name", reader, errors)
            }
            if (!vgNameNull && vgName == null) {
              errors = ClusterCallbackDispatcher.addJsonParseError("vgName", "vg_name", reader, errors)
            }
            if (errors.isNotEmpty()) {
              throw JsonDataException(errors.joinToString("\n"))
            }
            // The non-null assertions hold because an empty error set means every required key was
            // present with a value.
            return AiActivityJsonModel(actId!!, reps, timeReps, duration, aiName!!, vgName!!)
        }

        override fun toJson(writer: JsonWriter, value: AiActivityJsonModel?) {
            if (value == null) {
                throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            }
            // Every key is written on each call in options order, including the optional ones,
            // whose null values are left to their delegate adapters and the writer.
            writer.beginObject()
            writer.name("act_id")
            actIdAdapter.toJson(writer, value.actId)
            writer.name("reps")
            repsAdapter.toJson(writer, value.reps)
            writer.name("time_reps")
            repsAdapter.toJson(writer, value.timeReps)
            writer.name("duration")
            durationAdapter.toJson(writer, value.duration)
            writer.name("ai_name")
            stringAdapter.toJson(writer, value.aiName)
            writer.name("vg_name")
            stringAdapter.toJson(writer, value.vgName)
            writer.endObject()
        }

        override fun toString(): String = "GeneratedJsonAdapter(AiActivityJsonModel)"
    }
