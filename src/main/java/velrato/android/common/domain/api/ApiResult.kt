package velrato.android.common.domain.api

/**
 * The outcome of a web API call: its data, the failure (with the HTTP status code when the API
 * gave one), or still loading.
 */
sealed class ApiResult<out T> {

    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Error(val exception: Exception, val statusCode: Int? = null) : ApiResult<Nothing>()

    object Loading : ApiResult<Nothing>()
}
