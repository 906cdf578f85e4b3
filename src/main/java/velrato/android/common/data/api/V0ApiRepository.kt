/*
 * Wraps Retrofit calls to version-0 API endpoints so callers get an ApiResult instead of
 * exceptions, optionally mapping JSON models to domain objects through the subclass's mapper. Each
 * execute method runs its call inside executeApiCall, which switches to Dispatchers.IO, logs any
 * exception and converts it into ApiResult.Error. A non-successful HTTP response becomes a
 * VirtuagymApiException whose message is the error body's "statusmessage" field when that can be
 * read, and the HTTP message otherwise. getAllByPaginationV0 fetches pages from 1 upward and joins
 * their results, stopping at the first failure or partial page.
 */
package velrato.android.common.data.api

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.domain.api.ApiResult
import velrato.android.logging.Logger
import velrato.android.networking.api.response.BaseApiGetResponseV0
import velrato.android.networking.api.response.GetResponseWithListResult
import velrato.android.networking.api.response.GetResponseWithResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException

abstract class V0ApiRepository<T : JsonModel, R> {

    /** Maps the API's models to the domain's; a repository that maps gives one. */
    open fun getMapper(): Mapper.JsonModelMapper<T, R>? = null

    /**
     * Returns null when the body is null, is not valid JSON, lacks a string "statusmessage"
     * (getString throws JSONException) or cannot be read. string() consumes the body, so it can be
     * read only once.
     */
    internal fun extractStatusMessage(errorBody: ResponseBody?): String? {
        return try {
            val body = errorBody?.string()
            if (body != null) {
                val jsonError = JSONObject(body)
                jsonError.getString("statusmessage")
            } else {
                null
            }
        } catch (e: JSONException) {
            Logger.recordException(e)
            null
        } catch (e: IOException) {
            Logger.recordException(e)
            null
        }
    }

    /**
     * tailrec turns the self-call into a loop, so long page runs don't grow the stack. With
     * maxPerPage 50 and pages holding 50, 50 and 12 results, pages 1 to 3 are fetched and 112
     * items returned. A last page that is exactly full costs one more request.
     */
    private tailrec suspend fun <T, R : BaseApiGetResponseV0<T>> getNextPageV0(
        items: MutableList<T>,
        request: suspend (page: Int, maxPerPage: Int) -> Response<R>,
        page: Int,
        maxPerPage: Int
    ): MutableList<T> {
        val currentPage = page
        val result = runCatching { request(currentPage, maxPerPage) }
            .onFailure { Logger.recordException(it) }

        // A thrown request, a non-2xx status or a null body all end paging quietly and return the
        // items gathered so far.
        return if (result.isFailure || result.getOrNull()?.isSuccessful != true || result.getOrNull()?.body() == null) {
            items
        } else {
            items += result.getOrThrow().body()!!.result.orEmpty()
            // The server-reported result_count is compared, not the size of the list just added.
            if (result.getOrThrow().body()!!.result_count == maxPerPage.toLong()) {
                getNextPageV0(items, request, currentPage + 1, maxPerPage)
            } else {
                items
            }
        }
    }

    /**
     * Executes an API call that materializes to a list of [JsonModel]s.
     */
    suspend fun executeAndMapJsonModelList(call: suspend () -> Response<out GetResponseWithListResult<T>>): ApiResult<List<T>> {
        return executeApiCall {
            val response = call()

            if (!response.isSuccessful) {
                // Only this method passes the HTTP code; the others pass null, so their errors
                // carry no status code.
                throw VirtuagymApiException(
                    extractStatusMessage(response.errorBody()) ?: response.message(),
                    response.code()
                )
            }

            // If a successful response has no body or result, the NullPointerException from !! is
            // caught by executeApiCall as a generic error.
            response.body()!!.result!!
        }
    }

    /**
     * Executes an API call that materializes to a [Result] [JsonModel]-List.
     */
    suspend fun executeAndMapList(call: suspend () -> Response<out GetResponseWithListResult<T>>): ApiResult<List<R>> {
        // Thrown before executeApiCall, so a missing mapper reaches the caller as an exception,
        // not an ApiResult.Error.
        val mapper = getMapper() ?: throw IllegalStateException("Mapper is not provided")

        return executeApiCall {
            val response = call()

            if (!response.isSuccessful) {
                throw VirtuagymApiException(
                    extractStatusMessage(response.errorBody()) ?: response.message(),
                    null
                )
            }

            mapper.fromJsonModels(response.body()!!.result!!)
        }
    }

    /**
     * Executes an API call that materializes to a [Result] [JsonModel]-List, but gives back only the first result.
     */
    suspend fun executeAndMapListToSingleResult(call: suspend () -> Response<out GetResponseWithListResult<T>>): ApiResult<R> {
        val mapper = getMapper() ?: throw IllegalStateException("Mapper is not provided")

        return executeApiCall {

            val response = call()

            if (!response.isSuccessful) {
                throw VirtuagymApiException(
                    extractStatusMessage(response.errorBody()) ?: response.message(),
                    null
                )
            }
            val result = response.body()!!.result!!
            // first() throws NoSuchElementException on an empty list, which executeApiCall returns
            // as ApiResult.Error.
            mapper.fromJsonModels(result).first()
        }
    }

    /**
     * Executes an API call that materializes to a [Result] [JsonModel].
     */
    suspend fun executeAndMapSingleResult(call: suspend () -> Response<out GetResponseWithResult<T>>): ApiResult<R> {
        val mapper = getMapper() ?: throw IllegalStateException("Mapper is not provided")

        return executeApiCall {
            val response = call()

            if (!response.isSuccessful) {
                throw VirtuagymApiException(
                    extractStatusMessage(response.errorBody()) ?: response.message(),
                    null
                )
            }
            mapper.fromJsonModel(response.body()!!.result!!)
        }
    }

    /**
     * VirtuagymApiException must be caught before Exception so its statusCode is kept in the
     * error.
     */
    suspend fun <R> executeApiCall(call: suspend () -> R): ApiResult<R> {
        return withContext(Dispatchers.IO) {
            try {
                ApiResult.Success(call())
            } catch (iOException: IOException) {
                Logger.recordException(iOException)
                ApiResult.Error(iOException)
            } catch (apiException: VirtuagymApiException) {
                Logger.recordException(apiException)
                ApiResult.Error(apiException, apiException.statusCode)
            } catch (ex: Exception) {
                Logger.recordException(ex)
                ApiResult.Error(ex)
            }
        }
    }

    suspend fun executeApiCallVoid(call: suspend () -> Response<Void>): ApiResult<Unit> =
        withContext(Dispatchers.IO, V0ApiRepositoryExecuteApiCallVoidClosure2(call, this))

    suspend fun <T : JsonModel, R : BaseApiGetResponseV0<T>> getAllByPaginationV0(
        maxPerPage: Int,
        request: suspend (page: Int, maxPerPage: Int) -> Response<R>
    ): List<T> {
        // Paging starts at page 1 with an empty list that getNextPageV0 fills in place.
        return getNextPageV0(mutableListOf(), request, 1, maxPerPage)
    }

    /**
     * Exception() gets no message; the overridden message property supplies it instead.
     */
    class VirtuagymApiException(override val message: String?, val statusCode: Int?) :
        Exception()
}
