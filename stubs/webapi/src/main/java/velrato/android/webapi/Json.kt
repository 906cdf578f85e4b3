/*
 * Part of the stand-in for the app's web API (for the tests and the start command; see
 * WebApiStandIn): JSON in and out through Moshi, as plain maps and lists.
 */
package velrato.android.webapi

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import okio.Buffer

/** A JSON object as the stand-in keeps it: insertion-ordered, values are maps, lists, String, Long, Double, Boolean or null. */
typealias J = MutableMap<String, Any?>

internal object Json {
    private val moshi: Moshi = Moshi.Builder().build()
    private val anyAdapter = moshi.adapter(Any::class.java).serializeNulls()

    /** Parses [text]; whole numbers come back as Long, others as Double. */
    fun parse(text: String): Any? {
        if (text.isBlank()) return null
        val reader = JsonReader.of(Buffer().writeUtf8(text))
        reader.isLenient = true
        return normalize(reader.readJsonValue())
    }

    fun parseObject(text: String): J = (parse(text) as? Map<*, *>)?.let { copyMap(it) } ?: linkedMapOf()

    fun write(value: Any?): String {
        val buffer = Buffer()
        val writer = JsonWriter.of(buffer)
        writer.serializeNulls = true
        anyAdapter.toJson(writer, value)
        return buffer.readUtf8()
    }

    private fun normalize(value: Any?): Any? = when (value) {
        is Map<*, *> -> copyMap(value)
        is List<*> -> value.mapTo(ArrayList()) { normalize(it) }
        is Double -> if (value % 1.0 == 0.0 && !value.isInfinite() && kotlin.math.abs(value) < 9.0E15) value.toLong() else value
        else -> value
    }

    private fun copyMap(map: Map<*, *>): J {
        val out: J = LinkedHashMap()
        for ((k, v) in map) out[k.toString()] = normalize(v)
        return out
    }

    /** A deep copy, so a stored record never shares lists or maps with an answer. */
    @Suppress("UNCHECKED_CAST")
    fun copy(value: Any?): Any? = when (value) {
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> value.forEach { (k, v) -> m[k.toString()] = copy(v) } }
        is List<*> -> value.mapTo(ArrayList()) { copy(it) }
        else -> value
    }
}

/** A JSON object from key/value pairs. */
fun obj(vararg pairs: Pair<String, Any?>): J = linkedMapOf(*pairs)

@Suppress("UNCHECKED_CAST")
internal fun J.copyJ(): J = Json.copy(this) as J

internal fun Map<String, Any?>.long(key: String): Long? = when (val v = this[key]) {
    is Number -> v.toLong()
    is Boolean -> if (v) 1L else 0L
    is String -> v.trim().toLongOrNull() ?: v.trim().toDoubleOrNull()?.toLong()
    else -> null
}

internal fun Map<String, Any?>.double(key: String): Double? = when (val v = this[key]) {
    is Number -> v.toDouble()
    is String -> v.trim().toDoubleOrNull()
    else -> null
}

internal fun Map<String, Any?>.str(key: String): String? = when (val v = this[key]) {
    null -> null
    is String -> v
    is Long, is Int -> v.toString()
    is Double -> if (v % 1.0 == 0.0) v.toLong().toString() else v.toString()
    else -> v.toString()
}

/** A flag sent as true/false, 1/0 or "1"/"0". */
internal fun Map<String, Any?>.flag(key: String): Boolean? = when (val v = this[key]) {
    is Boolean -> v
    is Number -> v.toLong() != 0L
    is String -> v == "1" || v.equals("true", ignoreCase = true)
    else -> null
}

@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.objAt(key: String): J? = this[key] as? J

@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.listAt(key: String): List<Any?>? = this[key] as? List<Any?>

@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.objects(key: String): List<J> = (this[key] as? List<*>)?.filterIsInstance<Map<*, *>>()?.map { it as J } ?: emptyList()
