/*
 * Switches the coach to another club on request, showing a loading dialog while the switch runs
 * and refusing when there is no network. switchToClub checks connectivity first, then the
 * isSwitching flag. It then launches a coroutine that asks CoachClubSwitcher to schedule a client
 * sync for the chosen club, passing the activity's lifecycle scope and two callbacks. Both
 * callbacks clear the flag and dismiss the dialog. The view must be assigned before switchToClub
 * is called.
 */
package velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.domain.coach.CoachClubSwitcher
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItem
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.view.CoachClubSwitcherActivity
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

public class CoachClubSwitcherPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    public lateinit var networkDetector: NetworkDetector

    @Inject
    public lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    public lateinit var retrieveInteractor: ClubSwitcherRetrieveInteractor

    @Inject
    public lateinit var userDetails: UserDetails

    @Inject
    public lateinit var coachClubSwitcher: CoachClubSwitcher

    /**
     * This is lateinit, so switchToClub fails with an uninitialized-property error if it runs
     * before the view is assigned.
     */
    public lateinit var view: CoachClubSwitcherActivity

    val subscriptions = CompositeSubscription()

    /**
     * Guards against starting a second switch while one is in progress; it is reset when the
     * switch completes or fails.
     */
    var isSwitching = false

    public fun switchToClub(item: ClubSwitcherItem) {
        // When offline, only a message dialog is shown and isSwitching is left unchanged.
        if (networkDetector.isConnected()) {
            // A repeat call during a switch is ignored silently, with no dialog.
            if (!isSwitching) {
                isSwitching = true
                view.showLoadingDialog(view.getString(R.string.switching_club))

                // onComplete and onError do the same cleanup, so after either one a new switch can
                // start.
                coroutineScope.launch {
                    coachClubSwitcher.scheduleClientSync(
                        clubId = item.clubId,
                        mainActivityLifecycleScope = view.lifecycleScope,
                        onComplete = {
                            isSwitching = false
                            view.dismissLoadingDialog()
                        },
                        onError = {
                            isSwitching = false
                            view.dismissLoadingDialog()
                        },
                    )
                }
            }
        } else {
            view.showMessageDialog(view.getString(R.string.error_action_requires_network))
        }
    }

    public interface View {
    }
}
