/*
 * Turns a raw API response into a mutable list of JSON models. A subclass names the concrete
 * response class, Moshi deserializes the body into that class, and its results are copied into a
 * fresh list. Any exception along the way is logged, and an empty list is returned instead.
 */
package velrato.android.common.data.json

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.util.MoshiInstance
import velrato.android.logging.Logger

@StabilityInferred(parameters = 4)
abstract class ApiResponseParser<ApiResponseType : BaseApiResponse<*>, JsonModelType : JsonModel> {
    /**
     * Null here makes parse log an IllegalArgumentException and return an empty list.
     */
    abstract val apiResponseType: Class<ApiResponseType>?
    fun parse(response: ApiResponse?): MutableList<JsonModelType> {
        val jsonModels: MutableList<JsonModelType> = ArrayList<JsonModelType>()
        try {
            val jsonString: String = response!!.responseBody
            val responseObject: BaseApiResponse<JsonModelType>? = MoshiInstance.moshi!!
                .adapter<ApiResponseType>(
                    apiResponseType ?: throw IllegalArgumentException("Response type cannot be null"), Util.NO_ANNOTATIONS
                ).fromJson(jsonString) as BaseApiResponse<JsonModelType>?

            val models: List<JsonModelType>? = responseObject?.getResults()
            // A JSON null body or null results also give an empty list, but nothing is logged.
            models?.let { jsonModels.addAll(it) }
        } catch (e: Exception) {
            Logger.recordException(e)
        }
        return jsonModels
    }
}
