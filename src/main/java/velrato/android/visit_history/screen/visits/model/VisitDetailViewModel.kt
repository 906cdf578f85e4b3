/*
 * Loads a member's visit history page by page and appends each page to the screen state.
 * loadVisits reads the stored cursor and requests one page. It drops rejected visits, sorts the
 * rest newest first, and stores the cursor taken from the next-page link. A mutex makes an
 * overlapping call return at once instead of loading the same page twice.
 */
package velrato.android.visit_history.screen.visits.model

import velrato.android.common.domain.api.visits.model.ClubMemberVisitsItem
import velrato.android.common.domain.api.visits.model.ClubMemberVisitsItemMapper
import velrato.android.common.domain.api.visits.requester.ClubMemberVisitsApiRequester
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.logging.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

public class VisitDetailViewModel(
    initialState: VisitDetailState,
    private val visitsApiRequester: ClubMemberVisitsApiRequester,
    private val visitsItemMapper: ClubMemberVisitsItemMapper,
) : BaseViewModel<VisitDetailState>(MutableStateFlow(initialState)) {
    private val loadMutex = Mutex()
    public suspend fun loadVisits() {
        // tryLock fails while another load runs, so that call returns without touching state.
        if (!loadMutex.tryLock()) return
        val previousVisits = state.value.visits.toMutableList()
        val newVisits = emptyList<ClubMemberVisitsItem>().toMutableList()
        var newSyncFrom: Long? = null

        // A null cursor skips the request, but the state is still rewritten with cleared loading
        // flags.
        if (state.value.nextPageSyncFrom != null) {
            try {
                val response = visitsApiRequester.getVisits(
                    state.value.clubId,
                    state.value.memberId,
                    state.value.nextPageSyncFrom!!,
                    VISITS_PER_PAGE,
                )

                // Sorting applies within this page only, and pages are appended in load order.
                response.body()!!.result?.let { jsonModels ->
                    newVisits.addAll(visitsItemMapper.fromJsonModels(jsonModels).filterNot { it.status == VisitsStatusCode.REJECTED.technicalName }.sortedByDescending { it.checkInTimestamp.getMillis() })
                }
                // The next page link carries the sync-from value after the '='.
                response.body()!!.status.next_page?.let {
                    // For a link "visits?syncFrom=1234" the split yields "1234", parsed as 1234.
                    // With no next link or on any caught error the cursor stays null and paging
                    // stops.
                    newSyncFrom = it.split("=")[1].toLongOrNull()
                }
            } catch (exception: Exception) {
                Logger.recordException(exception)
            }
        }

        previousVisits.addAll(newVisits)

        setState(
            state.value.copy(
                isLoading = false,
                showLoader = false,
                visits = previousVisits,
                nextPageSyncFrom = newSyncFrom,
            ),
        )
        loadMutex.unlock()
    }

    companion object {
        private const val VISITS_PER_PAGE = 30
    }

    public enum class VisitsStatusCode(public val technicalName: String) {
        OK("ok"),
        WARNING("warning"),
        REJECTED("rejected"),
    }
}
