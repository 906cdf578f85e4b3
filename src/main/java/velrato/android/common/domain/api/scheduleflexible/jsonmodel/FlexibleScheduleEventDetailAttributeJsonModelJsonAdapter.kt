/*
 * Converts FlexibleScheduleEventDetailAttributeJsonModel to and from JSON with Moshi. fromJson
 * reads the object once and matches each name to an index in options. It gathers problems in a set
 * instead of stopping at the first one, and builds the model only once amount, credit_name and
 * credit_priority are accounted for. toJson writes all four fields back under the same names,
 * using the same adapters, which are built once from the given Moshi.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

class FlexibleScheduleEventDetailAttributeJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<FlexibleScheduleEventDetailAttributeJsonModel>() {
    /**
     * The index order here (0 amount, 1 credit_name, 2 credit_priority, 3 credit_type) must match
     * the when branches in fromJson, or values land in the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "credit_name", "credit_priority",
            "credit_type")
    /**
     * Shared by both Int fields, amount and credit_priority.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "amount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "credit_name")
    /**
     * Typed as nullable, so credit_type can read or write null without raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(), "credit_type")
    override fun fromJson(reader: JsonReader): FlexibleScheduleEventDetailAttributeJsonModel? {
        // Each helper call returns the set that replaces this one, so a single exception can list
        // every bad field.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var amount: Int? = null
        var amountSet = false
        var creditName: String? = null
        var credit_nameSet = false
        var credit_priority: Int? = null
        var credit_prioritySet = false
        var credit_type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("amount", "amount", reader, errors)
                        // Marks amount as already reported, so the missing-field check after the
                        // loop does not report it again.
                        amountSet = true
                    } else {
                        amount = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("credit_name", "credit_name", reader, errors)
                        credit_nameSet = true
                    } else {
                        creditName = value
                    }
                }
                2 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("credit_priority", "credit_priority", reader, errors)
                        credit_prioritySet = true
                    } else {
                        credit_priority = value
                    }
                }
                // With no flag and no error, an explicit null and an absent key both leave
                // credit_type null.
                3 -> credit_type = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (amount == null && !amountSet) {
            errors = ClusterCallbackDispatcher.addJsonParseError("amount", "amount", reader, errors)
        }
        if (creditName == null && !credit_nameSet) {
            errors = ClusterCallbackDispatcher.addJsonParseError("credit_name", "credit_name", reader, errors)
        }
        if (credit_priority == null && !credit_prioritySet) {
            errors = ClusterCallbackDispatcher.addJsonParseError("credit_priority", "credit_priority", reader, errors)
        }
        // For {"amount":null} the set holds a read error for amount and parse errors for
        // credit_name and credit_priority, joined by newlines into one exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The non-null assertions depend on the checks above having recorded an error for any
        // required field left null.
        return FlexibleScheduleEventDetailAttributeJsonModel(
                amount = amount!!,
                credit_name = creditName!!,
                credit_priority = credit_priority!!,
                credit_type = credit_type
        )
    }

    override fun toJson(writer: JsonWriter, value: FlexibleScheduleEventDetailAttributeJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.name("credit_name")
        stringAdapter.toJson(writer, value.credit_name)
        writer.name("credit_priority")
        intAdapter.toJson(writer, value.credit_priority)
        writer.name("credit_type")
        nullableStringAdapter.toJson(writer, value.credit_type)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(FlexibleScheduleEventDetailAttributeJsonModel)"
}
