/*
 * Reads and writes a FoodInstanceJsonModel by hand with Moshi. fromJson walks the object, maps
 * each key to an index through the option list and parks the values in nullable locals. Nulls
 * found under the numeric keys are gathered into one error set, which is thrown after the object
 * ends. No key is required: the model is built with its no-argument constructor, and only keys
 * actually read overwrite its defaults. toJson writes all eleven keys in option order.
 */
package velrato.android.common.domain.api.foodinstance.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class FoodInstanceJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<FoodInstanceJsonModel>() {
    /**
     * The index of each name here is the branch number in fromJson, from inst_id at 0 to client_id
     * at 10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("inst_id",
            "food_id",
            "date",
            "timestamp_edit",
            "portion_id",
            "amount",
            "eaten",
            "eattime",
            "weight",
            "deleted",
            "client_id")

    /**
     * One Int adapter serves all seven integer fields, and the Double adapter below serves both
     * amount and weight.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "instId")

    /**
     * Typed as String? because food_id and client_id may hold null in the JSON.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "foodId")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
            emptySet(), "amount")

    override fun fromJson(reader: JsonReader): FoodInstanceJsonModel {
        // Gathers an entry for each numeric key that held null, so one exception names them all.
        var _missingProperties: Set<String> = emptySet()
        reader.beginObject()
        // Null here means the key was not read, which leaves the model's own default in place
        // later.
        var instId: Int? = null
        var foodId: String? = null
        // Set when 'food_id' was present, even with a null value
        var foodIdSet: Boolean = false
        var date: Int? = null
        var timestampEdit: Int? = null
        var portionId: Int? = null
        var amount: Double? = null
        var eaten: Int? = null
        var eatTime: Int? = null
        var weight: Double? = null
        var deleted: Int? = null
        var clientId: String? = null
        // Set when 'client_id' was present, even with a null value
        var clientIdSet: Boolean = false
        // A repeated key overwrites the earlier value, since each branch just assigns.
        while (reader.hasNext()) {
            val _name = reader.selectName(options)
            when (_name) {
            -1 -> {
                // Unknown name and value
                reader.skipName()
                // Skipping the value too leaves the reader on the next key, so unknown keys are
                // ignored.
                reader.skipValue()
            }
            0 -> {
                // Read value into 'instId'
                val _value = intAdapter.fromJson(reader)
                // An explicit null for an Int field is an error, not a zero: {"inst_id":null} ends
                // in a JsonDataException, while leaving inst_id out keeps instId at 0.
                if (_value == null) {
                    _missingProperties = ClusterCallbackDispatcher.addJsonReadError("instId", "inst_id", reader,
                            _missingProperties)
                } else {
                    instId = _value
                }
            }
            1 -> {
                // Read value into 'foodId'
                val _value = nullableStringAdapter.fromJson(reader)
                // Stored even when null, with no error; the flag records that the key came.
                foodId = _value
                foodIdSet = true
            }
            2 -> {
                // Read value into 'date'
                val _value = intAdapter.fromJson(reader)
                if (_value == null) {
                    _missingProperties = ClusterCallbackDispatcher.addJsonReadError("date", "date", reader,
                            _missingProperties)
                } else {
                    date = _value
                }
            }
            3 -> {
                // Read value into 'timestampEdit'
                val _value = intAdapter.fromJson(reader)
                if (_value == null) {
                    _missingProperties = ClusterCallbackDispatcher.addJsonReadError("timestampEdit", "timestamp_edit",
                            reader, _missingProperties)
                } else {
                    timestampEdit = _value
                }
            }
            4 -> {
                // Read value into 'portionId'
                val _value = intAdapter.fromJson(reader)
                if (_value == null) {
                    _missingProperties = ClusterCallbackDispatcher.addJsonReadError("portionId", "portion_id", reader,
                            _missingProperties)
                } else {
                    portionId = _value
                }
            }
            5 -> {
                // Read value into 'amount'
                val _value = doubleAdapter.fromJson(reader)
                if (_value == null) {
                    _missingProperties = ClusterCallbackDispatcher.addJsonReadError("amount", "amount", reader,
                            _missingProperties)
                } else {
                    amount = _value
                }
            }
            6 -> {
                // Read value into 'eaten'
                val _value = intAdapter.fromJson(reader)
                if (_value == null) {
                    _missingProperties = ClusterCallbackDispatcher.addJsonReadError("eaten", "eaten", reader,
                            _missingProperties)
                } else {
                    eaten = _value
                }
            }
            7 -> {
                // Read value into 'eatTime'
                val _value = intAdapter.fromJson(reader)
                if (_value == null) {
                    _missingProperties = ClusterCallbackDispatcher.addJsonReadError("eatTime", "eattime", reader,
                            _missingProperties)
                } else {
                    eatTime = _value
                }
            }
            8 -> {
                // Read value into 'weight'
                val _value = doubleAdapter.fromJson(reader)
                if (_value == null) {
                    _missingProperties = ClusterCallbackDispatcher.addJsonReadError("weight", "weight", reader,
                            _missingProperties)
                } else {
                    weight = _value
                }
            }
            9 -> {
                // Read value into 'deleted'
                val _value = intAdapter.fromJson(reader)
                if (_value == null) {
                    _missingProperties = ClusterCallbackDispatcher.addJsonReadError("deleted", "deleted", reader,
                            _missingProperties)
                } else {
                    deleted = _value
                }
            }
            10 -> {
                // Read value into 'clientId'
                val _value = nullableStringAdapter.fromJson(reader)
                // Like food_id, a null client_id is stored without error, and the flag marks it as
                // present.
                clientId = _value
                clientIdSet = true
            }
            }
        }
        // The object is closed before any error is thrown, so the reader has consumed the whole
        // object by then.
        reader.endObject()
        // No presence check runs before this point: absent keys are not errors here, only the
        // nulls gathered in the loop.
        if (_missingProperties.isNotEmpty()) {
            throw JsonDataException(_missingProperties.joinToString(separator = "\n"))
        }
        // Copies only what was read onto a fresh model: {"inst_id":7,"amount":1.5} yields instId 7
        // and amount 1.5, with every other number 0 and both ids null.
        return FoodInstanceJsonModel().also {
            instId?.let { instId -> it.instId = instId }
            // The flag decides, not the value: an explicit "food_id":null still assigns, giving
            // the same null as the default.
            if (foodIdSet) {
                it.foodId = foodId
            }
            date?.let { date -> it.date = date }
            timestampEdit?.let { timestampEdit -> it.timestampEdit = timestampEdit }
            portionId?.let { portionId -> it.portionId = portionId }
            amount?.let { amount -> it.amount = amount }
            eaten?.let { eaten -> it.eaten = eaten }
            eatTime?.let { eatTime -> it.eatTime = eatTime }
            weight?.let { weight -> it.weight = weight }
            deleted?.let { deleted -> it.deleted = deleted }
            if (clientIdSet) {
                it.clientId = clientId
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: FoodInstanceJsonModel?) {
        // A null model is rejected; callers that must write null wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }
        // Every field is written on each call, the ids through the nullable string adapter and the
        // numbers through the shared Int and Double adapters.
        writer.beginObject()
        writer.name("inst_id")
        intAdapter.toJson(writer, value.instId)
        writer.name("food_id")
        nullableStringAdapter.toJson(writer, value.foodId)
        writer.name("date")
        intAdapter.toJson(writer, value.date)
        writer.name("timestamp_edit")
        intAdapter.toJson(writer, value.timestampEdit)
        writer.name("portion_id")
        intAdapter.toJson(writer, value.portionId)
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("eaten")
        intAdapter.toJson(writer, value.eaten)
        writer.name("eattime")
        intAdapter.toJson(writer, value.eatTime)
        writer.name("weight")
        doubleAdapter.toJson(writer, value.weight)
        writer.name("deleted")
        intAdapter.toJson(writer, value.deleted)
        writer.name("client_id")
        nullableStringAdapter.toJson(writer, value.clientId)
        writer.endObject()
    }

    /**
     * The 44 only pre-sizes the builder for this fixed label.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("FoodInstanceJsonModel").append(')')
    }
}
