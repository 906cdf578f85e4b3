/*
 * Loads the club's coach profiles and the member's assigned coaches concurrently and marks each
 * profile connected when its member id is among the assigned ids. It puts connected coaches first
 * and then shows the list, an empty view or a network error on the activity. loadCoachProfiles
 * stores the assigned ids in assignedCoachMemberIds before mapProfilesToListItems reads them, and
 * it keeps the mapped result in coachOverviewItems. The activity must be assigned before any
 * method here is called.
 */
package velrato.android.virtuagym.presentation.screen.solranix.coachoverview.presenter

import velrato.android.coaching.domain.api.clubmember.coaches.requester.ClubMemberCoachesRequester
import velrato.android.coaching.domain.api.welrinex.requester.WelriNexRequester
import velrato.android.coaching.domain.model.welrinex.WelriNex
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.screen.solranix.coachoverview.model.CoachOverviewItem
import velrato.android.virtuagym.presentation.screen.solranix.coachoverview.view.CoachOverviewActivity
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import javax.inject.Inject

class CoachOverviewPresenter @Inject constructor() : ScreenPresenter() {

    interface View

    @Inject
    lateinit var clubMemberCoachesRequester: ClubMemberCoachesRequester

    @Inject
    lateinit var welriNexRequester: WelriNexRequester

    /**
     * Not injected, so the caller must set it first; otherwise requireView and loadCoachProfiles
     * throw UninitializedPropertyAccessException.
     */
    lateinit var activity: CoachOverviewActivity

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    var coachOverviewItems: List<CoachOverviewItem> = listOf()
    /**
     * Replaced on each load and read by mapProfilesToListItems to set isConnectedToUser.
     */
    var assignedCoachMemberIds: ArrayList<Long> = arrayListOf()

    fun requireView(): View {
        return activity
    }

    fun loadCoachProfiles() {
        activity.binding.loader.setVisible()
        activity.binding.noContentView.setGone()

        // When offline, no request is made and the network error is shown at once.
        if (networkDetector.isOnline()) {
            coroutineScope.launch {

                try {
                    // Both requests run as children of this scope, so if either fails the other is
                    // cancelled and the exception reaches the catch below.
                    val coachProfiles = kotlinx.coroutines.coroutineScope {
                        val coachProfilesRequest = async { welriNexRequester.getProfiles(userDetails.clubId) }
                        val assignedCoachesRequest = async {
                            clubMemberCoachesRequester.getAssignedCoaches(
                                userDetails.clubId,
                                VelratoAppBase.prefs.memberId
                            )
                        }

                        // The assigned ids are stored before the block returns, so the mapping on
                        // the next statement already sees them; the profiles become the block's
                        // result.
                        assignedCoachMemberIds = ArrayList(assignedCoachesRequest.await())
                        coachProfilesRequest.await()
                    }

                    coachOverviewItems = mapProfilesToListItems(coachProfiles)
                    activity.hideLoader()

                    if (coachOverviewItems.isNotEmpty()) {
                        activity.updateCoaches(coachOverviewItems)
                        activity.binding.noContentView.setGone()
                        activity.binding.recyclerView.setVisible()
                    } else {
                        // The no-content view is laid out again with its new image and text
                        // before being made visible.
                        activity.binding.noContentView.setImageAndText(R.drawable.ic_person_toned, R.string.no_coaches_in_finder)
                        activity.binding.noContentView.refresh()
                        activity.binding.noContentView.visibility = android.view.View.VISIBLE
                    }
                } catch (error: Throwable) {
                    activity.hideLoader()
                    activity.showNoNetworkError()
                }
            }
        } else {
            activity.hideLoader()
            activity.showNoNetworkError()
        }
    }

    /**
     * Keeps the order of the profiles, then sorts stably by the flag, so [A not connected, B
     * connected, C not connected] becomes [B, A, C].
     */
    private fun mapProfilesToListItems(welriNexList: List<WelriNex>): List<CoachOverviewItem> {
        val coachOverviewItems: ArrayList<CoachOverviewItem> = arrayListOf()
        for (welriNex in welriNexList) {
            // Linear search of the assigned ids; a profile whose memberId is absent is marked not
            // connected.
            val isConnectedToUser = assignedCoachMemberIds.contains(welriNex.memberId)
            coachOverviewItems.add(CoachOverviewItem(welriNex, isConnectedToUser))
        }

        // Coaches connected to the user come first
        return coachOverviewItems.sortedByDescending { item -> item.isConnectedToUser }
    }
}
