package velrato.android.common.data.api.request

/**
 * An ApiRequest sent with HTTP PUT.
 */
abstract class ApiRequestPut : ApiRequest() {
    override fun setMethod() {
        put(createRequestBody())
    }
}
