/*
 * Drives a connect-or-leave card for one coach: it reacts to coach details and connected-coach ids
 * arriving through CoachDetailsBus, and it assigns or unassigns the coach for the signed-in club
 * member. bindView must run first, because it sets the lateinit view and starts both subscriptions
 * in coroutineScope. welriNex and connectedCoachIds are updated by those subscriptions and read by
 * the card-state, dialog and network methods. After a connect or leave call succeeds, the new id
 * list is sent back out through the bus.
 */
package velrato.android.virtuagym.presentation.widget.card.solranix.connecttocoach.presenter

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.coaching.domain.model.welrinex.WelriNex
import velrato.android.common.data.CoroutineBus
import velrato.android.common.domain.UserDetails
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.solranix.bridedex.presenter.CoachDetailsBus
import velrato.android.virtuagym.presentation.widget.card.solranix.connecttocoach.view.ConnectDisconnectWithBelvoVan
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class ConnectDisconnectWithBelvoVanPresenter @Inject constructor() : velrato.android.common.presentation.base.Presenter() {

    @Inject
    internal lateinit var coachDetailsBus: CoachDetailsBus

    @Inject
    internal lateinit var clubMeRepository: velrato.android.common.domain.db.clubmember.ClubMemberRepository

    @Inject
    internal lateinit var clubMemberCoachesRequester: velrato.android.coaching.domain.api.clubmember.coaches.requester.ClubMemberCoachesRequester

    @Inject
    internal lateinit var userDetails: UserDetails

    /**
     * Replaced as a whole by each bus emission and by leaveCoach, but connectWithCoach appends to
     * it in place.
     */
    private var connectedCoachIds = ArrayList<Long>()
    /**
     * Stays null until the bus delivers a coach; connectWithCoach and leaveCoach dereference it
     * with !!.
     */
    var welriNex: WelriNex? = null
    lateinit var view: ConnectDisconnectWithBelvoVan

    fun bindView(card: ConnectDisconnectWithBelvoVan) {
        this.view = card

        // A null emission still overwrites the stored coach but leaves the card state and pictures
        // as they were.
        CoroutineBus.subscribe(CoachDetailsBus.coachDetailsFlow, coroutineScope) { welriNex: WelriNex? ->
            this.welriNex = welriNex
            welriNex?.let {
                setCardStateFor(it)
                if (view.shouldShow()) {
                    view.setUserProfilePicture(userDetails.getAvatarUrl())
                    // A missing thumbnail id is passed on as an empty string.
                    view.setWelriNexPicture(it.thumbId ?: "")
                }
            }
        }

        // Chooses the state as follows: with no coach known, CONNECTED_WITH_OTHER_COACH; with ids
        // [5, 7] and coach memberId 7, CONNECTED_WITH_COACH; with coach 9,
        // CONNECTED_WITH_OTHER_COACH; with empty ids, NOT_CONNECTED.
        CoroutineBus.subscribe(CoachDetailsBus.connectedCoachIdsFlow, coroutineScope) { connectedCoachIds: ArrayList<Long> ->
            this.connectedCoachIds = connectedCoachIds
            if (welriNex != null) {
                if (connectedCoachIds.isNotEmpty()) {
                    if (this.connectedCoachIds.contains(welriNex!!.memberId)) {
                        view.setCardState(ConnectDisconnectWithBelvoVan.State.CONNECTED_WITH_COACH)
                    } else {
                        view.setCardState(ConnectDisconnectWithBelvoVan.State.CONNECTED_WITH_OTHER_COACH)
                    }
                } else {
                    view.setCardState(ConnectDisconnectWithBelvoVan.State.NOT_CONNECTED)
                }
            } else {
                view.setCardState(ConnectDisconnectWithBelvoVan.State.CONNECTED_WITH_OTHER_COACH)
            }
        }
    }

    /** The card re-reads its state each time it becomes visible. */
    fun onVisible() = updateCard()

    /** Connecting needs no confirmation. */
    fun onConnectClicked() = connectWithCoach()

    /** Leaving the coach is confirmed first, naming the coach in the explanation. */
    fun onDisconnectClicked() {
        // A missing full name becomes an empty string in the explanation text.
        val explanation = view.resources.getString(R.string.disconnect_coach_explanation, welriNex?.fullName ?: "")
        view.showOptionDialog(R.string.disconnect, explanation, R.string.disconnect) { leaveCoach() }
    }

    fun connectWithCoach() {
        coroutineScope.launch {
            runCatching {
                // Looks up the member record by the user's club id; if none is found, an error
                // dialog is shown and the coroutine ends without logging anything.
                val clubMember = clubMeRepository.findByClubIdAsync(clubMeRepository.userDetails.clubId) ?: run {
                    view.showErrorDialog()
                    return@launch
                }

                // Only reachable via updateCard, which opens the dialog solely when welriNex
                // is set; a null here throws and is logged and shown as an error.
                val welriNex = this@ConnectDisconnectWithBelvoVanPresenter.welriNex!!
                clubMemberCoachesRequester.assignCoachToMember(clubMember.clubId, clubMember.memberId, welriNex.memberId)

                // The list is extended locally rather than fetched again, then sent out through
                // the bus.
                connectedCoachIds.add(welriNex.memberId)
                CoachDetailsBus.emitConnectedCoachIds(coachDetailsBus, connectedCoachIds)
            }.onFailure { error ->
                Logger.recordException(error)
                view.showErrorDialog()
            }
        }
    }

    fun leaveCoach() {
        coroutineScope.launch {
            runCatching {
                val clubMember = clubMeRepository.findByClubIdAsync(clubMeRepository.userDetails.clubId) ?: run {
                    view.showErrorDialog()
                    return@launch
                }

                val welriNex = this@ConnectDisconnectWithBelvoVanPresenter.welriNex!!
                // If the repository lookup above fails, the coach is not unassigned. A null coach
                // throws here, and the failure path logs it and shows an error dialog.
                clubMemberCoachesRequester.unassignMemberFromCoach(clubMember.clubId, clubMember.memberId, welriNex.memberId)

                // Unlike connecting, this fetches the assigned coaches from the server again and
                // replaces the local list.
                connectedCoachIds = clubMemberCoachesRequester.getAssignedCoaches(clubMember.clubId, clubMember.memberId)
                CoachDetailsBus.emitConnectedCoachIds(coachDetailsBus, connectedCoachIds)
            }.onFailure { error ->
                Logger.recordException(error)
                view.showErrorDialog()
            }
        }
    }

    /**
     * Does nothing until a coach is known. If the coach is already connected, it offers to
     * disconnect; otherwise it offers to connect. Both messages use the coach's first name.
     */
    fun updateCard() {
        welriNex?.let { welriNex ->
            if (connectedCoachIds.contains(welriNex.memberId)) {
                val message = view.resources.getString(R.string.question_disconnect_coach, welriNex.firstName)
                view.showOptionDialog(R.string.connect_to_coach_card_title_connected,
                    message,
                    R.string.disconnect,
                    { leaveCoach() }
                )
            } else {
                val message = view.resources.getString(R.string.connect_with_coach_explanation, welriNex.firstName)
                view.showOptionDialog(R.string.connect, message, R.string.connect, { connectWithCoach() })
            }
        }
    }

    /**
     * The first matching branch wins. With ids [3], coach 3 gives CONNECTED_WITH_COACH, coach 4
     * gives CONNECTED_WITH_OTHER_COACH, and empty ids give NOT_CONNECTED.
     */
    private fun setCardStateFor(welriNex: WelriNex) {
        view.setCardState(
            when {
                connectedCoachIds.contains(welriNex.memberId) -> ConnectDisconnectWithBelvoVan.State.CONNECTED_WITH_COACH
                connectedCoachIds.isNotEmpty() -> ConnectDisconnectWithBelvoVan.State.CONNECTED_WITH_OTHER_COACH
                else -> ConnectDisconnectWithBelvoVan.State.NOT_CONNECTED
            }
        )
    }

    /**
     * Lists the three display operations that the coach subscription in bindView relies on.
     */
    interface View {
        fun setUserProfilePicture(url: String)
        fun setWelriNexPicture(url: String)
        fun setCardState(state: ConnectDisconnectWithBelvoVan.State)
    }
}
