/*
 * Reads and writes NotificationApiResponse JSON with Moshi, passing the result array to a list
 * adapter for NotificationJsonModel elements. fromJson matches field names by their index in
 * options, so the options order and the when branches must stay in step. toJson always writes the
 * result key.
 */
package velrato.android.virtuagym.domain.api.notification.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.domain.api.notification.jsonmodel.NotificationJsonModel

@Suppress("PublicApiImplicitType")
public class NotificationApiResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationApiResponse>() {
  /**
   * selectName returns 0 for result and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val listAdapter: JsonAdapter<List<NotificationJsonModel>?> =
      moshi.adapter<List<NotificationJsonModel>?>(Types.newParameterizedType(List::class.java,
      NotificationJsonModel::class.java), emptySet(), "result")

  public override fun toString(): String = "GeneratedJsonAdapter(${"NotificationApiResponse"})"

  public override fun fromJson(reader: JsonReader): NotificationApiResponse? {
    // Stays null if the key is absent, so {} decodes to NotificationApiResponse(result = null).
    var result: List<NotificationJsonModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If result appears twice, the later value overwrites the earlier one.
        0 -> result = listAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationApiResponse(
        result = result
    )
  }

  public override fun toJson(writer: JsonWriter, value: NotificationApiResponse?) {
    // Null input is rejected here; callers that need to write null wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    // A null result is still handed to the list adapter rather than the key being left out.
    listAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
