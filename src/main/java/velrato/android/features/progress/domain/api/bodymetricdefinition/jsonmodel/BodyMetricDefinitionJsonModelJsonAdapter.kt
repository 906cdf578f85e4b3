/*
 * Converts body metric definition JSON to and from BodyMetricDefinitionJsonModel, using one Moshi
 * adapter per value type, each built once from the Moshi passed in. Reading walks the object once,
 * matches each key by its index in the options table and keeps values in locals. Problems are not
 * thrown when found but gathered into a set of messages through ClusterCallbackDispatcher. Only
 * after the object is closed are absent required keys checked, and if any message was gathered,
 * one JsonDataException carrying all of them is thrown. Writing emits all twelve keys in a fixed
 * order.
 */
package velrato.android.features.progress.domain.api.bodymetricdefinition.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * The options table and the five adapters are created when the object is built and then stay
 * fixed, so fromJson and toJson always work with the same set.
 */
class BodyMetricDefinitionJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BodyMetricDefinitionJsonModel>() {

    /**
     * Expects the reader to be at the start of an object; unknown keys are consumed along with the
     * known ones.
     */
    override fun fromJson(reader: JsonReader): BodyMetricDefinitionJsonModel {
        var type: String? = null
        // Each xxxSet flag is raised only when the key was present but read as null, right after
        // that read error is recorded, so the absent-key checks below do not report the same key a
        // second time.
        var typeSet = false
        var name: String? = null
        var nameSet = false
        var read_only: Int? = null
        var read_onlySet = false
        var pro_only: Int? = null
        var pro_onlySet = false
        var unit_type: Int? = null
        var unit_typeSet = false
        // Absent optional values keep the model's defaults
        var default_value: Float? = 0f
        var min: Float? = 0f
        var max: Float? = null
        var maxSet = false
        var order: Int? = null
        var orderSet = false
        var increment: Float? = null
        var incrementSet = false
        var unit_metric: String? = null
        var unit_imperial: String? = null

        // Gathering messages instead of failing at the first one lets a single exception name
        // every bad key; each add call returns the set that is assigned back here.
        var validationErrorMessage: Set<String> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's position in options, so the branch numbers must follow
            // that list exactly: "min" is 6 and "unit_imperial" is 11, and inserting a key
            // mid-list shifts every later branch.
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        validationErrorMessage =
                            ClusterCallbackDispatcher.addJsonReadError(
                                "type",
                                "type",
                                reader,
                                validationErrorMessage
                            )
                        typeSet = true
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        validationErrorMessage =
                            ClusterCallbackDispatcher.addJsonReadError(
                                "name",
                                "name",
                                reader,
                                validationErrorMessage
                            )
                        nameSet = true
                    }
                }

                2 -> {
                    read_only = intAdapter.fromJson(reader)
                    if (read_only == null) {
                        validationErrorMessage =
                            ClusterCallbackDispatcher.addJsonReadError(
                                "read_only",
                                "read_only",
                                reader,
                                validationErrorMessage
                            )
                        read_onlySet = true
                    }
                }

                3 -> {
                    pro_only = intAdapter.fromJson(reader)
                    if (pro_only == null) {
                        validationErrorMessage =
                            ClusterCallbackDispatcher.addJsonReadError(
                                "pro_only",
                                "pro_only",
                                reader,
                                validationErrorMessage
                            )
                        pro_onlySet = true
                    }
                }

                4 -> {
                    unit_type = intAdapter.fromJson(reader)
                    if (unit_type == null) {
                        validationErrorMessage =
                            ClusterCallbackDispatcher.addJsonReadError(
                                "unit_type",
                                "unit_type",
                                reader,
                                validationErrorMessage
                            )
                        unit_typeSet = true
                    }
                }

                5 -> {
                    // A JSON null overwrites the 0f start value, so {"default_value": null} yields
                    // null while an absent key yields 0f; neither case records an error.
                    default_value = nullableFloatAdapter.fromJson(reader)
                }

                6 -> {
                    min = nullableFloatAdapter.fromJson(reader)
                }

                7 -> {
                    // max is required even though min is not: an object without "max" fails, while
                    // one without "min" succeeds with min = 0f.
                    max = floatAdapter.fromJson(reader)
                    if (max == null) {
                        validationErrorMessage =
                            ClusterCallbackDispatcher.addJsonReadError(
                                "max",
                                "max",
                                reader,
                                validationErrorMessage
                            )
                        maxSet = true
                    }
                }

                8 -> {
                    order = intAdapter.fromJson(reader)
                    if (order == null) {
                        validationErrorMessage =
                            ClusterCallbackDispatcher.addJsonReadError(
                                "order",
                                "order",
                                reader,
                                validationErrorMessage
                            )
                        orderSet = true
                    }
                }

                9 -> {
                    increment = floatAdapter.fromJson(reader)
                    if (increment == null) {
                        validationErrorMessage =
                            ClusterCallbackDispatcher.addJsonReadError(
                                "increment",
                                "increment",
                                reader,
                                validationErrorMessage
                            )
                        incrementSet = true
                    }
                }

                10 -> {
                    // The unit strings start as null and have no error branch, so absent, null and
                    // present values all give a valid model.
                    unit_metric = nullableStringAdapter.fromJson(reader)
                }

                11 -> {
                    unit_imperial = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName must come first;
                    // together the two calls drop the unknown key and its whole value, nested
                    // content included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Runs only after the whole object is read because a key may appear anywhere in it; a
        // required local that is still null with no flag was never present, so an object without
        // "type" gets a parse error here rather than a read error.
        if (!typeSet && type == null) {
            validationErrorMessage =
                ClusterCallbackDispatcher.addJsonParseError(
                    "type",
                    "type",
                    reader,
                    validationErrorMessage
                )
        }
        if (!nameSet && name == null) {
            validationErrorMessage =
                ClusterCallbackDispatcher.addJsonParseError(
                    "name",
                    "name",
                    reader,
                    validationErrorMessage
                )
        }
        if (!read_onlySet && read_only == null) {
            validationErrorMessage =
                ClusterCallbackDispatcher.addJsonParseError(
                    "read_only",
                    "read_only",
                    reader,
                    validationErrorMessage
                )
        }
        if (!pro_onlySet && pro_only == null) {
            validationErrorMessage =
                ClusterCallbackDispatcher.addJsonParseError(
                    "pro_only",
                    "pro_only",
                    reader,
                    validationErrorMessage
                )
        }
        if (!unit_typeSet && unit_type == null) {
            validationErrorMessage =
                ClusterCallbackDispatcher.addJsonParseError(
                    "unit_type",
                    "unit_type",
                    reader,
                    validationErrorMessage
                )
        }
        if (!maxSet && max == null) {
            validationErrorMessage =
                ClusterCallbackDispatcher.addJsonParseError(
                    "max",
                    "max",
                    reader,
                    validationErrorMessage
                )
        }
        if (!orderSet && order == null) {
            validationErrorMessage =
                ClusterCallbackDispatcher.addJsonParseError(
                    "order",
                    "order",
                    reader,
                    validationErrorMessage
                )
        }
        if (!incrementSet && increment == null) {
            validationErrorMessage =
                ClusterCallbackDispatcher.addJsonParseError(
                    "increment",
                    "increment",
                    reader,
                    validationErrorMessage
                )
        }

        // All gathered messages are joined with line breaks into one exception, so an object
        // missing both "type" and "order" reports both at once.
        if (validationErrorMessage.isNotEmpty()) {
            throw JsonDataException(validationErrorMessage.joinToString("\n"))
        }

        // The !! assertions rely on every add call above leaving the set non-empty, so any
        // required value still null would have thrown before this point.
        return BodyMetricDefinitionJsonModel(
            type!!,
            name!!,
            read_only!!,
            pro_only!!,
            unit_type!!,
            default_value,
            min,
            max!!,
            order!!,
            increment!!,
            unit_metric,
            unit_imperial
        )
    }

    /**
     * Writes every property, nulls included, in the same key order as options; a null model is
     * refused, and callers that need to write null have to wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: BodyMetricDefinitionJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("read_only")
        intAdapter.toJson(writer, value.read_only)
        writer.name("pro_only")
        intAdapter.toJson(writer, value.pro_only)
        writer.name("unit_type")
        intAdapter.toJson(writer, value.unit_type)
        writer.name("default_value")
        nullableFloatAdapter.toJson(writer, value.default_value)
        writer.name("min")
        nullableFloatAdapter.toJson(writer, value.min)
        writer.name("max")
        floatAdapter.toJson(writer, value.max)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.name("increment")
        floatAdapter.toJson(writer, value.increment)
        writer.name("unit_metric")
        nullableStringAdapter.toJson(writer, value.unit_metric)
        writer.name("unit_imperial")
        nullableStringAdapter.toJson(writer, value.unit_imperial)
        writer.endObject()
    }

    /**
     * The position of each key here is the index that fromJson branches on, so this list and the
     * when must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "name", "read_only", "pro_only", "unit_type", "default_value", "min", "max", "order",
        "increment", "unit_metric", "unit_imperial"
    )

    private val stringAdapter: JsonAdapter<String>

    private val intAdapter: JsonAdapter<Int>; private val nullableFloatAdapter: JsonAdapter<Float?>

    private val floatAdapter: JsonAdapter<Float>; private val nullableStringAdapter: JsonAdapter<String?>

    /**
     * The third argument to moshi.adapter is a field name for Moshi to use in its messages; the
     * annotation set is empty because no property carries a qualifier.
     */
    init {
        val types = emptySet<Annotation>()
        stringAdapter = moshi.adapter(String::class.java, types, "type")
        intAdapter = moshi.adapter(Int::class.java, types, "read_only")
        // javaObjectType requests the boxed java.lang.Float, so a JSON null can come back as null,
        // while floatAdapter on the next line uses the primitive float type.
        nullableFloatAdapter = moshi.adapter(Float::class.javaObjectType, types, "default_value")
        floatAdapter = moshi.adapter(Float::class.java, types, "max")
        // Requests the same String type as stringAdapter; only the declared nullable type of the
        // field differs.
        nullableStringAdapter = moshi.adapter(String::class.java, types, "unit_metric")
    }

    override fun toString(): String = "GeneratedJsonAdapter(BodyMetricDefinitionJsonModel)"
}
