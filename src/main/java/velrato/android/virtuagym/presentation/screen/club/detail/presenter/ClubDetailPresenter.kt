/*
 * Drives the club detail screen's add-to-my-clubs action. addClubToUserClubs shows a loading
 * dialog and calls the club API in the lifecycle's coroutine scope. On a successful response it
 * records an analytics event and starts a club sync whose work states go to a SwitchClubAction;
 * any failure goes through showErrorDialog. The view and clubDetailItem must be set, and the
 * injected fields injected, before the method is called.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.presenter

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.extensions.observeWorkStates
import androidx.lifecycle.coroutineScope
import androidx.work.ExistingWorkPolicy

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.club.repository.ClubRequesterRepository
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.multiclub.SwitchClub
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.club.detail.model.ClubDetailItem
import velrato.android.virtuagym.presentation.screen.club.detail.model.ClubDetailItemMapper
import velrato.android.virtuagym.presentation.screen.club.detail.view.ClubDetailActivity
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

import kotlinx.coroutines.launch

import rx.subscriptions.CompositeSubscription

@StabilityInferred(parameters = 0)
class ClubDetailPresenter @Inject constructor() : ScreenPresenter() {

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubRepository: ClubRepository
    @Inject lateinit var clubRequesterRepository: ClubRequesterRepository
    @Inject lateinit var syncWorkerManager: SyncWorkerManager
    @Inject lateinit var switchClub: SwitchClub
    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var clubDetailItemMapper: ClubDetailItemMapper
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var navigator: Navigator

    /**
     * Created together with the presenter; nothing in this class adds to it.
     */
    val subscriptions: CompositeSubscription = CompositeSubscription()

    /**
     * The [ClubDetailItem] of the shown club
     **/
    var clubDetailItem: ClubDetailItem? = null

    /**
     * Currently associated view
     **/
    lateinit var view: ClubDetailActivity

    /**
     * Returns without any dialog or message when there is no network connection.
     */
    fun addClubToUserClubs() {
        if (!networkDetector.isConnected) {
            return
        }

        view.showLoadingDialog(view.resources.getString(R.string.adding_club_to_my_clubs))

        clubDetailItem?.let { currentClubDetailItem ->
            lifecycle.coroutineScope.launch {
                // Success only means the call returned a response, and its status is checked
                // separately below; Loading needs no handling here.
                when (val addClubTransaction = clubRequesterRepository.addClub(currentClubDetailItem.clubId)) {
                    is ApiResult.Success -> {
                        val clubAdded = addClubTransaction.data
                        val code = clubAdded.code()
                        Logger.log("onClubAdded : Status Code $code")

                        val message = clubAdded.message()
                        Logger.log("onClubAdded : Status Message : $message")

                        // The analytics event and the sync run only for a successful status. Any
                        // other status shows the response's status message as the error.
                        if (clubAdded.isSuccessful) {
                            clubDetailItem?.let {
                                // Reads the title and id from the current clubDetailItem at the
                                // time the response arrives.
                                analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_CLUB_ADDED, AnalyticsParameterBuilder().apply {
                                    addParameter(AnalyticsParameterEvent.CONTENT_NAME, it.contact.title)
                                    addParameter(AnalyticsParameterEvent.CONTENT_ID, it.clubId.toString())
                                })
                            }

                            // KEEP leaves an already pending club sync in place rather than
                            // replacing it. The returned work states are handed to a
                            // SwitchClubAction built on this presenter.
                            syncWorkerManager.startSync(
                                FitnessSyncWorkerType.CLUB_SYNC.type,
                                ExistingWorkPolicy.KEEP
                            ).observeWorkStates(SwitchClubAction(this@ClubDetailPresenter))
                        } else {
                            showErrorDialog(message)
                        }
                    }
                    is ApiResult.Error -> showErrorDialog(addClubTransaction.exception.message ?: "No message")
                    ApiResult.Loading -> {}
                }
            }
        }
    }

    /**
     * Logs the message, dismisses the loading dialog and then shows the message in a dialog. It
     * handles both an unsuccessful status and a failed call; for a failed call, a null exception
     * message becomes "No message".
     */
    fun showErrorDialog(message: String) {
        ActivitySyncCallbacks.logException(message)
        view.dismissLoadingDialog()
        view.dialogFactory.getMessageDialog(message).show()
    }

    interface View
}
