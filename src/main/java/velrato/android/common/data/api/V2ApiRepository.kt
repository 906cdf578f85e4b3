package velrato.android.common.data.api

import velrato.android.common.data.Mapper

import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.domain.api.ApiResult
import velrato.android.logging.Logger
import velrato.android.networking.api.response.GetResponseWithDataList
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

abstract class V2ApiRepository<T : JsonModel, R> {

    /** Maps the API's models to the domain's; a repository that maps gives one. */
    open fun getMapper(): Mapper.JsonModelMapper<T, R>? = null

    /**
     * Calls the provided suspending [function], maps the data list of the response body into a list of [R] objects
     * and wraps the result in an [ApiResult.Success].
     *
     * If the response is not successful or any exception is thrown, it returns an [ApiResult.Error] wrapping the exception.
     *
     * @param function the suspending function returning the response to be transformed.
     * @return the [ApiResult] containing a list of [R] objects on success, or an [ApiResult.Error] on failure or exception.
     * @throws IllegalStateException if no mapper is provided.
     */
    suspend fun executeAndMapList(
        function: suspend () -> Response<out GetResponseWithDataList<T>>,
    ): ApiResult<List<R>> {
        // The mapper is looked up before the call and outside executeApiCall, so a missing mapper
        // throws to the caller instead of becoming an ApiResult.Error.
        val mapper = getMapper() ?: throw IllegalStateException("Mapper is not provided")
        return executeApiCall {
            val response = function()
            // The status is checked on the raw OkHttp response, so a non-2xx reply fails here
            // before the body is read.
            if (!response.raw().isSuccessful) {
                throw V0ApiRepository.VirtuagymApiException(response.raw().message, null)
            }
            with(mapper) {
                // A missing body or data list throws a NullPointerException, which executeApiCall
                // returns as an ApiResult.Error rather than propagating.
                mapper.fromJsonModels(response.body()!!.data!!)
            }
        }
    }

    /**
     * Calls the provided suspending [function], maps the data list of the response body into [R] objects
     * and wraps the single mapped object, or null if there is not exactly one, in an [ApiResult.Success].
     *
     * If the response is not successful or any exception is thrown, it returns an [ApiResult.Error] wrapping the exception.
     *
     * @param function the suspending function returning the response to be transformed.
     * @return the [ApiResult] containing a [R] object on success, with a null value possible for [R].
     * @throws IllegalStateException if no mapper is provided.
     */
    suspend fun executeAndMapListToSingleResult(
        function: suspend () -> Response<out GetResponseWithDataList<T>>,
    ): ApiResult<R?> {
        val mapper = getMapper() ?: throw IllegalStateException("Mapper is not provided")
        return executeApiCall {
            val response = function()
            if (!response.raw().isSuccessful) {
                throw V0ApiRepository.VirtuagymApiException(response.raw().message, null)
            }
            with(mapper) {
                // An empty list and a list with more than one entry both give null, so a null
                // success value does not mean the server returned nothing.
                mapper.fromJsonModels(response.body()!!.data!!).singleOrNull()
            }
        }
    }

    companion object {
        /**
         * Calls the provided suspending [block] on [Dispatchers.IO] and wraps its result in an [ApiResult.Success].
         *
         * If the block throws any exception, the exception is logged and an [ApiResult.Error] wrapping it is returned.
         *
         * @param D the type of the result of [block].
         * @param block the suspending function to be executed.
         * @return the [ApiResult] containing a [D] object on success, or an [ApiResult.Error] on exception.
         */
        suspend fun <D> executeApiCall(
        block: suspend () -> D,
    ): ApiResult<D> {
        // The block runs on the IO dispatcher, so callers can invoke this from the main thread.
        return withContext(Dispatchers.IO) {
            try {
                ApiResult.Success(block())
            } catch (exception: IOException) {
                Logger.recordException(exception)
                ApiResult.Error(exception)
            } catch (exception: Exception) {
                Logger.recordException(exception)
                ApiResult.Error(exception)
            }
        }
    }

    }
}
