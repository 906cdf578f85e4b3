/*
 * Reads any JSON object by skipping every name and value and returning null, and writes every
 * value, including null, as an empty object.
 */
package dev.zacsweers.moshix.sealed.runtime.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/** A [JsonAdapter] for writing empty objects in JSON. */
internal class ObjectJsonAdapter<T> : JsonAdapter<T>() {

  override fun fromJson(reader: JsonReader): T? {
    reader.beginObject()
    while (reader.hasNext()) {
      reader.skipName()
      reader.skipValue()
    }
    reader.endObject()
    // The object's contents are discarded, so a successful read always yields null.
    return null
  }

  override fun toJson(
    writer: JsonWriter,
    value: T?
  ) {
    writer.beginObject().endObject()
  }

  override fun toString(): String = "JsonAdapter(Object)"

}
