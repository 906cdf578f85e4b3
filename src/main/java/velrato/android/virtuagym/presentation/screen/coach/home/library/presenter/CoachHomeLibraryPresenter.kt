/*
 * Drives the coach library tab: it decides whether the tab shows its content or a client-limit
 * warning, and turns activity browser results into a toast. The fragment assigns view in
 * onViewCreated, and every method here casts view to CoachHomeLibraryFragment, so view must be set
 * before any of them runs. In freemium coaching, setScreenVisuals compares a client count with the
 * membership's maxClients inside a coroutine. Over the limit, it hides the scroll content and
 * shows a warning text; otherwise it falls through to showTabTip, which restores the content and
 * shows the tip while the stored flag is true.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.library.presenter

import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.ui.activity.presentation.screen.activity.browser.ActivityBrowserResultSimpleHelper
import velrato.android.virtuagym.domain.prefs.TabTipPrefsInteractor
import velrato.android.virtuagym.presentation.screen.coach.home.clients.model.CoachClientListModel
import velrato.android.virtuagym.presentation.screen.coach.home.library.view.CoachHomeLibraryFragment
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachMembershipInteractor
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class CoachHomeLibraryPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var coachMembershipInteractor: CoachMembershipInteractor

    @Inject
    lateinit var tabTipPrefsInteractor: TabTipPrefsInteractor

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var activityBrowserResultSimpleHelper: ActivityBrowserResultSimpleHelper

    lateinit var view: View

    interface View

    @Inject
    lateinit var model: CoachClientListModel

    @Inject
    lateinit var coachClientDataMapper: CoachClientDataMapper

    @Inject
    lateinit var clubFeatures: ClubFeatures

    private val subscriptions = CompositeSubscription()

    /**
     * requestCode is not read here; the data is always handled as a RESULT_OK result stamped with
     * the current time.
     */
    fun onActivityBrowserResult(
        requestCode: Int,
        data: Intent,
    ) {
        coroutineScope.launch {
            // Fetch activity assign results
            val now = Timestamp.Factory.now()
            val result = activityBrowserResultSimpleHelper.onActivityResult(Activity.RESULT_OK, data, now)
            // A null result shows no toast; otherwise count both picks the plural form and fills
            // the number, e.g. 3 gives the "other" form with 3 in it.
            result?.let { assignResult ->
                (view as CoachHomeLibraryFragment).showActivitiesAssignedToast(
                    R.plurals.activities_assigned_successfully,
                    assignResult.count,
                )
            }
        }
    }

    fun setScreenVisuals() {
        if (clubFeatures.isFreemiumCoaching()) {
            coroutineScope.launch {
                val activeClients = CoachClientRepository.sumCaltaDorForClub(model.userDetails.clubId)
                // The limit is hit only when the count is strictly above maxClients: with
                // maxClients 5, a count of 5 goes to showTabTip and 6 shows the warning.
                val hitLimit = activeClients > coachMembershipInteractor.getCoachMembership().maxClients

                if (hitLimit) {
                    (view as CoachHomeLibraryFragment).binding.nestedScrollView.setGone()
                    val fragment = view as CoachHomeLibraryFragment
                    // The membership is read again so its maxClients can fill the warning string's
                    // placeholder.
                    val clientLimit = coachMembershipInteractor.getCoachMembership().maxClients
                    fragment.binding.textView.setVisible()
                    fragment.binding.textView.text =
                        fragment.resources.getString(R.string.freemium_warning_max_clients_for_coaching, clientLimit)
                } else {
                    showTabTip()
                }
            }
        } else {
            showTabTip()
        }
    }

    /**
     * Resets both visibilities, so a screen left in the warning state shows its content again once
     * the count is no longer over the limit.
     */
    fun showTabTip() {
        (view as CoachHomeLibraryFragment).binding.nestedScrollView.setVisible()
        (view as CoachHomeLibraryFragment).binding.textView.setGone()
        // The flag defaults to true, so the tip keeps appearing until the fragment's dismiss
        // listener stores false.
        if (ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.Companion, "coach.tab_tip_coach_library_enabled", true)) {
            (view as CoachHomeLibraryFragment).showTabTip()
        }
    }
}
