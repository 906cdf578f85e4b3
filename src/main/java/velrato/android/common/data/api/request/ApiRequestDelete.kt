package velrato.android.common.data.api.request

/**
 * An ApiRequest sent with HTTP DELETE.
 */
abstract class ApiRequestDelete : ApiRequest() {
    override fun setMethod() {
        delete()
    }
}
