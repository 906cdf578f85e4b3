package velrato.android.common.data.api.requester

import velrato.android.common.data.ZipSinglesAction
import velrato.android.common.data.api.ApiClient
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.logging.Logger
import velrato.android.networking.api.response.BaseApiGetResponseV0
import velrato.android.networking.api.response.BaseApiGetResponseV1
import retrofit2.Response
import rx.Single
import javax.inject.Inject

@Deprecated("")
open class ApiRequester @Inject constructor() {

    @Inject
    lateinit var apiClient: ApiClient

    fun executeApiRequest(request:ApiRequest, shouldDeny4xxResponse:Boolean = true):Single<ApiResponse> {
        // Whether 4xx responses are denied is passed straight through to the client, defaulting to
        // true.
        return apiClient.sendRequest(request, shouldDeny4xxResponse)
    }

    /**
     * Zips the given singles into one single through a zip single action.
     */
    fun executeMultipleRequests(singles:List<Single<Int>>):Single<Number> {
        // The zipped result is typed as Number over singles of Int.
        return Single.create(ZipSinglesAction(singles)).map<Number> { it }
    }

    /**
     * Special function that retrieves all items over multiple API calls (concatenating in the "list" to collect) by retrieving
     * pages one by one until the list returned is not full. This is used for v0 requests.
     */
    suspend fun <T: JsonModel, R: BaseApiGetResponseV0<T>> getAllByPaginationV0(maxPerPage: Int, request: suspend (page: Int, maxPerPage: Int) -> Response<R>):List<T> {
        // Start with an empty list and pass it into the recursive method for adding each;
        return getNextPageV0(mutableListOf(), request, 1, maxPerPage)
    }

    /**
     * Recursive function that retrieves pages until either an error occurs (which is logged) or the returned result is not a full amount (as defined by maxPerPage)
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun <T, R: BaseApiGetResponseV0<T>> getNextPageV0(
        totalItems: MutableList<T>,
        request: suspend (page: Int, maxPerPage: Int) -> Response<R>,
        page: Int,
        maxPerPage: Int
    ): MutableList<T> {
        try {
            // Get the request with the prespecified number of items
            val response = request.invoke(page, maxPerPage)
            // On an unsuccessful response, keep the items received so far.
            if (!response.raw().isSuccessful)
                // Items from earlier pages are returned as they are, so a failure midway yields a
                // partial list rather than an error.
                return totalItems
            // Multiple layers of nullability checks so this doesn't fail on null results
            return response.body()?.let { body ->
                val totalItemsNullSafe = body.result ?: emptyList()
                // Items are added before the full-page check, so the last short page is still
                // included.
                totalItems.addAll(totalItemsNullSafe)
                // Only a page holding exactly maxPerPage items triggers another request; e.g. with
                // 50 per page, counts of 50, 50 and 12 stop after the third call with 112 items.
                if (body.result_count == maxPerPage.toLong()) {
                    // Page is full; return the existing result and call the next page via recursion and add its result to the items previously included
                    getNextPageV0(totalItems, request, page + 1, maxPerPage)
                }
                else {
                    // Page is not full; this call has retrieved all items. Return what has finished in the total count.
                    totalItems
                }
            } ?: run {
                // A missing body ends paging with what was collected so far.
                return totalItems
            }
        }
        catch (e: Throwable) {
            // Exceptions are logged and swallowed, so callers cannot tell a complete list from a
            // truncated one.
            Logger.recordException(e)
            return totalItems
        }
    }

    /**
     * Special function that retrieves all items over multiple API calls (concatenating in the "list" to collect) by retrieving pages one by one until there are no items left to retrieve. This is used for v1 requests.
     */
    @Suppress("TooGenericExceptionCaught")
    fun <T: JsonModel, R: BaseApiGetResponseV1<T>> getAllByPaginationV1(request: (parameters: Map<String, String>) -> Response<R>):List<T> {
        // Aggregate all the pages together.
        val totalItems: MutableList<T> = mutableListOf()
        // The loop runs until the last page is reached or an error message is set.
        var isFinished:Boolean = false
        var errorMessage:String? = null
        var nextPage:String? = null
        while (!isFinished && errorMessage == null) {
            try {
                // Make the 'pagination' query parameter. If it is `null`, it means that it is the first call.
                val paginationParameters: Map<String, String> = if (nextPage != null) {
                    // Split the pagination parameters into name-value pair
                    val nextPageNameValuePair = nextPage.split("=")
                    // Check for correct syntax of the pagination parameters and throw otherwise.
                    if (nextPageNameValuePair.size != 2) {
                        // A next page such as "page=3" must split into exactly one name and one
                        // value; "a=b=c" or a value without "=" fails here.
                        throw Throwable("Invalid next page parameter : $nextPage")
                    }
                    // Return map with the pagination parameter.
                    mapOf(nextPageNameValuePair[0] to nextPageNameValuePair[1])
                }
                else {
                    // First page; no `page` query parameter.
                    emptyMap()
                }
                val response = request.invoke(paginationParameters)
                if (!response.raw().isSuccessful) {
                    // A failed response stores its HTTP message so the loop stops; a null message
                    // throws here and the catch below rethrows it.
                    errorMessage = response.raw().message ?: throw NullPointerException()
                }
                else {
                    // Multiple layers of nullability checks so this doesn't fail when there is no body.
                    response.body()?.let { body ->
                        if (body.result != null) {
                            // Add all the results to the result container.
                            val totalItemsNullSafe = body.result ?: emptyList()
                            totalItems.addAll(totalItemsNullSafe)
                        }
                        // Finished when no results remain or there is no next page.
                        isFinished = (body.status.results_remaining ?: 0) <= 0 || body.status.next_page.isNullOrEmpty()
                        nextPage = body.status.next_page
                    } ?: run { // Fall back to the HTTP response message if there is no body.
                        errorMessage = response.raw().message ?: throw NullPointerException()
                    }
                }
            }
            catch (e: Throwable) {
                // Any failure, including a malformed next page, ends the loop by setting
                // errorMessage; a Throwable with no message is rethrown as is out of this function.
                errorMessage = e.message ?: throw e
            }
        }

        // We received an error; so let's throw it.
        if (errorMessage != null) {
            // Items gathered before the error are dropped, since the caller only receives the
            // exception.
            throw Throwable(errorMessage)
        }
        return totalItems
    }
}
