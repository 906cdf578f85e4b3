/*
 * Holds the sixteen values of a food plan request, from diet id and macro targets to date range,
 * work and sleep figures and timestamps, as a Moshi-serialisable JsonModel whose JSON keys match
 * the snake_case property names.
 */
package velrato.android.common.domain.api.foodplan.requestbody

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class FoodPlanJsonRequestBody(
    val diet_id: String,
    val pref_weight: Double,
    val calories: Int,
    val protein: Int,
    val fats: Int,
    val carbs: Int,
    val daily_need: Int,
    val start_date: Long,
    val end_date: Long,
    val workhours: Int,
    val workdays: Int,
    val sleeptime: Int,
    val active_type: Int,
    val work_type: Int,
    val timestamp_created: Long,
    val timestamp_edit: Long
) : JsonModel
