/*
 * Converts between JSON objects and FlexibleScheduleBookedEventsGetResponse for Moshi. fromJson
 * walks the object once, matches each name against options, and hands its value to the list
 * adapter or the pagination adapter that moshi supplies at construction. Problems are gathered
 * into an error set rather than thrown at once, so one JsonDataException can cover every null or
 * missing field. toJson writes both fields back in the same order.
 */
package velrato.android.common.domain.api.scheduleflexible.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleBookedEventJsonModel
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleSchedulePaginationJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class FlexibleScheduleBookedEventsGetResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FlexibleScheduleBookedEventsGetResponse>() {
  /**
   * The indexes here match the when branches in fromJson: 0 is data, 1 is meta, and a name not
   * listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data",
      "meta")

  private val listOfNullableEAdapter:
      JsonAdapter<List<FlexibleScheduleBookedEventJsonModel>> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
          FlexibleScheduleBookedEventJsonModel::class.java), emptySet(), "data")

  private val flexibleSchedulePaginationJsonModelAdapter:
      JsonAdapter<FlexibleSchedulePaginationJsonModel> = moshi.adapter(FlexibleSchedulePaginationJsonModel::class.java,
      emptySet(), "meta")

  override fun toString(): String = "GeneratedJsonAdapter(FlexibleScheduleBookedEventsGetResponse)"

  override fun fromJson(reader: JsonReader): FlexibleScheduleBookedEventsGetResponse {
    var errors = emptySet<String>()
    var data: List<FlexibleScheduleBookedEventJsonModel>? = null
    var meta: FlexibleSchedulePaginationJsonModel? = null
    // Set when a value was present but null, so it is not reported as missing as well
    var dataWasNull = false
    var metaWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The earlier value is put back so that a repeated data name with a null value does not
          // overwrite a list already read. The null is still passed to addJsonReadError.
          val original = data
          data = listOfNullableEAdapter.fromJson(reader)
          if (data == null) {
            errors = ClusterCallbackDispatcher.addJsonReadError("data_", "data", reader, errors)
            dataWasNull = true
            data = original
          }
        }
        1 -> {
          val original = meta
          meta = flexibleSchedulePaginationJsonModelAdapter.fromJson(reader)
          if (meta == null) {
            errors = ClusterCallbackDispatcher.addJsonReadError("meta", "meta", reader, errors)
            metaWasNull = true
            meta = original
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null here without dataWasNull means the name never appeared, as in {"meta":{...}}. That
    // case goes through addJsonParseError instead of the read-error path.
    if (!dataWasNull && data == null) {
      errors = ClusterCallbackDispatcher.addJsonParseError("data_", "data", reader, errors)
    }
    if (meta == null && !metaWasNull) {
      errors = ClusterCallbackDispatcher.addJsonParseError("meta", "meta", reader, errors)
    }
    // The !! calls below rely on every null path having gone through one of the add-error calls,
    // whose returned set is then expected to be non-empty.
    if (errors.isNotEmpty()) throw
        JsonDataException(errors.joinToString("\n"))
    return FlexibleScheduleBookedEventsGetResponse(
        data = data!!,
        meta = meta!!
    )
  }

  override fun toJson(writer: JsonWriter, value: FlexibleScheduleBookedEventsGetResponse?) {
    // A null response is refused here rather than written as JSON null.
    if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("data")
    listOfNullableEAdapter.toJson(writer, value.data)
    writer.name("meta")
    flexibleSchedulePaginationJsonModelAdapter.toJson(writer, value.meta)
    writer.endObject()
  }
}
