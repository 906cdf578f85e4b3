/*
 * Fetches every club member device record for one club by following the server's pagination until
 * no results remain or no next page is given. Each successful response appends its result to one
 * list and may return a next_page token. The following request sends that token as a query
 * parameter. Any failure ends the loop and is rethrown, so callers get either the full list or an
 * exception, never a partial list.
 */
package velrato.android.coaching.domain.api.clubmemberdevice.requester

import velrato.android.coaching.domain.api.CoachApiClient
import velrato.android.coaching.domain.api.clubmemberdevice.client.ClubMemberDeviceApiClient
import velrato.android.coaching.domain.api.clubmemberdevice.jsonmodel.ClubMemberDeviceJsonModel
import velrato.android.common.data.api.requester.ApiRequester

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClubMemberDeviceRequester @Inject constructor() : ApiRequester() {

    @Inject
    lateinit var coachApiClient: CoachApiClient

    /**
     * Runs on the IO dispatcher; coachApiClient must already be injected.
     */
    suspend fun getAllByPagination(clubId: Long): List<ClubMemberDeviceJsonModel> = withContext(Dispatchers.IO) {
        val result = mutableListOf<ClubMemberDeviceJsonModel>()
        var nextPage: String? = null
        var finished = false
        var errorMessage: String? = null
        // The loop ends once a page says nothing remains or once an error message has been set.
        while (!finished && errorMessage == null) {
            try {
                // The next page is passed on as a single key=value query parameter
                val params = if (nextPage != null) {
                    // For example "page=2" becomes the map {"page" to "2"}; "page" or "a=b=c"
                    // splits into 1 or 3 parts and throws, which the catch below turns into the
                    // error message that ends the loop.
                    val keyValue = checkNotNull(nextPage).split("=")
                    if (keyValue.size != 2) {
                        throw Throwable("Invalid next page parameter : ${nextPage}")
                    }
                    mapOf(keyValue[0] to keyValue[1])
                } else {
                    emptyMap()
                }

                // A failed cast of nutritionApiClient, like any other exception thrown here, is
                // caught below and stops pagination.
                val response =
                    (coachApiClient.nutritionApiClient as ClubMemberDeviceApiClient).getAntPlusDevices(
                        clubId,
                        500,
                        clubId,
                        params
                    )
                val data = response.body()
                if (response.isSuccessful && data != null) {
                    result += data.result ?: emptyList()
                    // A missing results_remaining counts as zero, so the loop stops after this
                    // page.
                    if ((data.status.results_remaining ?: 0) <= 0) {
                        finished = true
                    } else {
                        val nextPageWithoutApi = data.status.next_page
                        // Stops even though results remain, since otherwise the loop would resend
                        // the previous token and fetch the same page again.
                        if (nextPageWithoutApi.isNullOrEmpty()) {
                            finished = true
                        } else {
                            nextPage = nextPageWithoutApi
                        }
                    }
                } else {
                    // Covers both a non-success HTTP status and a successful response with no
                    // body.
                    errorMessage = response.message() ?: "Pagination Error - " + ClubMemberDeviceJsonModel::class.simpleName
                }
            } catch (e: Throwable) {
                errorMessage = e.message ?: "Pagination Error - " + ClubMemberDeviceJsonModel::class.simpleName
            }
        }
        // Pages already collected are discarded, and the message is rethrown as a plain Throwable.
        if (errorMessage != null) {
            throw Throwable(errorMessage)
        }
        result
    }

    companion object
}
