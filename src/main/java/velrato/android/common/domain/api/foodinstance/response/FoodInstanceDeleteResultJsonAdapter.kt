/*
 * Reads and writes FoodInstanceDeleteResult as JSON with Moshi, mapping twelve snake_case keys to
 * the data class's properties. fromJson walks the object once and sends each recognised key
 * through one of three shared adapters: long, string or int. For each field it keeps a local value
 * plus a null flag, and it adds messages to an errors set rather than failing fast. Once the
 * object is closed, each required field that never appeared adds another message. Any message
 * makes the read throw; otherwise all twelve values go to the constructor, and toJson emits the
 * same keys in options order.
 */
package velrato.android.common.domain.api.foodinstance.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class FoodInstanceDeleteResultJsonAdapter(moshi: Moshi) : JsonAdapter<FoodInstanceDeleteResult>() {

    /**
     * The index order must match the when branches in fromJson: inst_id is 0, client_id is 11, and
     * any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("inst_id", "food_id", "user_id_owner",
            "date", "timestamp_edit", "portion_id", "amount", "eaten", "eattime",
            "weight", "deleted", "client_id")

    /**
     * Used for inst_id, user_id_owner and timestamp_edit.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "instId")

    /**
     * Used for food_id, date, amount, weight and client_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "foodId")

    /**
     * Used for portion_id, eaten, eattime and deleted.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "portionId")

    override fun fromJson(reader: JsonReader): FoodInstanceDeleteResult? {
        // Collects messages from every field. Each helper call below returns the set that replaces
        // this one.
        var errors: Set<String> = emptySet()
        // beginObject fails unless the next token starts an object, so an array or a scalar never
        // reaches the loop.
        reader.beginObject()
        var instId: Long? = null
        var foodId: String? = null
        var userIdOwner: Long? = null
        var date: String? = null
        var timestampEdit: Long? = null
        var portionId: Int? = null
        var amount: String? = null
        var eaten: Int? = null
        var eatTime: Int? = null
        var weight: String? = null
        var deleted: Int? = null
        var clientId: String? = null

        // A true flag means the key was present but its adapter returned null. That case already
        // has a read error, and the flag stops the missing-key check after the loop from adding a
        // parse error for the same field.
        var instIdNull: Boolean = false
        var foodIdNull: Boolean = false
        var userIdOwnerNull: Boolean = false
        var dateNull: Boolean = false
        var timestampEditNull: Boolean = false
        var portionIdNull: Boolean = false
        var amountNull: Boolean = false
        var eatenNull: Boolean = false
        var eatTimeNull: Boolean = false
        var weightNull: Boolean = false
        var deletedNull: Boolean = false
        var clientIdNull: Boolean = false
        while (reader.hasNext()) {
            // A repeated key runs its branch again, and the later value replaces the earlier one.
            // A flag set by an earlier null stays true, however, and its error remains in the set.
            when (reader.selectName(options)) {
                0 -> {
                    instId = longAdapter.fromJson(reader)
                    if (instId == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("instId", "inst_id", reader, errors)
                        instIdNull = true
                    }
                }
                1 -> {
                    foodId = stringAdapter.fromJson(reader)
                    if (foodId == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("foodId", "food_id", reader, errors)
                        foodIdNull = true
                    }
                }
                2 -> {
                    userIdOwner = longAdapter.fromJson(reader)
                    if (userIdOwner == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("userIdOwner", "user_id_owner", reader, errors)
                        userIdOwnerNull = true
                    }
                }
                3 -> {
                    date = stringAdapter.fromJson(reader)
                    if (date == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("date", "date", reader, errors)
                        dateNull = true
                    }
                }
                4 -> {
                    timestampEdit = longAdapter.fromJson(reader)
                    if (timestampEdit == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("timestampEdit", "timestamp_edit", reader, errors)
                        timestampEditNull = true
                    }
                }
                5 -> {
                    portionId = intAdapter.fromJson(reader)
                    if (portionId == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("portionId", "portion_id", reader, errors)
                        portionIdNull = true
                    }
                }
                6 -> {
                    amount = stringAdapter.fromJson(reader)
                    if (amount == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("amount", "amount", reader, errors)
                        amountNull = true
                    }
                }
                7 -> {
                    eaten = intAdapter.fromJson(reader)
                    if (eaten == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("eaten", "eaten", reader, errors)
                        eatenNull = true
                    }
                }
                8 -> {
                    eatTime = intAdapter.fromJson(reader)
                    if (eatTime == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("eatTime", "eattime", reader, errors)
                        eatTimeNull = true
                    }
                }
                9 -> {
                    weight = stringAdapter.fromJson(reader)
                    if (weight == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("weight", "weight", reader, errors)
                        weightNull = true
                    }
                }
                10 -> {
                    deleted = intAdapter.fromJson(reader)
                    if (deleted == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("deleted", "deleted", reader, errors)
                        deletedNull = true
                    }
                }
                11 -> {
                    clientId = stringAdapter.fromJson(reader)
                    if (clientId == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("clientId", "client_id", reader, errors)
                        clientIdNull = true
                    }
                }
                -1 -> {
                    // The name and the value of an unknown key are skipped together, so the next
                    // selectName starts at a fresh name. Extra fields from the server therefore do
                    // not make the read fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missing-key checks run only after the whole object is consumed, because a key can
        // appear anywhere in it.
        reader.endObject()

        // A null value with a false flag means inst_id never appeared. The same test repeats below
        // for each of the twelve fields.
        if (instIdNull.not() && instId == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("instId", "inst_id", reader, errors)
        }

        if (foodIdNull.not() && foodId == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("foodId", "food_id", reader, errors)
        }

        if (userIdOwnerNull.not() && userIdOwner == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("userIdOwner", "user_id_owner", reader, errors)
        }

        if (dateNull.not() && date == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("date", "date", reader, errors)
        }

        if (timestampEditNull.not() && timestampEdit == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("timestampEdit", "timestamp_edit", reader, errors)
        }

        if (portionIdNull.not() && portionId == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("portionId", "portion_id", reader, errors)
        }

        if (amountNull.not() && amount == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("amount", "amount", reader, errors)
        }

        if (eatenNull.not() && eaten == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("eaten", "eaten", reader, errors)
        }

        if (eatTimeNull.not() && eatTime == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("eatTime", "eattime", reader, errors)
        }

        if (weightNull.not() && weight == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("weight", "weight", reader, errors)
        }

        if (deletedNull.not() && deleted == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("deleted", "deleted", reader, errors)
        }

        if (clientIdNull.not() && clientId == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("clientId", "client_id", reader, errors)
        }

        // Example: {"inst_id":7,"food_id":null} sets instId to 7 and takes the read-error path for
        // food_id. The ten keys that never appeared each pass through addJsonParseError, so errors
        // is non-empty and one exception lists them all, joined by newlines.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            // Every !! is safe here, because an empty errors set means no field was absent or read
            // as null.
            return FoodInstanceDeleteResult(instId!!, foodId!!, userIdOwner!!, date!!, timestampEdit!!, portionId!!, amount!!, eaten!!, eatTime!!, weight!!, deleted!!, clientId!!)
        }
    }

    /**
     * A null value is rejected instead of being written as JSON null; to write nullable values,
     * the adapter must be wrapped as the message says.
     */
    override fun toJson(writer: JsonWriter, value: FoodInstanceDeleteResult?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key is written with the same adapter its field is read with, in the same order as
        // options.
        writer.beginObject()
        writer.name("inst_id")
        longAdapter.toJson(writer, value.instId)
        writer.name("food_id")
        stringAdapter.toJson(writer, value.foodId)
        writer.name("user_id_owner")
        longAdapter.toJson(writer, value.userIdOwner)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("timestamp_edit")
        longAdapter.toJson(writer, value.timestampEdit)
        writer.name("portion_id")
        intAdapter.toJson(writer, value.portionId)
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("eaten")
        intAdapter.toJson(writer, value.eaten)
        writer.name("eattime")
        intAdapter.toJson(writer, value.eatTime)
        writer.name("weight")
        stringAdapter.toJson(writer, value.weight)
        writer.name("deleted")
        intAdapter.toJson(writer, value.deleted)
        writer.name("client_id")
        stringAdapter.toJson(writer, value.clientId)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, not any field contents.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(FoodInstanceDeleteResult)"
    }
}
