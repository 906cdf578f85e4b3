/*
 * Converts UserSettingsGetResponse to and from JSON, handing the status and result objects to
 * adapters obtained from the given Moshi instance. fromJson accepts the two keys in any order and
 * skips unknown keys. It collects problems in an error set and throws one JsonDataException
 * joining them with newlines. toJson writes status first, then result.
 */
package velrato.android.common.domain.api.usersettings.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.common.domain.api.usersettings.jsonmodel.UserSettingsJsonModel
import velrato.android.networking.api.response.PaginationStatusJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

public class UserSettingsGetResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserSettingsGetResponse>() {
  /**
   * The order here matters: selectName returns 0 for status and 1 for result, and the when
   * branches below match those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "result")

  private val paginationStatusJsonModelAdapter: JsonAdapter<PaginationStatusJsonModel> =
      moshi.adapter<PaginationStatusJsonModel>(PaginationStatusJsonModel::class.java, emptySet(),
      "status")

  private val userSettingsJsonModelAdapter: JsonAdapter<UserSettingsJsonModel> =
      moshi.adapter<UserSettingsJsonModel>(UserSettingsJsonModel::class.java, emptySet(), "result")

  override fun fromJson(reader: JsonReader): UserSettingsGetResponse? {
    var paginationStatusJsonModelValue: PaginationStatusJsonModel? = null
    var userSettingsJsonModelValue: UserSettingsJsonModel? = null
    
    var errors = emptySet<String>()
    // These flags mark a key that was present but decoded to null, so the missing-key checks after
    // the loop don't report that field a second time.
    var isSet_paginationStatusJsonModelValue = false
    var isSet_userSettingsJsonModelValue = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key with a non-null value replaces the earlier value, while a repeated null
      // leaves the earlier value in place.
      when (reader.selectName(options)) {
        0 -> {
          val value = paginationStatusJsonModelAdapter.fromJson(reader)
          if (value == null) {
            // The returned set replaces errors, and the loop keeps going, so later fields are
            // still read.
            errors = ClusterCallbackDispatcher.addJsonReadError("status", "status", reader, errors)
            isSet_paginationStatusJsonModelValue = true
          } else {
            paginationStatusJsonModelValue = value
          }
        }
        1 -> {
          val value = userSettingsJsonModelAdapter.fromJson(reader)
          if (value == null) {
            errors = ClusterCallbackDispatcher.addJsonReadError("result", "result", reader, errors)
            isSet_userSettingsJsonModelValue = true
          } else {
            userSettingsJsonModelValue = value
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
    // Records a parse error only when status never appeared at all, whether as a value or as null.
    if (!isSet_paginationStatusJsonModelValue && paginationStatusJsonModelValue == null) {
      errors = ClusterCallbackDispatcher.addJsonParseError("status", "status", reader, errors)
    }
    if (userSettingsJsonModelValue == null && !isSet_userSettingsJsonModelValue) {
      errors = ClusterCallbackDispatcher.addJsonParseError("result", "result", reader, errors)
    }
    if (errors.isNotEmpty()) {
      // The non-null assertions below rely on these checks to stop a missing or null field before
      // construction.
      throw JsonDataException(errors.joinToString("\n"))
    }
    return UserSettingsGetResponse(
        paginationStatusJsonModelValue!!,
        userSettingsJsonModelValue!!
    )
  }

  override fun toJson(writer: JsonWriter, value: UserSettingsGetResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    paginationStatusJsonModelAdapter.toJson(writer, value.status)
    writer.name("result")
    userSettingsJsonModelAdapter.toJson(writer, value.result)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserSettingsGetResponse)"
}
