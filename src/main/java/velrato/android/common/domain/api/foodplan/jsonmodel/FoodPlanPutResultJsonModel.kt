package velrato.android.common.domain.api.foodplan.jsonmodel

import com.squareup.moshi.JsonClass

/**
 * A code-generated Moshi adapter is used for this class.
 */
@JsonClass(generateAdapter = true)
data class FoodPlanPutResultJsonModel(
    /**
     * Id of the saved food plan.
     */
    val plan_id: Long?
)
