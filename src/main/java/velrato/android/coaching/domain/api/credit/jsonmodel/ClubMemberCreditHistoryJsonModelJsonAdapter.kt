/*
 * Converts ClubMemberCreditHistoryJsonModel to and from JSON with Moshi, one field at a time.
 * fromJson walks the object once, matching each key to an index in options and decoding its value
 * with one of the typed adapters built in the constructor. Required fields that are null or absent
 * are gathered in missing, and only after the object is closed does it either throw one
 * JsonDataException or build the model. toJson writes every property under its key in a fixed
 * order. The adapters are shared by fields of the same type, and no state is kept between calls.
 */
package velrato.android.coaching.domain.api.credit.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ClubMemberCreditHistoryJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClubMemberCreditHistoryJsonModel>() {
    /**
     * Key order here fixes the index that selectName returns, and the when in fromJson relies on
     * it: moving a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("linked_addition_id", "id", "change",
            "new_amount", "note", "editor_name", "action_timestamp", "is_unlimited", "type", "valid_from_timestamp",
            "valid_until_timestamp")

    /**
     * Shared by all four nullable String fields: linked_addition_id, id, note and type.
     */
    private val linkedAdditionIdAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "linked_addition_id")

    private val changeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "change")

    /**
     * javaObjectType asks Moshi for the boxed Integer type, so a JSON null can come back as Kotlin
     * null for new_amount.
     */
    private val newAmountAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "new_amount")

    private val editorNameAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "editor_name")

    private val actionTimestampAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.java, emptySet(), "action_timestamp")

    private val isUnlimitedAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "is_unlimited")

    /**
     * Also used for valid_until_timestamp, as both are nullable Longs.
     */
    private val validFromTimestampAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "valid_from_timestamp")

    override fun fromJson(reader: JsonReader): ClubMemberCreditHistoryJsonModel? {
        var result: ClubMemberCreditHistoryJsonModel? = null
        // Collects entries for required fields that were null or absent; the set returned by each
        // ClusterCallbackDispatcher call replaces it.
        var missing: Set<String> = emptySet()
        reader.beginObject()
        var linked_addition_id: String? = null
        var id: String? = null
        var change: Int? = null
        var new_amount: Int? = null
        var note: String? = null
        var editor_name: String? = null
        var action_timestamp: Long? = null
        var is_unlimited: Boolean? = null
        var type: String? = null
        var valid_from_timestamp: Long? = null
        var valid_until_timestamp: Long? = null
        // Each flag marks a required field whose value was read as null and already recorded, so
        // the checks after the loop do not report it a second time as absent.
        var changeSet = false
        var editor_nameSet = false
        var action_timestampSet = false
        var is_unlimitedSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    linked_addition_id = linkedAdditionIdAdapter.fromJson(reader)
                    continue
                }

                1 -> {
                    id = linkedAdditionIdAdapter.fromJson(reader)
                    continue
                }

                2 -> {
                    val changeJson = changeAdapter.fromJson(reader)
                    // A null result is recorded rather than failing at once, and the loop goes on,
                    // so every bad field of the object can be reported together.
                    if (changeJson == null) {
                        missing = ClusterCallbackDispatcher.addJsonReadError("change", "change", reader, missing)
                        changeSet = true
                    } else {
                        change = changeJson
                    }

                    continue
                }

                3 -> {
                    new_amount = newAmountAdapter.fromJson(reader)
                    continue
                }

                4 -> {
                    note = linkedAdditionIdAdapter.fromJson(reader)
                    continue
                }

                5 -> {
                    val editor_nameJson = editorNameAdapter.fromJson(reader)
                    if (editor_nameJson == null) {
                        missing = ClusterCallbackDispatcher.addJsonReadError("editor_name", "editor_name", reader,
                                missing)
                        editor_nameSet = true
                    } else {
                        editor_name = editor_nameJson
                    }

                    continue
                }

                6 -> {
                    val action_timestampJson = actionTimestampAdapter.fromJson(reader)
                    if (action_timestampJson == null) {
                        missing = ClusterCallbackDispatcher.addJsonReadError("action_timestamp",
                                "action_timestamp", reader, missing)
                        action_timestampSet = true
                    } else {
                        action_timestamp = action_timestampJson
                    }

                    continue
                }

                7 -> {
                    val is_unlimitedJson = isUnlimitedAdapter.fromJson(reader)
                    if (is_unlimitedJson == null) {
                        missing = ClusterCallbackDispatcher.addJsonReadError("is_unlimited", "is_unlimited", reader,
                                missing)
                        is_unlimitedSet = true
                    } else {
                        is_unlimited = is_unlimitedJson
                    }

                    continue
                }

                8 -> {
                    type = linkedAdditionIdAdapter.fromJson(reader)
                    continue
                }

                9 -> {
                    valid_from_timestamp = validFromTimestampAdapter.fromJson(reader)
                    continue
                }

                10 -> {
                    valid_until_timestamp = validFromTimestampAdapter.fromJson(reader)
                    continue
                }
                else -> {

                }
            }
        }

        // The object is closed before validation, so the reader sits past it even when the checks
        // below throw.
        reader.endObject()
        // These checks run for keys that never appeared. For
        // {"change":3,"editor_name":"A","action_timestamp":5}, is_unlimited stays null with its
        // flag false, so only the is_unlimited check reaches addJsonParseError.
        if (!changeSet && change == null) {
            missing = ClusterCallbackDispatcher.addJsonParseError("change", "change", reader, missing)
        }

        if (!editor_nameSet && editor_name == null) {
            missing = ClusterCallbackDispatcher.addJsonParseError("editor_name", "editor_name", reader, missing)
        }

        if (!action_timestampSet && action_timestamp == null) {
            missing = ClusterCallbackDispatcher.addJsonParseError("action_timestamp", "action_timestamp", reader,
                    missing)
        }

        if (!is_unlimitedSet && is_unlimited == null) {
            missing = ClusterCallbackDispatcher.addJsonParseError("is_unlimited", "is_unlimited", reader, missing)
        }

        // Any entry aborts the read; the exception message is the entries joined by newlines.
        if (missing.isNotEmpty()) throw JsonDataException(missing.joinToString("\n"))
        // !! turns any required value still null into a NullPointerException; nullable fields pass
        // through as read, or null when their key was absent.
        result = ClubMemberCreditHistoryJsonModel(linked_addition_id, id, change!!, new_amount, note, editor_name!!,
                action_timestamp!!, is_unlimited!!, type, valid_from_timestamp, valid_until_timestamp)
        return result
    }

    override fun toJson(writer: JsonWriter, value: ClubMemberCreditHistoryJsonModel?) {
        val it: ClubMemberCreditHistoryJsonModel = value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the same order as options, and every key, nullable ones included, is
        // handed to its adapter.
        writer.beginObject()
        writer.name("linked_addition_id")
        linkedAdditionIdAdapter.toJson(writer, it.linked_addition_id)
        writer.name("id")
        linkedAdditionIdAdapter.toJson(writer, it.id)
        writer.name("change")
        changeAdapter.toJson(writer, it.change)
        writer.name("new_amount")
        newAmountAdapter.toJson(writer, it.new_amount)
        writer.name("note")
        linkedAdditionIdAdapter.toJson(writer, it.note)
        writer.name("editor_name")
        editorNameAdapter.toJson(writer, it.editor_name)
        writer.name("action_timestamp")
        actionTimestampAdapter.toJson(writer, it.action_timestamp)
        writer.name("is_unlimited")
        isUnlimitedAdapter.toJson(writer, it.is_unlimited)
        writer.name("type")
        linkedAdditionIdAdapter.toJson(writer, it.type)
        writer.name("valid_from_timestamp")
        validFromTimestampAdapter.toJson(writer, it.valid_from_timestamp)
        writer.name("valid_until_timestamp")
        validFromTimestampAdapter.toJson(writer, it.valid_until_timestamp)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model type, the same for every instance.
     */
    override fun toString() = "GeneratedJsonAdapter(${"ClubMemberCreditHistoryJsonModel"})"
}
