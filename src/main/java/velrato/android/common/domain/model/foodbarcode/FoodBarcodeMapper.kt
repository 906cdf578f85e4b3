/*
 * Converts FoodBarcode objects to database rows and back through the barcode, local_food_id and
 * dirty columns. The JSON request body mapping is only declared through the interface list.
 */
package velrato.android.common.domain.model.foodbarcode

import android.content.ContentValues
import android.database.Cursor

import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.api.foodbarcode.requestbody.FoodBarcodeJsonRequestBody

import javax.inject.Inject

class FoodBarcodeMapper @Inject constructor() : Mapper(),
    Mapper.JsonRequestBodyMapper<FoodBarcodeJsonRequestBody, FoodBarcode>,
    Mapper.ContentValuesMapper<Any>,
    Mapper.CursorMapper<FoodBarcode> {

    /**
     * Casts without a check, so any argument that is not a FoodBarcode throws ClassCastException.
     */
    override fun toContentValues(from: Any): ContentValues =
        foodBarcodeToValues(from as FoodBarcode)

    override fun fromCursor(cursor: Cursor): FoodBarcode =
        cursorToFoodBarcode(cursor)

    fun foodBarcodeToValues(foodBarcode: FoodBarcode): ContentValues =
        ContentValues().apply {
            put("barcode", foodBarcode.barcode)
            put("local_food_id", foodBarcode.localFoodId)
            // The flag is stored as the integer 1 or 0 rather than as a boolean.
            put("dirty", if (foodBarcode.isDirty) 1 else 0)
        }

    /**
     * Arguments follow the constructor order of dirty, barcode, then local food id. A null barcode
     * column fails the !! check with a NullPointerException.
     */
    private fun cursorToFoodBarcode(cursor: Cursor): FoodBarcode =
        FoodBarcode(
            CursorHelper.getBoolean(cursor, "dirty"),
            CursorHelper.getString(cursor, "barcode")!!,
            CursorHelper.getLong(cursor, "local_food_id")
        )
}
