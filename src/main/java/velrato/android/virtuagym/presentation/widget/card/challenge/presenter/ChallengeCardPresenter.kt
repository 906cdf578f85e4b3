/*
 * Fetches the in-progress challenges the current user has joined and fills the challenge card with
 * them. loadJoinedChallenges does nothing unless the club has challenges enabled. It then picks a
 * requester call based on whether the user has coaching features, and runs it on the base
 * presenter's coroutineScope. bindChallenges then shows either an empty-state promotion or a list
 * of items, while any failure shows a no-network promotion whose action reloads. The view field
 * must be assigned before loading starts.
 */
package velrato.android.virtuagym.presentation.widget.card.challenge.presenter

import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.card.challenge.model.ChallengeCardModel
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeCard
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeItemAdapter
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class ChallengeCardPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var clubFeatures: ClubFeatures
    @Inject
    lateinit var prefs: VelratoPrefs

    interface View {
        fun setCardTitle(cardTitle: String)
    }

    /**
     * This is assigned by the caller rather than injected, and reading it before assignment
     * throws, so it must be set before loadJoinedChallenges is called.
     */
    lateinit var view: ChallengeCard

    @Inject
    lateinit var model: ChallengeCardModel

    val subscriptions = CompositeSubscription()

    fun loadJoinedChallenges() {
        if (clubFeatures.isChallengesEnabled()) {
            // Coaching users query by the effective user id together with the static club id,
            // while other users go through the logged-in user call with only the effective user
            // id; both ask for the "in_progress" status.
            if (userDetails.hasCoachingFeatures()) {
                coroutineScope.launch {
                    try {
                        bindChallenges(
                            model.challengeRequester.getJoinedForOtherUser(
                                model.userDetails.effectiveUserId,
                                UserDetails.clubId,
                                "in_progress"
                            )
                        )
                    } catch (e: Exception) {
                        // CancellationException is itself an Exception, so without this rethrow a
                        // cancelled scope would be treated as a load failure and would show the
                        // error promotion.
                        if (e is CancellationException) throw e
                        // Any exception other than cancellation, not only network failures, shows
                        // the no-network promotion with a retry action.
                        view.showPromotion(
                            R.drawable.ic_no_network_empty_state,
                            R.string.error_no_network_connection,
                            {
                                // Retry shows the loader and reruns the whole load, which launches
                                // a fresh coroutine; if it fails again, this same promotion
                                // appears again.
                                view.showLoadingProgress()
                                loadJoinedChallenges()
                            },
                            false
                        )
                    }
                }
            } else {
                coroutineScope.launch {
                    try {
                        bindChallenges(
                            model.challengeRequester.getJoinedForLoggedInUser(
                                model.userDetails.effectiveUserId,
                                "in_progress"
                            )
                        )
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        view.showPromotion(
                            R.drawable.ic_no_network_empty_state,
                            R.string.error_no_network_connection,
                            {
                                view.showLoadingProgress()
                                loadJoinedChallenges()
                            },
                            false
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs inside the launched coroutine once the request returns; view.run makes the card's own
     * members, such as showPromotion and binding, the receiver here.
     */
    private fun bindChallenges(activeChallenges: List<Challenge>) {
        view.run {
            // An empty list shows the trophy promotion, whose action opens challenge creation; a
            // coaching user gets the client_no_joined_challenges text and any other user gets
            // challenge_card_promotion.
            if (activeChallenges.isEmpty()) {
                showPromotion(
                    R.drawable.ic_challenge_trophy_toned,
                    if (view.userDetails.hasCoachingFeatures()) R.string.client_no_joined_challenges else R.string.challenge_card_promotion,
                    { view.navigateToCreatingNewChallenge() },
                    false
                )
            } else {
                showContent()
                // A new layout manager and adapter are built on every bind, so a reload replaces
                // the previous list rather than adding to it.
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                binding.rvItems.layoutManager = layoutManager
                val adapter = ChallengeItemAdapter(activeChallenges) { challenge: Challenge ->
                    navigator.openChallengeDetail(challenge, false)
                }
                binding.rvItems.adapter = adapter
                // Hide the loading indicator before revealing the list
                presenter.view.binding.loadingView.loader.setGone()
                presenter.view.binding.loadingView.loader.clearAnimation()
                binding.rvItems.setVisible()
                showContent()
            }
            // This is reached in both branches, so the card becomes visible whether it shows the
            // promotion or the list.
            view.setVisible()
        }
    }
}
