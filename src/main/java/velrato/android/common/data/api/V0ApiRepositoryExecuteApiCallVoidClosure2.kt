/*
 * Runs a stored suspending request, ignoring the coroutine scope it is invoked with, and turns the
 * outcome into a bodiless ApiResult: a successful response yields Unit, while caught exceptions
 * are logged and returned as errors.
 */
package velrato.android.common.data.api

import velrato.android.common.domain.api.ApiResult
import velrato.android.logging.Logger
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Runs [function] and reports only whether the call succeeded, without a response body.
 */
internal class V0ApiRepositoryExecuteApiCallVoidClosure2(
    private val function: suspend () -> Response<*>,
    private val repository: V0ApiRepository<*, *>,
) : suspend (CoroutineScope) -> ApiResult<Unit> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<Unit> {
        return try {
            val response = function.invoke()
            if (response.isSuccessful) {
                ApiResult.Success(Unit)
            } else {
                // Prefers the status message the repository extracts from the error body; when
                // that is null, falls back to the raw response's HTTP reason phrase.
                val apiMessage = repository.extractStatusMessage(response.errorBody())
                val message = apiMessage ?: response.raw().message
                throw V0ApiRepository.VirtuagymApiException(message, response.raw().code)
            }
        } catch (exception: IOException) {
            // IOException and other exceptions get the same handling here: logged, then wrapped in
            // an error result.
            Logger.recordException(exception)
            ApiResult.Error(exception)
        } catch (exception: Exception) {
            Logger.recordException(exception)
            ApiResult.Error(exception)
        }
    }
}
