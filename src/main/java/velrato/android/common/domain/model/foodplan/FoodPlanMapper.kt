/*
 * Converts food plans between server JSON models, database cursor rows and ContentValues. Only the
 * diet id is stored, so both the JSON and cursor paths rebuild the Diet through Diet.loadDiet and
 * throw NullPointerException if that id cannot be loaded. The stored weight is a bare number, and
 * its unit comes from the user's metric preference when a plan is read, not from the data. Writes
 * go through foodPlanToValues, which leaves the local id column out, so only fromCursor yields a
 * non-null localId.
 */
package velrato.android.common.domain.model.foodplan

import android.content.ContentValues
import android.database.Cursor
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.api.foodplan.jsonmodel.FoodPlanJsonModel
import velrato.android.common.domain.api.foodplan.requestbody.FoodPlanJsonRequestBody
import velrato.android.common.domain.db.foodplan.FoodPlanTable
import javax.inject.Inject

class FoodPlanMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<FoodPlanJsonModel, FoodPlan>,
    Mapper.JsonRequestBodyMapper<FoodPlanJsonRequestBody, FoodPlan>,
    Mapper.ContentValuesMapper<Any>, Mapper.CursorMapper<FoodPlan> {

    /**
     * localId is null because a server plan has no local row yet, and dirty starts false. Missing
     * protein, fats or carbs become 0. Constructing the FoodPlan runs its init block, which for a
     * CUSTOM diet with nonzero calories computes macro percentages.
     */
    fun toFoodPlan(jsonModel: FoodPlanJsonModel): FoodPlan {
        return FoodPlan(null,
            jsonModel.id,
            jsonModel.user_id,
            Diet.loadDiet(jsonModel.diet_id)!!,
            Weight(
                jsonModel.pref_weight,
                if (VelratoAppBase.prefs.usesMetricUnits()) WeightUnit.KG else WeightUnit.LBS
            ),
            jsonModel.calories,
            jsonModel.protein ?: 0,
            jsonModel.fats ?: 0,
            jsonModel.carbs ?: 0,
            jsonModel.daily_need,
            Timestamp.Factory.fromSeconds(jsonModel.start_date.toLong()),
            Timestamp.Factory.fromSeconds(jsonModel.end_date.toLong()),
            jsonModel.workhours,
            jsonModel.workdays,
            jsonModel.sleeptime,
            jsonModel.active_type,
            jsonModel.work_type,
            false,
            Timestamp.Factory.fromSeconds(jsonModel.timestamp_created.toLong()),
            Timestamp.Factory.fromSeconds(jsonModel.timestamp_edit.toLong())
        )
    }

    /**
     * Writes the diet only as its id and the weight only as its number, dropping the unit. The
     * local id is never put, so these values do not choose a row. dirty is stored as 1 or 0.
     */
    fun foodPlanToValues(foodPlan: FoodPlan): ContentValues {
        val values = ContentValues()
        values.put(FoodPlanTable.remoteId, foodPlan.planId)
        values.put(FoodPlanTable.dietId, foodPlan.diet.id)
        values.put(FoodPlanTable.userId, foodPlan.userId)
        values.put(FoodPlanTable.prefWeight, foodPlan.weight.value)
        values.put(FoodPlanTable.calories, foodPlan.calories)
        values.put(FoodPlanTable.protein, foodPlan.protein)
        values.put(FoodPlanTable.fats, foodPlan.fats)
        values.put(FoodPlanTable.carbs, foodPlan.carbs)
        values.put(FoodPlanTable.dailyNeed, foodPlan.dailyNeed)
        values.put(FoodPlanTable.startDate, foodPlan.startDate.toSeconds())
        values.put(FoodPlanTable.endDate, foodPlan.endDate.toSeconds())
        values.put(FoodPlanTable.workDays, foodPlan.workDays)
        values.put(FoodPlanTable.workHours, foodPlan.workHours)
        values.put(FoodPlanTable.sleepTime, foodPlan.sleepTime)
        values.put(FoodPlanTable.activeType, foodPlan.activeType)
        values.put(FoodPlanTable.workType, foodPlan.workType)
        values.put(FoodPlanTable.dirty, if (foodPlan.dirty) 1 else 0)
        values.put(FoodPlanTable.timestampCreated, foodPlan.timestampCreated.toSeconds())
        values.put(FoodPlanTable.timestampEdit, foodPlan.timestampEdit.toSeconds())
        return values
    }

    /**
     * Columns are read by the names FoodPlanTable gives. The start, end, created and edit times
     * are stored as epoch seconds.
     */
    override fun fromCursor(cursor: Cursor): FoodPlan {
        val localId = CursorHelper.getLong(cursor, FoodPlanTable.columnLocalId)
        val planId = CursorHelper.getLong(cursor, FoodPlanTable.remoteId)
        val userId = CursorHelper.getInt(cursor, FoodPlanTable.userId)
        // Throws NullPointerException both when the diet_id column is null and when that id no
        // longer loads from the resource.
        val diet = Diet.loadDiet(CursorHelper.getString(cursor, FoodPlanTable.dietId)!!)!!
        // As in toFoodPlan, the unit comes from the current preference and not from the row, so
        // changing that setting relabels weights already stored.
        val weight = Weight(
            CursorHelper.getFloat(cursor, FoodPlanTable.prefWeight),
            if (VelratoAppBase.prefs.usesMetricUnits()) WeightUnit.KG else WeightUnit.LBS
        )
        val calories = CursorHelper.getInt(cursor, FoodPlanTable.calories)
        val protein = CursorHelper.getInt(cursor, FoodPlanTable.protein)
        val fats = CursorHelper.getInt(cursor, FoodPlanTable.fats)
        val carbs = CursorHelper.getInt(cursor, FoodPlanTable.carbs)
        val dailyNeed = CursorHelper.getInt(cursor, FoodPlanTable.dailyNeed)
        val startDate =
            Timestamp.Factory.fromSeconds(CursorHelper.getInt(cursor, FoodPlanTable.startDate).toLong())
        val endDate =
            Timestamp.Factory.fromSeconds(CursorHelper.getInt(cursor, FoodPlanTable.endDate).toLong())
        val workHours = CursorHelper.getInt(cursor, FoodPlanTable.workHours)
        val workDays = CursorHelper.getInt(cursor, FoodPlanTable.workDays)
        val sleepTime = CursorHelper.getInt(cursor, FoodPlanTable.sleepTime)
        val activeType = CursorHelper.getInt(cursor, FoodPlanTable.activeType)
        val workType = CursorHelper.getInt(cursor, FoodPlanTable.workType)
        val dirty = CursorHelper.getBoolean(cursor, FoodPlanTable.dirty)
        val timestampCreated =
            Timestamp.Factory.fromSeconds(CursorHelper.getInt(cursor, FoodPlanTable.timestampCreated).toLong())
        val timestampEdit =
            Timestamp.Factory.fromSeconds(CursorHelper.getInt(cursor, FoodPlanTable.timestampEdit).toLong())
        return FoodPlan(
            localId, planId, userId, diet, weight, calories, protein, fats, carbs,
            dailyNeed, startDate, endDate, workHours, workDays, sleepTime, activeType,
            workType, dirty, timestampCreated, timestampEdit
        )
    }

    override fun fromJsonModel(jsonModel: FoodPlanJsonModel): FoodPlan {
        return toFoodPlan(jsonModel as FoodPlanJsonModel)
    }

    /**
     * Presizes the list to the input size and keeps the input order. A single model whose diet
     * cannot be loaded throws and aborts the whole conversion.
     */
    override fun fromJsonModels(jsonModels: List<FoodPlanJsonModel>): List<FoodPlan> {
        val foodPlans: MutableList<FoodPlan> = ArrayList(jsonModels.size)
        for (jsonModel in jsonModels) {
            foodPlans.add(toFoodPlan(jsonModel as FoodPlanJsonModel))
        }
        return foodPlans
    }

    /**
     * Throws ClassCastException if given anything other than a FoodPlan.
     */
    override fun toContentValues(`object`: Any): ContentValues {
        return foodPlanToValues(`object` as FoodPlan)
    }
}
