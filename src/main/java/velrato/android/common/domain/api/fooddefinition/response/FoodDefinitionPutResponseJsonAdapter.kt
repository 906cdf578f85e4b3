/*
 * Converts between JSON and FoodDefinitionPutResponse with Moshi, for an object whose only known
 * name is result. fromJson gathers problems in an error set and throws them together once the
 * object is consumed, so both a null result and a missing result fail.
 */
package velrato.android.common.domain.api.fooddefinition.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.common.domain.api.fooddefinition.jsonmodel.FoodDefinitionJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

public class FoodDefinitionPutResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FoodDefinitionPutResponse>() {
  /**
   * Index 0 matches the single when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val foodDefinitionJsonModelAdapter: JsonAdapter<FoodDefinitionJsonModel> =
      moshi.adapter(FoodDefinitionJsonModel::class.java, emptySet(), "result")

  public override fun fromJson(reader: JsonReader): FoodDefinitionPutResponse? {
    var errorsfooddefinitionmodels: Set<String> = emptySet()
    reader.beginObject()
    var resultFooddefinitionmodels0: FoodDefinitionJsonModel? = null
    // This flag is true only when result was present as an explicit null. That keeps the
    // missing-field check below from calling the parse helper as well.
    var resultFooddefinitionmodels0Set = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          resultFooddefinitionmodels0 = foodDefinitionJsonModelAdapter.fromJson(reader)
          if (resultFooddefinitionmodels0 == null) {
            errorsfooddefinitionmodels = ClusterCallbackDispatcher.addJsonReadError(
              "result",
              "result",
              reader,
              errorsfooddefinitionmodels
            )
            resultFooddefinitionmodels0Set = true
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Names other than result are skipped, so {"result":{...},"extra":1} parses the same as
          // the object without extra.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no result key, such as {}, reaches here with the flag unset and the value
    // null.
    if (!resultFooddefinitionmodels0Set && resultFooddefinitionmodels0 == null) {
      errorsfooddefinitionmodels = ClusterCallbackDispatcher.addJsonParseError("result", "result", reader, errorsfooddefinitionmodels)
    }
    // The throw comes only after endObject, so the reader is already past the whole object.
    if (errorsfooddefinitionmodels.isNotEmpty()) {
      throw JsonDataException(errorsfooddefinitionmodels.joinToString(separator = "\n"))
    }
    // With an empty error set, result was read as non-null, which the assertion relies on.
    return FoodDefinitionPutResponse(
      result = resultFooddefinitionmodels0!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: FoodDefinitionPutResponse?): Unit {
    // A null value is refused here; wrap this adapter with nullSafe to write nulls.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    foodDefinitionJsonModelAdapter.toJson(writer, value.result)
    writer.endObject()
  }

  /**
   * Label shown when the adapter is printed.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(FoodDefinitionPutResponse)"
}
