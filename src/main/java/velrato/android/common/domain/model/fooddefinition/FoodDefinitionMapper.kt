/*
 * Converts food definitions between three shapes: the API's FoodDefinitionJsonModel, a database
 * row read through a Cursor, and ContentValues for writing a row. Nutrient values travel as a JSON
 * object keyed by nutrient number, both in the API model and in the nutrition_values column. Meal
 * products are kept as a JSON string. fromJsonModel needs the injected FoodPortionMapper to build
 * portions, while the cursor path leaves barcodes and portions empty. The generic interface
 * methods take Any or JsonModel and cast to the food types, so passing another type fails with
 * ClassCastException.
 */
package velrato.android.common.domain.model.fooddefinition

import android.content.ContentValues
import android.database.Cursor
import android.provider.BaseColumns

import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.fooddefinition.jsonmodel.FoodDefinitionJsonModel
import velrato.android.common.domain.api.fooddefinition.jsonmodel.FoodMealJsonModel
import velrato.android.common.domain.api.fooddefinition.requestbody.FoodDefinitionJsonRequestBody
import velrato.android.common.domain.model.foodbarcode.FoodBarcode
import velrato.android.common.domain.model.foodportion.FoodPortion
import velrato.android.common.domain.model.foodportion.FoodPortionMapper
import velrato.android.common.domain.model.nutrient.MacroNutrient
import velrato.android.common.domain.model.nutrient.MicroNutrient
import velrato.android.common.domain.model.nutrient.NutrientValue
import velrato.android.logging.Logger

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject
import velrato.android.common.domain.model.nutrient.Nutrient

/**
 * Implements the mapper interfaces with Any as the item type, so callers cast results such as the
 * one from fromCursor to FoodDefinition.
 */
