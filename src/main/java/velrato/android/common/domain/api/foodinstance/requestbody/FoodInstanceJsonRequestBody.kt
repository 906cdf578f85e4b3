/*
 * Builds the JSON body for one food instance by copying its fields under the API's key names as
 * the object is constructed. If a JSONException is thrown, it is logged and the object keeps only
 * the keys written before the failing put.
 */
package velrato.android.common.domain.api.foodinstance.requestbody

import velrato.android.common.domain.api.JsonObject
import velrato.android.common.domain.model.foodinstance.FoodInstance
import velrato.android.logging.Logger
import org.json.JSONException
import java.text.SimpleDateFormat
import java.util.Locale

class FoodInstanceJsonRequestBody(foodInstance: FoodInstance) : JsonObject() {

    init {
        try {
            put("food_id", foodInstance.foodId)
            // The day the food was eaten, as the API writes dates (local "yyyy-MM-dd").
            put("date", SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(foodInstance.date.toDate()))
            put("eattime", foodInstance.eatTime)
            put("eaten", foodInstance.eaten)
            put("portion_id", foodInstance.portionId)
            put("weight", foodInstance.weight)
            put("amount", foodInstance.amount)
            // Only the client id goes through putOpt; every other field uses put.
            putOpt("client_id", foodInstance.clientId)
            // The edit time is converted with toSeconds() before it is written.
            put("timestamp_edit", foodInstance.timestampEdit.toSeconds())
        } catch (e: JSONException) {
            Logger.recordException(e)
        }
    }
}
