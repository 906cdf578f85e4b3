package velrato.android.common.domain.api.foodportion.requestbody

import velrato.android.common.domain.api.JsonObject
import velrato.android.common.domain.model.foodportion.FoodPortion
import velrato.android.logging.Logger

import org.json.JSONException

/**
 * The json body that can be sent to the API when PUTting a food portion.
 */
class FoodPortionJsonRequestBody(portion: FoodPortion) : JsonObject() {

    /**
     * Kept outside the JSON so the PUT request can address the portion without sending its id in
     * the body.
     */
    val existingPortionId: Int

    init {
        existingPortionId = portion.portionId
        try {
            put("name", portion.name)
            put("weight", portion.weight)
            put("amount", portion.amount)
            put("unit", portion.unit)
            put("default", portion.isDefault)
        } catch (e: JSONException) {
            Logger.recordException(e)
        }
    }
}
