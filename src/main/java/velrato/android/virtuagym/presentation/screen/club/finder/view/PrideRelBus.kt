package velrato.android.virtuagym.presentation.screen.club.finder.view

import kotlinx.coroutines.CoroutineScope
import velrato.android.common.data.CoroutineBus
import velrato.android.common.extensions.createSharedFlow
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.PrideRelListItemClicked
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.PrideRelSearchDialog
import javax.inject.Inject

/**
 * The flows live in the companion, so every injected instance shares the same event streams.
 */
class PrideRelBus @Inject constructor() : CoroutineBus() {
    companion object {
        /** A search confirmed in the search dialog. */
        val searchEvents = createSharedFlow<PrideRelSearchDialog.SearchResult>()

        /** The club finder moved to another screen state. */
        val stateEvents = createSharedFlow<PrideRelStateHandler.StateChanged>()

        /** A club tapped in the list. */
        val listEvents = createSharedFlow<PrideRelListItemClicked>()

        /** A tap on the floating action button. */
        val fabEvents = createSharedFlow<Unit>()

        /** A single tap on the footer. */
        val footerEvents = createSharedFlow<Unit>()

        /** The footer dragged up. */
        val footerDraggedUpEvents = createSharedFlow<Unit>()

        /** A change on the map (camera moved or idle). */
        val mapEvents = createSharedFlow<Unit>()

        /** The club finder loaded the clubs of a region. */
        val clubDataEvents = createSharedFlow<PrideRelActivity.ClubDataUpdated>()

        /** A service ticked or unticked in the search dialog. */
        val clusterEvents = createSharedFlow<PrideRelSearchDialog.ServiceCheckChanged>()
    }

    fun subscribeOnSearchClicked(scope: CoroutineScope, collector: suspend (PrideRelSearchDialog.SearchResult) -> Unit) =
        subscribe(searchEvents, scope, collector)

    fun subscribeOnStateChanged(scope: CoroutineScope, collector: suspend (PrideRelStateHandler.StateChanged) -> Unit) =
        subscribe(stateEvents, scope, collector)

    fun subscribeOnFooterSingleTapUp(scope: CoroutineScope, collector: suspend (Unit) -> Unit) =
        subscribe(footerEvents, scope, collector)

    fun subscribeOnFooterDraggedUp(scope: CoroutineScope, collector: suspend (Unit) -> Unit) =
        subscribe(footerDraggedUpEvents, scope, collector)

    fun publishClubDataUpdated(event: PrideRelActivity.ClubDataUpdated, scope: CoroutineScope) =
        publish(clubDataEvents, event, scope)

    fun subscribeOnClubDataUpdated(scope: CoroutineScope, collector: suspend (PrideRelActivity.ClubDataUpdated) -> Unit) =
        subscribe(clubDataEvents, scope, collector)

    fun subscribeOnClubListItemClicked(scope: CoroutineScope, collector: suspend (PrideRelListItemClicked) -> Unit) =
        subscribe(listEvents, scope, collector)
}
