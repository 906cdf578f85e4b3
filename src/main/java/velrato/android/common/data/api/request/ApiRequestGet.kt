package velrato.android.common.data.api.request

/**
 * An ApiRequest sent with HTTP GET.
 */
abstract class ApiRequestGet : ApiRequest() {
    override fun setMethod() {
        get()
    }
}
