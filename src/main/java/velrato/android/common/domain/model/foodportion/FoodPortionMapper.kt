/*
 * Converts food portions between three forms: database cursor rows, API JSON models, and
 * ContentValues for writing rows; it also wraps a portion in a request body. Portions read from a
 * cursor keep their local keys and dirty flag. Portions built from JSON start not dirty, with zero
 * local keys. On write, a zero portion id or row id is stored as null rather than 0.
 */
package velrato.android.common.domain.model.foodportion

import android.content.ContentValues
import android.database.Cursor

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.api.foodportion.jsonmodel.FoodPortionJsonModel
import velrato.android.common.domain.api.foodportion.requestbody.FoodPortionJsonRequestBody

import javax.inject.Inject

class FoodPortionMapper @Inject constructor() : Mapper.JsonModelMapper<JsonModel, Any>, Mapper.JsonRequestBodyMapper<FoodPortionJsonRequestBody, FoodPortion>, Mapper.ContentValuesMapper<Any>, Mapper.CursorMapper<FoodPortion> {

    /**
     * The name, weight, amount and unit columns must be present. The portion_default, portion_id,
     * local_food_id and _id columns are optional: when getColumnIndex returns -1 for them, they
     * fall back to false or 0.
     */
    override fun fromCursor(cursor: Cursor): FoodPortion {
        val name = cursor.getString(cursor.getColumnIndex("portion_name"))
        val weight = cursor.getInt(cursor.getColumnIndex("portion_weight"))
        val amount = cursor.getDouble(cursor.getColumnIndex("portion_amount"))
        val unit = cursor.getString(cursor.getColumnIndex("portion_unit"))
        val defaultColumnIndex = cursor.getColumnIndex("portion_default")
        val portionIdColumnIndex = cursor.getColumnIndex("portion_id")
        val localFoodIdColumnIndex = cursor.getColumnIndex("local_food_id")
        val rowIdColumnIndex = cursor.getColumnIndex("_id")
        val isDefault = if (defaultColumnIndex != -1) cursor.getInt(defaultColumnIndex) == 1 else false
        val portionId = if (portionIdColumnIndex != -1) cursor.getInt(portionIdColumnIndex) else 0
        val localFoodId = if (localFoodIdColumnIndex != -1) cursor.getInt(localFoodIdColumnIndex).toLong() else 0L
        val rowId = if (rowIdColumnIndex != -1) cursor.getInt(rowIdColumnIndex) else 0
        val dirty = CursorHelper.getBoolean(cursor, "dirty")
        // A SQL NULL in the name or unit column makes the non-null assertions throw
        // NullPointerException. Local keys are assigned afterwards because the constructor has no
        // parameters for them.
        val foodPortion = FoodPortion(portionId, name!!, weight, amount, unit!!, isDefault, dirty)
        foodPortion.localFoodId = localFoodId
        foodPortion.rowId = rowId.toLong()
        return foodPortion
    }

    /**
     * The input is cast to FoodPortionJsonModel, so any other JsonModel subtype throws
     * ClassCastException.
     */
    override fun fromJsonModel(jsonModel: JsonModel): Any {
        return toFoodPortion(jsonModel = jsonModel as FoodPortionJsonModel)
    }

    /**
     * Each element is cast the same way, and an empty list maps to an empty list.
     */
    override fun fromJsonModels(jsonModels: List<JsonModel>): List<FoodPortion> {
        return jsonModels.map { toFoodPortion(jsonModel = it as FoodPortionJsonModel) }
    }

    /**
     * Accepts Any but casts it to FoodPortion, so any other type throws ClassCastException.
     */
    override fun toContentValues(o: Any): ContentValues {
        return portionToContentValues(foodPortion = o as FoodPortion)
    }

    fun mapToJsonRequestBody(foodPortion: FoodPortion): FoodPortionJsonRequestBody =
        FoodPortionJsonRequestBody(foodPortion)

    fun toFoodPortion(jsonModel: FoodPortionJsonModel): FoodPortion {
        // A null JSON name becomes an empty string. The portion is marked not dirty, and
        // localFoodId and rowId stay at 0.
        return FoodPortion(jsonModel.id, jsonModel.name ?: "", jsonModel.weight, jsonModel.amount, jsonModel.unit, jsonModel.default, false)
    }

    fun portionToContentValues(foodPortion: FoodPortion): ContentValues {
        val contentValues = ContentValues()
        val foodPortionId: Int = foodPortion.portionId
        // A portion with portionId 0 and rowId 0 is written with both portion_id and _id set to
        // null.
        contentValues.put("portion_id", if (foodPortionId == 0) null else foodPortionId)
        contentValues.put("portion_name", foodPortion.name)
        contentValues.put("portion_weight", foodPortion.weight)
        contentValues.put("portion_amount", foodPortion.amount)
        contentValues.put("portion_unit", foodPortion.unit)
        contentValues.put("portion_default", foodPortion.isDefault)
        val foodPortionRowId: Long = foodPortion.rowId
        contentValues.put("_id", if (foodPortionRowId == 0L) null else foodPortionRowId)
        contentValues.put("local_food_id", foodPortion.localFoodId)
        // The edit time is stored in whole seconds by integer division, so 12345 ms becomes 12.
        contentValues.put("timestamp_edit", System.currentTimeMillis() / 1000)
        contentValues.put("dirty", if (foodPortion.isDirty) 1 else 0)
        return contentValues
    }
}
