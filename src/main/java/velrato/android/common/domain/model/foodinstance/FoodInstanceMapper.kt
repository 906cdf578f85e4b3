/*
 * Converts food instances between database cursor rows, server JSON models and ContentValues for
 * writing. Rows read with fromCursor keep their local ids. JSON models give objects whose rowId,
 * localFoodId and localPortionId are 0, and toContentValues leaves the _id and local_food_id
 * columns out when they are 0, so a JSON-built instance carries neither. Every ContentValues it
 * produces has a client_id, generated when the instance has none. The mapper declares no fields of
 * its own, so its calls need no particular order.
 */
package velrato.android.common.domain.model.foodinstance

import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.foodinstance.jsonmodel.FoodInstanceJsonModel
import velrato.android.common.domain.api.foodinstance.requestbody.FoodInstanceJsonRequestBody
import velrato.android.common.domain.model.foodportion.FoodPortion
import velrato.android.common.extensions.putPositiveLong
import java.util.UUID
import javax.inject.Inject

class FoodInstanceMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<FoodInstanceJsonModel, FoodInstance>,
    Mapper.JsonRequestBodyMapper<FoodInstanceJsonRequestBody, FoodInstance>,
    Mapper.ContentValuesMapper<Any>, Mapper.CursorMapper<FoodInstance> {

    /**
     * Reads each column by name; date and timestamp_edit are stored as epoch seconds and become
     * Timestamps, and local_portion_id is read as an Int and widened to Long.
     */
    override fun fromCursor(cursor: Cursor): FoodInstance {
        return FoodInstance(
            CursorHelper.getLong(cursor, "_id"),
            CursorHelper.getLong(cursor, "inst_id"),
            CursorHelper.getString(cursor, "food_id"),
            CursorHelper.getLong(cursor, "local_food_id"),
            Timestamp.Factory.fromSeconds(CursorHelper.getLong(cursor, "date")),
            Timestamp.Factory.fromSeconds(CursorHelper.getLong(cursor, "timestamp_edit")),
            CursorHelper.getInt(cursor, "portion_id"),
            CursorHelper.getInt(cursor, "local_portion_id").toLong(),
            CursorHelper.getDouble(cursor, "amount"),
            CursorHelper.getBoolean(cursor, "eaten"),
            CursorHelper.getLong(cursor, "eattime"),
            CursorHelper.getDouble(cursor, "weight"),
            CursorHelper.getBoolean(cursor, "deleted"),
            CursorHelper.getBoolean(cursor, "dirty"),
            CursorHelper.getString(cursor, "client_id")
        )
    }

    /**
     * The JSON has no local ids, so rowId, localFoodId and localPortionId start at 0 and dirty
     * starts false. The eaten and deleted flags are true only when the JSON value is exactly 1; 0,
     * 2 or any other value gives false.
     */
    fun toFoodInstance(jsonModel: FoodInstanceJsonModel): FoodInstance {
        return FoodInstance(
            0,
            jsonModel.instId.toLong(),
            jsonModel.foodId,
            0,
            Timestamp.Factory.fromSeconds(jsonModel.date.toLong()),
            Timestamp.Factory.fromSeconds(jsonModel.timestampEdit.toLong()),
            jsonModel.portionId,
            0,
            jsonModel.amount,
            jsonModel.eaten == 1,
            jsonModel.eatTime.toLong(),
            jsonModel.weight,
            jsonModel.deleted == 1,
            false,
            jsonModel.clientId
        )
    }

    override fun fromJsonModel(jsonModel: FoodInstanceJsonModel): FoodInstance {
        return toFoodInstance(jsonModel as FoodInstanceJsonModel)
    }

    /**
     * Keeps the input order; an empty list gives an empty list.
     */
    override fun fromJsonModels(jsonModels: List<FoodInstanceJsonModel>): List<FoodInstance> {
        val models: MutableList<FoodInstance> = mutableListOf()
        for (jsonModel in jsonModels) {
            models.add(toFoodInstance(jsonModel as FoodInstanceJsonModel))
        }
        return models
    }

    /**
     * Throws ClassCastException if given anything other than a FoodInstance.
     */
    override fun toContentValues(`object`: Any): ContentValues {
        val foodInstance = `object` as FoodInstance
        val values = ContentValues()

        val id: Long = foodInstance.rowId
        val localFoodId: Long = foodInstance.localFoodId

        // A rowId of 0 means the instance has no local row yet, so _id is left out of the values
        // entirely.
        if (id != 0L) {
            values.put("_id", id)
        }

        if (foodInstance.foodId != null) {
            values.put("food_id", foodInstance.foodId)
        }

        if (localFoodId != 0L) {
            values.put("local_food_id", localFoodId)
        }

        val instanceId: Long = foodInstance.instanceId
        // Zero or negative server ids are not written, so a value of -1 leaves inst_id out.
        if (instanceId > 0) {
            values.put("inst_id", instanceId)
        }

        // When portionId equals FoodPortion.LIMIT, local_portion_id is written as an explicit null
        // instead of the stored local id.
        if (foodInstance.portionId == FoodPortion.LIMIT) {
            values.putNull("local_portion_id")
        } else {
            values.putPositiveLong(
                "local_portion_id", foodInstance.localPortionId
            )
        }
        values.putPositiveLong("portion_id", foodInstance.portionId.toLong())

        values.put("weight", foodInstance.weight)
        // A null amount is stored as an explicit null in the amount column.
        values.put("amount", foodInstance.amount)
        values.put("dirty", if (foodInstance.dirty) 1 else 0)
        values.put("eaten", foodInstance.eaten)
        values.put("eattime", foodInstance.eatTime)
        values.put("deleted", if (foodInstance.deleted) 1 else 0)
        values.put("date", foodInstance.date.toSeconds())
        values.put(
            "timestamp_edit",
            foodInstance.timestampEdit.toSeconds()
        )

        // assign a new UUID to client_id when none is set yet
        if (TextUtils.isEmpty(foodInstance.clientId)) {
            // The generated id goes only into the values and is not written back to the instance,
            // so two calls on the same instance without a clientId produce two different ids.
            values.put("client_id", UUID.randomUUID().toString())
        } else {
            values.put("client_id", foodInstance.clientId)
        }

        return values
    }
}
