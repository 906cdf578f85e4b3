/*
 * Converts NotificationJsonModel to and from JSON for Moshi, one field at a time. Three delegate
 * adapters, fetched once from the Moshi instance, handle the string, boolean and long values.
 * fromJson walks the object's keys, fills local variables, and collects problems in a set instead
 * of stopping at the first one, so a single JsonDataException can list them all. toJson writes all
 * eight keys in a fixed order and needs a non-null value.
 */
package velrato.android.virtuagym.domain.api.notification.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

public class NotificationJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationJsonModel>() {
  /**
   * The key order sets the indexes that selectName returns: guid is 0 and timestamp is 7, and any
   * other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("guid", "text", "image",
      "deeplink", "viewed", "clicked", "deleted", "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "guid")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "viewed")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  public override fun fromJson(reader: JsonReader): NotificationJsonModel? {
    var guid: String? = null
    var text: String? = null
    var image: String? = null
    var deeplink: String? = null
    // These defaults match the constructor's, so an object without these keys yields false flags
    // and a timestamp of 0.
    var viewed: Boolean = false
    var clicked: Boolean = false
    var deleted: Boolean = false
    var timestamp: Long = 0L
    // Raised only when a key is present with a null value, so the checks after the loop do not
    // report that key a second time as missing.
    var guidSet: Boolean = false
    var textSet: Boolean = false
    var imageSet: Boolean = false
    var deeplinkSet: Boolean = false
    reader.beginObject()
    // Gathers messages across all keys; each helper call returns the set that replaces this one.
    var _errorAcummulator: Set<String> = emptySet()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
              guid = stringAdapter.fromJson(reader)
              // A JSON null for guid is recorded as a read error, and guidSet is raised so the
              // missing-key check does not repeat it.
              if (guid == null) {
        _errorAcummulator = ClusterCallbackDispatcher.addJsonReadError("guid",
            "guid", reader, _errorAcummulator)
        guidSet = true
      }
            }
        1 -> {
              text = stringAdapter.fromJson(reader)
              if (text == null) {
        _errorAcummulator = ClusterCallbackDispatcher.addJsonReadError("text",
            "text", reader, _errorAcummulator)
        textSet = true
      }
            }
        2 -> {
              image = stringAdapter.fromJson(reader)
              if (image == null) {
        _errorAcummulator = ClusterCallbackDispatcher.addJsonReadError("image",
            "image", reader, _errorAcummulator)
        imageSet = true
      }
            }
        3 -> {
              deeplink = stringAdapter.fromJson(reader)
              if (deeplink == null) {
        _errorAcummulator = ClusterCallbackDispatcher.addJsonReadError("deeplink",
            "deeplink", reader, _errorAcummulator)
        deeplinkSet = true
      }
            }
        4 -> {
              // let returns Unit once it stores the value, so the comparison is null only when the
              // adapter returned null, and the default false stays in place.
              if (booleanAdapter.fromJson(reader)?.let { viewed = it } == null) {
        _errorAcummulator = ClusterCallbackDispatcher.addJsonReadError("viewed",
            "viewed", reader, _errorAcummulator)
      }
            }
        5 -> {
              if (booleanAdapter.fromJson(reader)?.let { clicked = it } == null) {
        _errorAcummulator = ClusterCallbackDispatcher.addJsonReadError("clicked",
            "clicked", reader, _errorAcummulator)
      }
            }
        6 -> {
              if (booleanAdapter.fromJson(reader)?.let { deleted = it } == null) {
        _errorAcummulator = ClusterCallbackDispatcher.addJsonReadError("deleted",
            "deleted", reader, _errorAcummulator)
      }
            }
        7 -> {
              if (longAdapter.fromJson(reader)?.let { timestamp = it } == null) {
        _errorAcummulator = ClusterCallbackDispatcher.addJsonReadError("timestamp",
            "timestamp", reader, _errorAcummulator)
      }
            }
        -1 -> {
              // Unknown keys are dropped along with their values, so extra fields do not fail
              // parsing.
              reader.skipName()
              reader.skipValue()
            }
      }
    }
    // The whole object is consumed before any error is raised, so missing keys are reported
    // together with bad values.
    reader.endObject()
    // Only a required key that never appeared reaches here; for example, a body without deeplink
    // adds one parse error for deeplink.
    if (!guidSet && guid == null) {
      _errorAcummulator = ClusterCallbackDispatcher.addJsonParseError("guid",
          "guid", reader, _errorAcummulator)
    }
    if (!textSet && text == null) {
      _errorAcummulator = ClusterCallbackDispatcher.addJsonParseError("text",
          "text", reader, _errorAcummulator)
    }
    if (!imageSet && image == null) {
      _errorAcummulator = ClusterCallbackDispatcher.addJsonParseError("image",
          "image", reader, _errorAcummulator)
    }
    if (!deeplinkSet && deeplink == null) {
      _errorAcummulator = ClusterCallbackDispatcher.addJsonParseError("deeplink",
          "deeplink", reader, _errorAcummulator)
    }
    // All collected messages are joined one per line into a single exception.
    if (_errorAcummulator.isNotEmpty()) {
            throw JsonDataException(_errorAcummulator.joinToString("\n"))
        }
    // The !! assertions rely on the checks above having thrown for any absent or null string. For
    // example, {"guid":"a","text":"t","image":"i","deeplink":"d","x":1} yields those strings,
    // false flags and timestamp 0.
    return NotificationJsonModel(
        guid = guid!!,
        text = text!!,
        image = image!!,
        deeplink = deeplink!!,
        viewed = viewed,
        clicked = clicked,
        deleted = deleted,
        timestamp = timestamp
        )
  }

  public override fun toJson(writer: JsonWriter, value: NotificationJsonModel?) {
    // A null model is refused rather than written as JSON null; a nullSafe() wrapper handles that
    // case before this method runs.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including false flags and a zero timestamp, in the same order as
    // options.
    writer.beginObject()
    writer.name("guid")
    stringAdapter.toJson(writer, value.guid)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("deeplink")
    stringAdapter.toJson(writer, value.deeplink)
    writer.name("viewed")
    booleanAdapter.toJson(writer, value.viewed)
    writer.name("clicked")
    booleanAdapter.toJson(writer, value.clicked)
    writer.name("deleted")
    booleanAdapter.toJson(writer, value.deleted)
    writer.name("timestamp")
    longAdapter.toJson(writer, value.timestamp)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(NotificationJsonModel)"
}