@StabilityInferred(parameters = 0)
class FoodDefinitionMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<JsonModel, Any>, Mapper.JsonRequestBodyMapper<FoodDefinitionJsonRequestBody, FoodDefinition>,
    Mapper.ContentValuesMapper<Any>, Mapper.CursorMapper<Any> {

    companion object {
        @JvmStatic
        fun buildContentValues(foodDefinition: FoodDefinition): ContentValues {
            val values = ContentValues()
            values.put("name", foodDefinition.name)
            values.put("brand", foodDefinition.brand)
            values.put("description", foodDefinition.description)
            values.put("searchfield", foodDefinition.searchField)
            values.put("image", foodDefinition.image)
            values.put("kcal", foodDefinition.kcal)

            // Put the nutrient values for this food definition as a JSON string
            val nutritionValuesJson = JSONObject()
            // Each value is stored as a string under its nutrient number, so nutrient 208 with
            // value 12.5 becomes "208":"12.5". Entries that are not NutrientValue are skipped by
            // filterIsInstance. A JSONException is logged, and the values added before it are
            // still written.
            try {
                for (nutrientValue in foodDefinition.nutritionValues.filterIsInstance<NutrientValue>()) {
                    nutritionValuesJson.put((nutrientValue.nutrient as Nutrient).nutrientNumber.toString(), nutrientValue.value.toString())
                }
            } catch (e: JSONException) {
                Logger.recordException(e)
            }
            values.put("nutrition_values", nutritionValuesJson.toString())

            // Booleans are stored as 1 or 0.
            values.put("is_verified", if (foodDefinition.isVerified) 1 else 0)
            values.put("allowed_to_add_or_edit", if (foodDefinition.isAllowedToAddOrEdit) 1 else 0)
            values.put("dirty", if (foodDefinition.isDirty) 1 else 0)
            values.put("type", foodDefinition.type)
            // Stored in seconds; fromCursor turns it back with Timestamp.Factory.fromSeconds.
            values.put("timestamp_edit", foodDefinition.timestampEdit.toSeconds())
            values.put("image_bitmap", foodDefinition.imageBitmap)
            values.put("user_id_owner", foodDefinition.userIdOwner)
            values.put("club_ID", foodDefinition.clubId)
            values.put("deleted", if (foodDefinition.isDeleted) 1 else 0)

            // A null or 0 local id leaves _ID out of the values, so the row's key is not set from
            // here.
            if (foodDefinition.localId != null && foodDefinition.localId != 0L) {
                values.put(BaseColumns._ID, foodDefinition.localId)
            }
            // Each optional field below is only put when non-null; in an update, a missing key
            // leaves that column as it is.
            foodDefinition.remoteId?.let {
                values.put("id", it)
            }
            foodDefinition.urlId?.let {
                values.put("url_id", it)
            }
            foodDefinition.groupCode?.let {
                values.put("group_code", it)
            }
            foodDefinition.dbId?.let {
                values.put("db_id", it)
            }
            foodDefinition.mealProducts?.let {
                values.put("meal_products", it)
            }
            return values
        }
    }

    /**
     * Set by injection after construction; fromJsonModel reads it, so calling that method before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var foodPortionMapper: FoodPortionMapper

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Builds a FoodDefinition from an API model, with no local id, not dirty and with no image
     * bitmap.
     */
    fun fromJsonModel(jsonModel: FoodDefinitionJsonModel): FoodDefinition {
        val nutritionValuesJson = jsonModel.nutrition_values
        val nutritionValues = mutableListOf<NutrientValue>()
        MacroNutrient.values().forEach {
            val value = nutritionValuesJson[it.nutrientNumber.toString()] ?: return@forEach
            nutritionValues.add(NutrientValue(value.toDouble(), it))
        }
        MicroNutrient.values().forEach {
            val value = nutritionValuesJson[it.nutrientNumber.toString()] ?: return@forEach
            nutritionValues.add(NutrientValue(value.toDouble(), it))
        }

        val mealProductsJsonModels = jsonModel.meal_products
        var mealProductsJson: JSONObject? = null
        // A null or empty map gives a null mealProducts. Each entry is rewritten as an object with
        // portion_id, amount and weight, stored under its key as a string, so key 5 becomes "5". A
        // JSONException is logged and the entries made so far are kept.
        if (mealProductsJsonModels != null && mealProductsJsonModels.isNotEmpty()) {
            mealProductsJson = JSONObject()
            try {
                for (key in mealProductsJsonModels.keys) {
                    val mealProductJsonModel = mealProductsJsonModels[key] as FoodMealJsonModel
                    val foodMealJsonString = JSONObject()
                    foodMealJsonString.put("portion_id", mealProductJsonModel.portion_id)
                    foodMealJsonString.put("amount", mealProductJsonModel.amount)
                    foodMealJsonString.put("weight", mealProductJsonModel.weight)

                    mealProductsJson.put(key.toString(), foodMealJsonString)
                }
            } catch (e: JSONException) {
                Logger.recordException(e)
            }
        }

        // Each barcode string is wrapped in a FoodBarcode with the same fixed other arguments.
        val barcodes = jsonModel.barcodes.map {
            FoodBarcode(false, it, 0)
        }

        val portionMapper = foodPortionMapper
        val foodPortionJsonModels = jsonModel.portions
        val foodPortions = if (foodPortionJsonModels == null) {
            emptyList()
        } else {
            // Each portion model gets its id from its map key before mapping, so key "17" sets id
            // 17; a non-numeric key throws NumberFormatException. This writes to the portion
            // models held by jsonModel itself.
            portionMapper.fromJsonModels(foodPortionJsonModels.map { it.value.apply { id = it.key.toInt() } })
        }.toMutableList()

        // kcal comes from the KCAL nutrient value, not from a separate field, so a model without a
        // KCAL entry throws NullPointerException here.
        val kcal = nutritionValues.firstOrNull { it.nutrient == MacroNutrient.KCAL }!!.value

        return jsonModel.run {
            // A deleted value of 1 both marks the definition deleted and forces
            // isAllowedToAddOrEdit to false, even when allowed_to_add_or_edit is true.
            FoodDefinition(
                localId = null,
                remoteId = id,
                name = name,
                image = image,
                userIdOwner = user_id_owner,
                clubId = club_id,
                nutritionValues = ArrayList(nutritionValues),
                isVerified = is_verified,
                isAllowedToAddOrEdit = allowed_to_add_or_edit && deleted != 1,
                type = type,
                mealProducts = mealProductsJson?.toString(),
                groupCode = group_code,
                dbId = db_id,
                brand = brand,
                description = description,
                searchField = searchfield,
                urlId = url_id,
                barcodes = barcodes,
                imageBitmap = null,
                isDirty = false,
                isDeleted = deleted == 1,
                timestampEdit = Timestamp.Factory.fromSeconds(timestamp_edit.toLong()),
                portions = foodPortions,
                kcal = kcal
            )
        }
    }

    /**
     * Reads the row the cursor is positioned on. The name and nutrition_values columns must be
     * non-null, and nutrition_values must parse as a JSON object, or this throws.
     */
    override fun fromCursor(cursor: Cursor): Any {
        val imageBitmapColumnIndex = cursor.getColumnIndex("image_bitmap")
        // When the query did not select image_bitmap, an empty array is used; a stored NULL reads
        // back as null, as fromJsonModel gives it.
        val imageBitmap: ByteArray? = if (imageBitmapColumnIndex != -1) {
            cursor.getBlob(imageBitmapColumnIndex)
        } else {
            byteArrayOf()
        }
        val isDeleted = CursorHelper.getBoolean(cursor, "deleted")
        val localId = CursorHelper.getLong(cursor, BaseColumns._ID)
        val remoteId = CursorHelper.getString(cursor, "id")
        val name = CursorHelper.getString(cursor, "name")!!
        val image = CursorHelper.getString(cursor, "image")
        // kcal is read from its own column here, while fromJsonModel derives it from the KCAL
        // nutrient.
        val kcal = CursorHelper.getDouble(cursor, "kcal")
        val userIdOwner = CursorHelper.getInt(cursor, "user_id_owner")
        val clubId = CursorHelper.getInt(cursor, "club_ID")
        val nutritionValues = mutableListOf<NutrientValue>().apply {
            val nutritionValues = CursorHelper.getString(cursor, "nutrition_values")
            val jsonContainingAllValues = JSONObject(nutritionValues!!)

            // A nutrient missing from the stored JSON is skipped, matching fromJsonModel. The
            // values were written as strings, and
            // getDouble parses them back, so "12.5" becomes 12.5.
            MacroNutrient.values().forEach { nutrient ->
                if (!jsonContainingAllValues.has(nutrient.nutrientNumber.toString())) return@forEach
                add(NutrientValue(jsonContainingAllValues.getDouble(nutrient.nutrientNumber.toString()), nutrient))
            }
            MicroNutrient.values().forEach { nutrient ->
                if (!jsonContainingAllValues.has(nutrient.nutrientNumber.toString())) return@forEach
                add(NutrientValue(jsonContainingAllValues.getDouble(nutrient.nutrientNumber.toString()), nutrient))
            }
        }
        val isVerified = CursorHelper.getBoolean(cursor, "is_verified")
        // Only a true deleted flag removes edit permission, mirroring fromJsonModel where deleted
        // equals 1.
        val isAllowedToAddOrEdit = CursorHelper.getBoolean(cursor, "allowed_to_add_or_edit") && isDeleted != true
        val type = CursorHelper.getInt(cursor, "type")
        val mealProducts = CursorHelper.getString(cursor, "meal_products")
        val groupCode = CursorHelper.getInt(cursor, "group_code")
        val dbId = CursorHelper.getInt(cursor, "db_id")
        val brand = CursorHelper.getString(cursor, "brand")
        val description = CursorHelper.getString(cursor, "description")
        val searchfield = CursorHelper.getString(cursor, "searchfield")
        val urlId = CursorHelper.getString(cursor, "url_id")

        // Barcodes and portions come back empty from a row; only fromJsonModel fills them.
        val barcodes = listOf<FoodBarcode>()

        val isDirty = CursorHelper.getBoolean(cursor, "dirty")
        // The column holds seconds, as written by buildContentValues.
        val timestampEdit = Timestamp.Factory.fromSeconds(CursorHelper.getLong(cursor, "timestamp_edit"))

        val portions: MutableList<FoodPortion> = mutableListOf()

        return FoodDefinition(
            localId = localId,
            remoteId = remoteId,
            name = name,
            image = image,
            userIdOwner = userIdOwner,
            clubId = clubId,
            nutritionValues = ArrayList(nutritionValues),
            isVerified = isVerified,
            isAllowedToAddOrEdit = isAllowedToAddOrEdit,
            type = type,
            mealProducts = mealProducts,
            groupCode = groupCode,
            dbId = dbId,
            brand = brand,
            description = description,
            searchField = searchfield,
            urlId = urlId,
            barcodes = barcodes,
            imageBitmap = imageBitmap,
            isDirty = isDirty,
            isDeleted = isDeleted,
            timestampEdit = timestampEdit,
            portions = portions,
            kcal = kcal
        )
    }

    /**
     * The definition in the cursor's first row, or null when it has none; the cursor is closed.
     */
    fun map(cursor: Cursor): FoodDefinition? = fromCursorToList(cursor).firstOrNull() as FoodDefinition?

    override fun fromJsonModel(jsonModel: JsonModel): Any {
        // Casts to FoodDefinitionJsonModel, so any other JsonModel throws ClassCastException.
        return fromJsonModel(jsonModel as FoodDefinitionJsonModel)
    }

    /**
     * Keeps the input order; a single model of another type makes the whole call throw.
     */
    override fun fromJsonModels(jsonModels: List<JsonModel>): List<FoodDefinition> {
        val items = mutableListOf<FoodDefinition>()
        jsonModels.forEach { jsonModel ->
            items.add(
                fromJsonModel(jsonModel as FoodDefinitionJsonModel)
            )
        }
        return items
    }

    override fun toContentValues(item: Any): ContentValues {
        // Casts first, so any item other than a FoodDefinition throws ClassCastException.
        val foodDefinition = item as FoodDefinition
        return buildContentValues(foodDefinition)
    }
}
