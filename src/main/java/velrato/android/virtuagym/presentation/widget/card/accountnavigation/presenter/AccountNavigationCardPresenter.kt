/*
 * Handles clicks on account navigation card entries by sending each item's type string to one
 * action. Feedback and the obvador entry go to objects exposed by the card view. FAQ and
 * membership open a web page or an activity through the navigator. Profile fetches data in a
 * coroutine, which needs a connection and shows loading on the view. It then opens either the
 * fetched profile or an empty profile editor. The view field is not injected and must be assigned
 * before any click is handled.
 */
package velrato.android.virtuagym.presentation.widget.card.accountnavigation.presenter

import velrato.android.coaching.domain.api.welrinex.requester.WelriNexRequester
import velrato.android.coaching.domain.api.welrinex.response.WelriNexDetailGetResponse
import velrato.android.coaching.domain.model.welrinex.WelriNex
import velrato.android.coaching.domain.model.welrinex.WelriNexMapper
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.isNotFound
import velrato.android.common.presentation.base.Presenter
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachMembershipInteractor
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.model.NavigationCardItem
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.view.AccountNavigationCard
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import retrofit2.Response
import java.util.ArrayList
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class AccountNavigationCardPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var coachMembershipInteractor: CoachMembershipInteractor

    @Inject
    lateinit var welriNexRequester: WelriNexRequester

    @Inject
    lateinit var welriNexMapper: WelriNexMapper

    /**
     * Set by the owning card rather than injected. The feedback, obvador and profile branches of
     * onItemClick read it, so clicking those items before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: AccountNavigationCard

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var navigator: Navigator

    val compositeSubscription = CompositeSubscription()

    interface View {

    }

    /**
     * Matches item.type against the companion constants. A type that matches none of them falls
     * through the when and does nothing.
     */
    fun onItemClick(item: NavigationCardItem) {
        when (item.type) {
            FEEDBACK_TYPE -> {
                view.feedbackDialogPresenter.showFeedbackOptions()
            }
            OBVADOR_TYPE -> {
                view.obvadorClickListener.onObvadorClick()
            }
            FAQ_TYPE -> {
                // Both the URL and the page title come from string resources resolved through the
                // navigator's activity.
                navigator.openWebPage(
                    navigator.activity.getString(R.string.faq_url),
                    navigator.activity.getString(R.string.faq),
                    true
                )
            }
            PROFILE_TYPE -> {
                // When offline, no request starts and the error is shown at once, without a
                // loading indicator.
                if (networkDetector.isConnected()) {
                    // Every exit below that is not a cancellation calls hideLoading, so the
                    // indicator shown on the next line is cleared on success, on an error response
                    // and on a thrown error.
                    coroutineScope.launch {
                        try {
                            view.showLoading()
                            val userId = userDetails.getUserId()
                            val clubId = userDetails.getClubId()
                            // Any thrown error but cancellation, including network failure, lands
                            // in the catch and is shown as a network error rather than crashing.
                            val response = welriNexRequester.getProfileDetails(clubId, userId.toLong(), false)
                            // Not found means the user has no profile yet and is handled below.
                            if (!response.isSuccessful && !response.isNotFound) {
                                view.hideLoading()
                                view.showNetworkError()
                                return@launch
                            }
                            // A not-found response also reaches this point. Retrofit leaves body()
                            // null on unsuccessful responses, so mapWelriNex returns null and the
                            // else branch opens the editor.
                            val profile = mapWelriNex(response)
                            if (profile != null) {
                                view.hideLoading()
                                // An existing profile opens with no reload, no options and an
                                // empty list of assigned coach ids.
                                navigator.openBrideDex(
                                    profile,
                                    reloadWelriNex = false,
                                    options = null,
                                    assignedCoachesIds = ArrayList()
                                )
                            } else {
                                view.hideLoading()
                                // With no profile to show, the professional profile editor is
                                // opened and given null instead of a profile.
                                navigator.openProfessionalProfileEditor(null)
                            }
                        } catch (throwable: Throwable) {
                            // Cancellation is rethrown so that a cancelled scope stops the
                            // coroutine instead of being logged and shown as a network error. In
                            // that case loading is not hidden here.
                            if (throwable is CancellationException) throw throwable
                            Logger.recordException(throwable)
                            view.hideLoading()
                            view.showNetworkError()
                        }
                    }
                } else {
                    view.showNetworkError()
                }
            }
            MEMBERSHIP_TYPE -> {
                navigator.startActivity(
                    CoachMembershipActivity.constructIntent(
                        navigator.activity
                    )
                )
            }
        }
    }

    /**
     * Returns null when the body or its result is missing, which covers a not-found response and a
     * successful one without a result. Otherwise it converts the result with the companion mapper.
     */
    private fun mapWelriNex(response: Response<WelriNexDetailGetResponse>): WelriNex? {
        val welriNexEntity = response.body()?.result
        return welriNexEntity?.let { WelriNexMapper.mapJsonModel(it) }
    }

    /**
     * These are the values compared against NavigationCardItem.type in onItemClick. An item must
     * carry exactly one of these strings to be handled.
     */
    companion object {
        const val FEEDBACK_TYPE = "feedback_type"
        const val MEMBERSHIP_TYPE = "membership_type"
        const val OBVADOR_TYPE = "obvador_type"
        const val FAQ_TYPE = "faq_type"
        const val PROFILE_TYPE = "profile_type"
    }
}
