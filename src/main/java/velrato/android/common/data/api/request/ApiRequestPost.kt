package velrato.android.common.data.api.request

/**
 * An ApiRequest sent with HTTP POST.
 */
abstract class ApiRequestPost : ApiRequest() {
    override fun setMethod() {
        post(createRequestBody())
    }
}
