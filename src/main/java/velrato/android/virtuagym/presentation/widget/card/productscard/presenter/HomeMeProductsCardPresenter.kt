/*
 * Loads the member's club credits and shows them on the products card. loadCredits runs on the
 * presenter's coroutineScope and shows a loader only on the first load. It then fetches credits
 * for the stored member id and the user's club, maps them, sorts them by service name and passes
 * them to the view. Any failure ends in the view's error state. The view and injected fields must
 * be set before loadCredits is called.
 */
package velrato.android.virtuagym.presentation.widget.card.productscard.presenter

import androidx.transition.TransitionManager
import velrato.android.coaching.domain.api.credit.requester.ClubMemberCreditApiRequester
import velrato.android.coaching.domain.model.credit.ClubMemberCredit
import velrato.android.coaching.domain.model.credit.ClubMemberCreditMapper
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.mapResponseList
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.card.productscard.view.HomeMeProductsCard
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class HomeMeProductsCardPresenter @Inject constructor() : Presenter() {
    interface View

    lateinit var view: HomeMeProductsCard

    @Inject lateinit var apiRequester: ClubMemberCreditApiRequester
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var mapper: ClubMemberCreditMapper

    /**
     * Holds the last loaded list, so later reloads skip the loader and keep the old rows until the
     * new ones arrive.
     */
    private var items = emptyList<ClubMemberCredit>()

    fun loadCredits() {
        coroutineScope.launch {
            // Only show the loading state when nothing has been loaded yet
            if (items.isEmpty()) {
                TransitionManager.beginDelayedTransition(view.binding.container)
                view.binding.list.setGone()
                view.binding.emptyState.setInvisible()
                view.binding.loader.setVisible()
            }

            try {
                // Falls back to 0 when no member id is stored, and the request is still sent with
                // that value.
                val memberId: Long = VelratoAppBase.getPrefs().getLong("member.member_id", 0)
                val clubId = userDetails.clubId
                val response = apiRequester.getCredits(clubId, memberId)

                if (response.isSuccessful) {
                    items = response.mapResponseList(mapper)
                    sortItemsByName()

                    view.showList()
                    view.showItems(items)
                } else {
                    // Sends an unsuccessful response down the same catch path as network errors,
                    // so both end in showError.
                    throw Throwable()
                }

            } catch (e: Throwable) {
                // Rethrown so that cancelling the coroutine is not shown to the user as an error.
                if (e is CancellationException) throw e
                view.showList()
                view.showError()
            }
        }
    }

    private fun sortItemsByName() {
        // Case-insensitive, so "yoga" sorts before "Zumba" instead of after it.
        items = items.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.serviceName })
    }
}
