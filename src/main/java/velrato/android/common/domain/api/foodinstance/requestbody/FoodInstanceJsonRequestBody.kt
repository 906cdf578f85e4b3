package velrato.android.common.domain.api.foodinstance.requestbody

import velrato.android.common.domain.api.JsonObject
import velrato.android.common.domain.model.foodinstance.FoodInstance
import velrato.android.logging.Logger
import org.json.JSONException

class FoodInstanceJsonRequestBody(foodInstance: FoodInstance) : JsonObject() {

    init {
        try {
            put("food_id", foodInstance.foodId)
            put("date", foodInstance.date.toApiString())
            put("eattime", foodInstance.eatTime)
            put("eaten", foodInstance.eaten)
            put("portion_id", foodInstance.portionId)
            put("weight", foodInstance.weight)
            put("amount", foodInstance.amount)
            // putOpt leaves "client_id" out entirely when the id is null, instead of writing a
            // JSON null.
            putOpt("client_id", foodInstance.clientId)
            put("timestamp_edit", foodInstance.timestampEdit.toApiString())
        } catch (e: JSONException) {
            Logger.recordException(e)
        }
    }
}
