/*
 * Reads and writes LimitedDeviceListJsonModel with Moshi and delegates each list element to the
 * adapter Moshi resolves for InstallAvailableForSwapJsonModel. fromJson reads the one known key
 * and records an error if its value is null. It throws once the object is closed and otherwise
 * builds the model.
 */
package velrato.android.common.domain.api.access.limiteddevice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class LimitedDeviceListJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LimitedDeviceListJsonModel>() {
private val options: JsonReader.Options = JsonReader.Options.of("installs_available_for_swap")
/**
 * The list type is requested as a MutableList of InstallAvailableForSwapJsonModel, so each element
 * is parsed by that element adapter and its errors come from there.
 */
private val listOfNullableEAdapter: JsonAdapter<List<InstallAvailableForSwapJsonModel>> = moshi.adapter<List<InstallAvailableForSwapJsonModel>>(Types.newParameterizedType(MutableList::class.java, InstallAvailableForSwapJsonModel::class.java), emptySet(), "installs_available_for_swap")
override fun fromJson(reader: JsonReader) : LimitedDeviceListJsonModel {
  var mutable_errors = emptySet<String>()
  reader.beginObject()
  var installsAvailableForSwap: List<InstallAvailableForSwapJsonModel>? = null
  while (reader.hasNext()) {
    when (reader.selectName(options)) {
      0 -> {
        val value1 = listOfNullableEAdapter.fromJson(reader)
        // An explicit null list counts as an error; it is not treated as an empty list.
        if (value1 == null) mutable_errors = ClusterCallbackDispatcher.addJsonReadError("installs_available_for_swap", "installs_available_for_swap", reader, mutable_errors)
        else installsAvailableForSwap = value1
      }
      -1 -> {
        reader.skipName()
        reader.skipValue()
      }
    }
  }
  reader.endObject()
  if (mutable_errors.isNotEmpty())
    throw JsonDataException(mutable_errors.joinToString("\n"))
  // The model is built with its no-arg constructor, and the list is replaced only when the key
  // held a value, so a missing key keeps emptyList.
  return LimitedDeviceListJsonModel()
    .apply {
      if (installsAvailableForSwap != null) {
          this.installs_available_for_swap = installsAvailableForSwap
      }
    }
}
override fun toString() : String {
  return "GeneratedJsonAdapter(LimitedDeviceListJsonModel)"
}

override fun toJson(writer: JsonWriter, value: LimitedDeviceListJsonModel?) {
  if (value == null) {
    throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
  }
  writer.beginObject()
  writer.name("installs_available_for_swap")
  listOfNullableEAdapter.toJson(writer, value.installs_available_for_swap)
  writer.endObject()
}
}
