/*
 * Loads the selected coaching client and fetches that client's credits for the current club. It
 * pushes loading, item or error states to the card. The card must first set view, and
 * loadSelectedClient returns immediately until then. The sorted credits are cached between loads,
 * so the loader appears only while no cached list exists.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.product

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.coaching.domain.api.credit.requester.ClubMemberCreditApiRequester
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.credit.ClubMemberCredit
import velrato.android.coaching.domain.model.credit.ClubMemberCreditMapper
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.setVisible
import velrato.android.common.extensions.mapResponseList
import velrato.android.common.presentation.base.Presenter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ClubMemberProductCardPresenter @Inject constructor(): Presenter() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var apiRequester: ClubMemberCreditApiRequester

    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    @Inject
    lateinit var mapper: ClubMemberCreditMapper

    /**
     * The currently selected coaching client.
     */
    lateinit var client: CoachClient

    /**
     * Stays null until a load maps successfully; a null mapping resets it to null.
     */
    private var credits: List<ClubMemberCredit>? = null

    lateinit var view: ClubMemberProductCard

    fun loadSelectedClient() {
        if (!::view.isInitialized) return

        coroutineScope.launch {
            // With no selected client, the coroutine ends quietly and leaves the card's state as
            // it was.
            val client = coachClientRepository.findSelectedAsync() ?: return@launch
            this@ClubMemberProductCardPresenter.client = client
            // now fetch the credits of this client
            coroutineScope.launch {
                try {
                    // Clients without a member id get no request and no state change, which guards
                    // the !! below.
                    if (!client.hasMemberId()) {
                        return@launch
                    }

                    val memberId = client.memberId!!
                    // Only show the loader on first load
                    if (credits == null) {
                        view.setVisible()
                        view.showLoading()
                    }

                    val response = apiRequester.getCredits(userDetails.clubId, memberId)
                    if (response.raw().isSuccessful) {
                        // Cache the data
                        credits = response.mapResponseList(mapper)?.sortedWith(
                            compareBy(String.CASE_INSENSITIVE_ORDER) { it.serviceName }
                        )
                        // If mapping yields null, the cache is cleared and an error is shown.
                        credits?.let {
                            view.showItems(it)
                        } ?: view.showError()
                    } else {
                        view.showError()
                    }
                } catch (e: Throwable) {
                    // Cancellation is rethrown so the scope can cancel normally. Any other failure
                    // shows the error state but keeps the previous cache.
                    if (e is CancellationException) throw e
                    view.showError()
                }
            }
        }
    }

    interface View {
    }
}
