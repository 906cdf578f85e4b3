/*
 * Converts between JSON and FoodDefinitionApiResponse with Moshi. fromJson walks the object once,
 * matching each name against options by index and reading its value with the matching delegate
 * adapter. Along the way a local error set collects problems with fields read as null or never
 * seen. Only after the whole object is consumed does it throw one JsonDataException listing every
 * entry, so one bad payload reports all its problems together. toJson writes the same five names
 * in a fixed order.
 */
package velrato.android.common.domain.api.fooddefinition.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.common.domain.api.fooddefinition.jsonmodel.FoodDefinitionJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

public class FoodDefinitionApiResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FoodDefinitionApiResponse>() {
  /**
   * The index order here is the contract for the when branches in fromJson: statuscode is 0 and
   * result is 4. Reordering or inserting a name needs the branches renumbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statuscode", "statusmessage", "result_count",
      "timestamp", "result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "statuscode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "statusmessage")

  /**
   * Shared by result_count and timestamp, which are both Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "result_count")

  /**
   * The type is built at runtime because List<FoodDefinitionJsonModel> has no class literal of its
   * own.
   */
  private val nullableListOfNullableEAdapter: JsonAdapter<List<FoodDefinitionJsonModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FoodDefinitionJsonModel::class.java), emptySet(), "result")

  public override fun fromJson(reader: JsonReader): FoodDefinitionApiResponse? {
    // Each helper call returns a set that replaces this one, and a non-empty set at the end
    // becomes the exception.
    var errorsfooddefinitionmodels: Set<String> = emptySet()
    reader.beginObject()
    var statuscodeFooddefinitionmodels0: Int? = null
    var statusmessageFooddefinitionmodels1: String? = null
    var resultCountFooddefinitionmodels2: Long? = null
    var timestampFooddefinitionmodels3: Long? = null
    var resultFooddefinitionmodels4: List<FoodDefinitionJsonModel>? = null
    // These flags are set only when a field is present with an explicit null. The missing-field
    // checks after the loop then skip that field, so a null statuscode goes through the read
    // helper alone and not the parse helper too.
    var statuscodeFooddefinitionmodels0Set = false
    var statusmessageFooddefinitionmodels1Set = false
    var resultCountFooddefinitionmodels2Set = false
    var timestampFooddefinitionmodels3Set = false
    while (reader.hasNext()) {
      // If a name appears twice, the later value overwrites the earlier one, but an error recorded
      // for an earlier null stays in the set.
      when (reader.selectName(options)) {
        0 -> {
          statuscodeFooddefinitionmodels0 = intAdapter.fromJson(reader)
          if (statuscodeFooddefinitionmodels0 == null) {
            errorsfooddefinitionmodels = ClusterCallbackDispatcher.addJsonReadError(
              "statuscode",
              "statuscode",
              reader,
              errorsfooddefinitionmodels
            )
            statuscodeFooddefinitionmodels0Set = true
          }
        }
        1 -> {
          statusmessageFooddefinitionmodels1 = stringAdapter.fromJson(reader)
          if (statusmessageFooddefinitionmodels1 == null) {
            errorsfooddefinitionmodels = ClusterCallbackDispatcher.addJsonReadError(
              "statusmessage",
              "statusmessage",
              reader,
              errorsfooddefinitionmodels
            )
            statusmessageFooddefinitionmodels1Set = true
          }
        }
        2 -> {
          resultCountFooddefinitionmodels2 = longAdapter.fromJson(reader)
          if (resultCountFooddefinitionmodels2 == null) {
            errorsfooddefinitionmodels = ClusterCallbackDispatcher.addJsonReadError(
              "result_count",
              "result_count",
              reader,
              errorsfooddefinitionmodels
            )
            resultCountFooddefinitionmodels2Set = true
          }
        }
        3 -> {
          timestampFooddefinitionmodels3 = longAdapter.fromJson(reader)
          if (timestampFooddefinitionmodels3 == null) {
            errorsfooddefinitionmodels = ClusterCallbackDispatcher.addJsonReadError(
              "timestamp",
              "timestamp",
              reader,
              errorsfooddefinitionmodels
            )
            timestampFooddefinitionmodels3Set = true
          }
        }
        // result is nullable in the model, so a null list is kept as null and no error is
        // recorded.
        4 -> {
          resultFooddefinitionmodels4 = nullableListOfNullableEAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names are dropped, so extra fields in the payload do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each of these checks catches a required field absent from the object: its value is still
    // null and its flag unset. For example,
    // {"statuscode":200,"statusmessage":"ok","result_count":2} passes the first three checks and
    // records an entry only at the fourth, for timestamp.
    if (!statuscodeFooddefinitionmodels0Set && statuscodeFooddefinitionmodels0 == null) {
      errorsfooddefinitionmodels = ClusterCallbackDispatcher.addJsonParseError("statuscode", "statuscode", reader, errorsfooddefinitionmodels)
    }
    if (!statusmessageFooddefinitionmodels1Set && statusmessageFooddefinitionmodels1 == null) {
      errorsfooddefinitionmodels = ClusterCallbackDispatcher.addJsonParseError("statusmessage", "statusmessage", reader, errorsfooddefinitionmodels)
    }
    if (!resultCountFooddefinitionmodels2Set && resultCountFooddefinitionmodels2 == null) {
      errorsfooddefinitionmodels = ClusterCallbackDispatcher.addJsonParseError("result_count", "result_count", reader, errorsfooddefinitionmodels)
    }
    if (!timestampFooddefinitionmodels3Set && timestampFooddefinitionmodels3 == null) {
      errorsfooddefinitionmodels = ClusterCallbackDispatcher.addJsonParseError("timestamp", "timestamp", reader, errorsfooddefinitionmodels)
    }
    // All entries are joined one per line into a single exception, raised after endObject has
    // consumed the whole object.
    if (errorsfooddefinitionmodels.isNotEmpty()) {
      throw JsonDataException(errorsfooddefinitionmodels.joinToString(separator = "\n"))
    }
    // This is reached only with an empty error set, and the non-null assertions rely on every
    // required field having been read as non-null. A payload with the four required fields and no
    // result returns a response whose result is null.
    return FoodDefinitionApiResponse(
      statuscode = statuscodeFooddefinitionmodels0!!,
      statusmessage = statusmessageFooddefinitionmodels1!!,
      result_count = resultCountFooddefinitionmodels2!!,
      timestamp = timestampFooddefinitionmodels3!!,
      result = resultFooddefinitionmodels4
    )
  }

  public override fun toJson(writer: JsonWriter, value: FoodDefinitionApiResponse?): Unit {
    // A null value is refused; callers that need to write nulls must wrap this adapter with
    // nullSafe, as the message says.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Names go out in the same order as options, and the name result is passed to the writer even
    // when the list is null.
    writer.name("statuscode")
    intAdapter.toJson(writer, value.statuscode)
    writer.name("statusmessage")
    stringAdapter.toJson(writer, value.statusmessage)
    writer.name("result_count")
    longAdapter.toJson(writer, value.result_count)
    writer.name("timestamp")
    longAdapter.toJson(writer, value.timestamp)
    writer.name("result")
    nullableListOfNullableEAdapter.toJson(writer, value.result)
    writer.endObject()
  }

  /**
   * Label shown when the adapter is printed.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(FoodDefinitionApiResponse)"
}
