package velrato.android.common.domain.model.foodplan

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Weight
import velrato.android.common.domain.sync.movetolibrary.SyncableObject
import kotlin.math.abs
import kotlin.math.roundToInt

class FoodPlan(
    val localId: Long?,
    val planId: Long,
    val userId: Int,
    val diet: Diet,
    val weight: Weight,
    val calories: Int,
    val protein: Int,
    val fats: Int,
    val carbs: Int,
    val dailyNeed: Int,
    val startDate: Timestamp,
    val endDate: Timestamp,
    val workHours: Int,
    val workDays: Int,
    val sleepTime: Int,
    val activeType: Int,
    val workType: Int,
    val dirty: Boolean,
    val timestampCreated: Timestamp,
    val timestampEdit: Timestamp
) : SyncableObject() {


    /**
     * Runs only for CUSTOM diets. Uses 4 kcal per gram for protein and carbs and 9 for fat, e.g.
     * 100 g protein at 2000 kcal gives 400/2000*100 = 20. The results are not stored. Zero
     * calories are skipped, since they would divide to NaN or Infinity, and roundToInt on NaN
     * throws IllegalArgumentException.
     */
    init {
        if (diet.dietType == DietType.CUSTOM && calories != 0){
            val proteinPercentage =
                abs(((protein.toFloat() * 4) / calories.toFloat() * 100).roundToInt())
            val carbPercentage =
                abs(((carbs.toFloat() * 4) / calories.toFloat() * 100).roundToInt())
            val fatPercentage =
                abs(((fats.toFloat() * 9) / calories.toFloat() * 100).roundToInt())
        }
    }
}
