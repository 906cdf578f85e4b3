/*
 * Fetches all coach clients for an id from a paginated API, collecting the raw JSON models page by
 * page and mapping them to domain objects only at the end. Each loop pass turns the previous
 * page's next-page token into a query map, calls the API, and uses the response status to decide
 * whether to stop or continue. An unsuccessful response or any thrown exception is stored as a
 * message. That message ends the loop and is rethrown, so pages already collected are discarded.
 * The injected mapper and coachApiClient must be set before calling.
 */
package velrato.android.coaching.domain.api.client.requester

import velrato.android.coaching.domain.api.CoachApiClient
import velrato.android.coaching.domain.api.client.jsonmodel.CoachClientJsonModel
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.client.CoachClientMapper
import velrato.android.common.data.api.requester.ApiRequester
import javax.inject.Inject

class CoachClientRequester @Inject constructor() : ApiRequester() {

    @Inject
    lateinit var mapper: CoachClientMapper

    @Inject
    lateinit var coachApiClient: CoachApiClient

    suspend fun getAllByPagination(id: Long, pageSize: Int): List<CoachClient> {
        val responseJsonModels = mutableListOf<CoachClientJsonModel>()
        var pageParameters: String? = null
        var pageReadingError: String? = null
        // The loop ends either through a break on the last page or once an error message is set.
        while (pageReadingError == null) {
            try {
                // The next page parameter has the form "key=value"
                val pagination = if (pageParameters != null) {
                    val parameterSplit = pageParameters.split("=")
                    // For example, "page=2" gives mapOf("page" to "2"). A token with no "=" or
                    // with two of them throws here, and the catch turns that into the error
                    // message.
                    if (parameterSplit.size != 2) {
                        throw Throwable("Invalid next page parameter : $pageParameters")
                    }
                    mapOf(parameterSplit[0] to parameterSplit[1])
                } else {
                    // The first request sends no pagination parameters.
                    mapOf()
                }

                val response =
                    coachApiClient.coachClientApiClient.get(id, pageSize, 500L, id, pagination)
                val responseBody = response.body()

                if (response.isSuccessful && responseBody != null) {
                    val body = responseBody
                    responseJsonModels.addAll(body.result ?: emptyList())
                    // A null results_remaining counts as 0, so the loop stops after this page even
                    // if next_page is set.
                    if ((body.status.results_remaining ?: 0) > 0) {
                        // If results remain but no token is given, the loop stops with what was
                        // collected and no error.
                        if (body.status.next_page.isNullOrEmpty()) {
                            break
                        } else {
                            pageParameters = body.status.next_page
                        }
                    } else {
                        break
                    }
                } else {
                    // When the raw response has no message, the fallback names the JSON model
                    // class.
                    pageReadingError = response.raw().message
                        ?: "Pagination Error - ${CoachClientJsonModel::class.simpleName}"
                }
            } catch (throwable: Throwable) {
                pageReadingError = throwable.message
                    ?: "Pagination Error - ${CoachClientJsonModel::class.simpleName}"
            }
        }
        // On any error, the collected pages are dropped and nothing is mapped.
        if (pageReadingError != null) {
            throw Throwable(pageReadingError)
        }
        return mapper.fromJsonModels(responseJsonModels)
    }

    companion object
}
