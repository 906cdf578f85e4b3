/*
 * Reads and writes FoodPlanPutResultJsonModel, whose only field is an optional plan_id, with
 * Moshi. fromJson never fails on a missing or null plan_id; either way the field stays null.
 * Unknown keys are skipped, and toJson always writes the key, even when its value is null.
 */
package velrato.android.common.domain.api.foodplan.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FoodPlanPutResultJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FoodPlanPutResultJsonModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("plan_id")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long>(Long::class.javaObjectType, emptySet(),
        "plan_id")

    override fun fromJson(reader: JsonReader): FoodPlanPutResultJsonModel? {
      reader.beginObject()
      var plan_id: Long? = null
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            // With a repeated plan_id key the last value read wins; no error set or mask is needed
            // because the single field is nullable.
            plan_id = nullableLongAdapter.fromJson(reader)
          }
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      return FoodPlanPutResultJsonModel(
          plan_id = plan_id
      )
    }

    override fun toJson(writer: JsonWriter, value: FoodPlanPutResultJsonModel?) {
      if (value == null) {
        throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("plan_id")
      nullableLongAdapter.toJson(writer, value.plan_id)
      writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FoodPlanPutResultJsonModel)"
}
