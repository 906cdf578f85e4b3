/*
 * Adapts a user-current response parser to the RxJava Func1 interface, so a stream of API
 * responses can be mapped to lists of JSON models.
 */
package velrato.android.common.data.json

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.api.user.response.UserCurrentApiResponseParser
import rx.functions.Func1

@StabilityInferred(parameters = 0)
@Deprecated("")
class ParseApiResponseToJsonModels<JsonModelType : JsonModel> : Func1<ApiResponse?, MutableList<JsonModelType>> {

    /**
     * Set by the one-argument constructor. With the no-argument constructor it must be assigned
     * before call, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var responseParser: UserCurrentApiResponseParser

    constructor()

    constructor(responseParser: UserCurrentApiResponseParser) {
        this.responseParser = responseParser
    }

    @Suppress("UNCHECKED_CAST")
    override fun call(response: ApiResponse?): MutableList<JsonModelType> {
        return responseParser.parse(response) as MutableList<JsonModelType>
    }
}
