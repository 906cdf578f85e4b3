/*
 * Immutable screen state for one member's visit history, with loading flags, the visits gathered
 * so far and the cursor for the next page.
 */
package velrato.android.visit_history.screen.visits.model

import velrato.android.common.domain.api.visits.model.ClubMemberVisitsItem

public data class VisitDetailState(
    val isLoading: Boolean,
    val showLoader: Boolean,
    val clubId: Long,
    val memberId: Long,
    val visits: List<ClubMemberVisitsItem>,
    val nextPageSyncFrom: Long?,
) {
    companion object {
        /**
         * Zero ids and a null cursor, so loadVisits makes no request from this state.
         */
        public val EMPTY: VisitDetailState = VisitDetailState(
            isLoading = false,
            showLoader = false,
            clubId = 0,
            memberId = 0,
            visits = emptyList(),
            nextPageSyncFrom = null,
        )
    }
}
