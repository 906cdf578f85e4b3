/*
 * Converts JSON objects to ClubMemberCreditRequestBody values and back, using one Moshi
 * sub-adapter per field type. Reading matches each key against a fixed list of six names and keeps
 * what it parses in locals. It flags fields whose value came back null. After the object closes,
 * it also reports required fields that never appeared, then throws a single JsonDataException if
 * any problem was recorded. Writing emits all six keys in a fixed order.
 */
package velrato.android.coaching.domain.api.credit.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ClubMemberCreditRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ClubMemberCreditRequestBody>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * must keep this order.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
            "member_id",
            "service_type",
            "credit_amount",
            "notes",
            "client_id",
            "valid_until"
    )
    /**
     * Moshi uses the field name given to each sub-adapter in its error messages; stringAdapter is
     * shared by service_type, notes and client_id even though it was created with "service_type".
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "member_id")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "service_type")
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "credit_amount")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "valid_until")

    override fun fromJson(reader: JsonReader): ClubMemberCreditRequestBody? {
        // Errors accumulate across all fields instead of stopping at the first, so one exception
        // can name several bad keys.
        var errors = setOf<String>()
        reader.beginObject()
        var member_id: Long? = null
        var service_type: String? = null
        var credit_amount: Int? = null
        var notes: String? = null
        var client_id: String? = null
        var valid_until: String? = null
        // These flags mark a key that was present but parsed to null, so the missing-field check
        // after endObject does not report that field a second time.
        var member_id_nothing = false
        var service_type_nothing = false
        var credit_amount_nothing = false
        var notes_nothing = false
        var client_id_nothing = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a key not in options without consuming it, so both
                    // the name and its value must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val memberIdParsed = longAdapter.fromJson(reader)
                    if (memberIdParsed != null) {
                        member_id = memberIdParsed
                    } else {
                        errors = ClusterCallbackDispatcher.addJsonReadError("member_id", "member_id", reader, errors)
                        member_id_nothing = true
                    }
                }
                1 -> {
                    val serviceTypeParsed = stringAdapter.fromJson(reader)
                    if (serviceTypeParsed != null) {
                        service_type = serviceTypeParsed
                    } else {
                        errors = ClusterCallbackDispatcher.addJsonReadError("service_type", "service_type", reader, errors)
                        service_type_nothing = true
                    }
                }
                2 -> {
                    val creditAmountParsed = intAdapter.fromJson(reader)
                    if (creditAmountParsed != null) {
                        credit_amount = creditAmountParsed
                    } else {
                        errors = ClusterCallbackDispatcher.addJsonReadError("credit_amount", "credit_amount", reader, errors)
                        credit_amount_nothing = true
                    }
                }
                3 -> {
                    val notesParsed = stringAdapter.fromJson(reader)
                    if (notesParsed != null) {
                        notes = notesParsed
                    } else {
                        errors = ClusterCallbackDispatcher.addJsonReadError("notes", "notes", reader, errors)
                        notes_nothing = true
                    }
                }
                4 -> {
                    val clientIdParsed = stringAdapter.fromJson(reader)
                    if (clientIdParsed != null) {
                        client_id = clientIdParsed
                    } else {
                        errors = ClusterCallbackDispatcher.addJsonReadError("client_id", "client_id", reader, errors)
                        client_id_nothing = true
                    }
                }
                // valid_until is optional: a JSON null or an absent key both leave it null, and
                // the checks below never test it.
                5 -> valid_until = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"member_id":5,"notes":"x"} reaches here with service_type, credit_amount and
        // client_id never set, so all three get errors and are thrown together.
        if (!member_id_nothing && member_id == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("member_id", "member_id", reader, errors)
        }
        if (!service_type_nothing && service_type == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("service_type", "service_type", reader, errors)
        }
        if (!credit_amount_nothing && credit_amount == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("credit_amount", "credit_amount", reader, errors)
        }
        if (!notes_nothing && notes == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("notes", "notes", reader, errors)
        }
        if (!client_id_nothing && client_id == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("client_id", "client_id", reader, errors)
        }
        if (errors.isNotEmpty()) {
            // All recorded messages are joined with newlines into one exception text.
            throw JsonDataException(errors.joinToString("\n"))
        }
        // These non-null assertions hold because reaching this line means every required field was
        // set; otherwise errors would be non-empty and the throw above would have fired.
        return ClubMemberCreditRequestBody(member_id!!, service_type!!, credit_amount!!, notes!!, client_id!!, valid_until)
    }

    override fun toJson(writer: JsonWriter, value: ClubMemberCreditRequestBody?) {
        if (value == null) {
            // Only a non-null body can be written; null handling has to come from wrapping the
            // adapter.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("member_id")
        longAdapter.toJson(writer, value.member_id)

        writer.name("service_type")
        stringAdapter.toJson(writer, value.service_type)

        writer.name("credit_amount")
        intAdapter.toJson(writer, value.credit_amount)

        writer.name("notes")
        stringAdapter.toJson(writer, value.notes)

        writer.name("client_id")
        stringAdapter.toJson(writer, value.client_id)

        writer.name("valid_until")
        nullableStringAdapter.toJson(writer, value.valid_until)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClubMemberCreditRequestBody)"
}
