/*
 * Reads and writes InstallAvailableForSwapJsonModel with Moshi. fromJson walks the object once and
 * matches keys through options. It collects an error for each explicit null and throws them all
 * together after the object ends. toJson always writes both keys.
 */
package velrato.android.common.domain.api.access.limiteddevice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class InstallAvailableForSwapJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InstallAvailableForSwapJsonModel>() {
/**
 * Index order here must match the when branches in fromJson: 0 is install_guid and 1 is
 * device_name.
 */
private val options: JsonReader.Options = JsonReader.Options.of("install_guid", "device_name")
private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "install_guid")
override fun fromJson(reader: JsonReader) : InstallAvailableForSwapJsonModel {
  var mutable_errors = emptySet<String>()
  reader.beginObject()
  var installGuid: String? = null
  var deviceName: String? = null
  while (reader.hasNext()) {
    when (reader.selectName(options)) {
      0 -> {
        val value1 = stringAdapter.fromJson(reader)
        // An explicit null adds an error and leaves installGuid unset instead of aborting, so
        // later keys are still read and their errors are reported in the same exception.
        if (value1 == null) mutable_errors = ClusterCallbackDispatcher.addJsonReadError("install_guid", "install_guid", reader, mutable_errors)
        else installGuid = value1
      }
      1 -> {
        val value1 = stringAdapter.fromJson(reader)
        if (value1 == null) mutable_errors = ClusterCallbackDispatcher.addJsonReadError("device_name", "device_name", reader, mutable_errors)
        else deviceName = value1
      }
      -1 -> {
        // Keys that are not in options are skipped along with their values, so extra fields in the
        // payload are ignored.
        reader.skipName()
        reader.skipValue()
      }
    }
  }
  reader.endObject()
  if (mutable_errors.isNotEmpty())
    throw JsonDataException(mutable_errors.joinToString("\n"))
  // A missing key falls back to an empty string, so an object holding only device_name "x" yields
  // an empty install_guid and device_name "x".
  return InstallAvailableForSwapJsonModel(
    installGuid ?: "",
    deviceName ?: ""
  )
}
override fun toString() : String {
  return "GeneratedJsonAdapter(InstallAvailableForSwapJsonModel)"
}

override fun toJson(writer: JsonWriter, value: InstallAvailableForSwapJsonModel?) {
  if (value == null) {
    throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
  }
  writer.beginObject()
  writer.name("install_guid")
  stringAdapter.toJson(writer, value.install_guid)
  writer.name("device_name")
  stringAdapter.toJson(writer, value.device_name)
  writer.endObject()
}



}
