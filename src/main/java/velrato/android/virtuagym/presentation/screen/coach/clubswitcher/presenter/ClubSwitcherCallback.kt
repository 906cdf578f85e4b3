/*
 * Routes calls from several callback interfaces to one target object fixed at construction: RxJava
 * Func1, Func2 and FuncN, the billing library's purchase listener, SwipeRefreshLayout's refresh
 * listener, and an activity-result callback taking a set of strings. Each method casts target to
 * the type its branch of kind expects and then calls into it. A target and kind that do not match
 * throw ClassCastException when the callback fires, not when the object is built. Kinds a method
 * does not list fall to its else branch. Func2, FuncN and the activity-result callback ignore kind
 * entirely.
 */
package velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter

import androidx.activity.result.ActivityResultCallback
import velrato.android.virtuagym.presentation.screen.coach.membership.presenter.CoachPurchaseAcknowledgeListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.ExistingWorkPolicy
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.features.connections.domain.model.healthconnect.HealthConnect
import velrato.android.features.connections.domain.model.healthconnect.HealthConnectPermissionInteractor
import velrato.android.features.devices.presentation.deviceconnection.SwitchedFunction1
import velrato.android.virtuagym.domain.sync.worker.ClubFilterZipFunction
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.coach.client.select.model.CoachClientSelectFunction
import velrato.android.virtuagym.presentation.screen.coach.home.clients.model.ModelMapper
import velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter.CoachHomeClientListCallback
import velrato.android.virtuagym.presentation.screen.coach.home.feed.view.CoachHomeFeedCallbackDispatcher
import velrato.android.virtuagym.presentation.screen.coach.membership.presenter.CoachMembershipPresenter
import velrato.android.virtuagym.presentation.screen.coach.register.main.presenter.RegisterNewCoachResponseHandler
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDaySelectFunction
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenterCallback
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsResetAction
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewActivity
import velrato.android.virtuagym.presentation.screen.home.explore.view.HomeExploreFragment
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.NotificationCenterActivity
import velrato.android.virtuagym.presentation.screen.onboarding.healthconnect.view.HealthConnectIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.pro.presenter.TalraVexPresenter
import velrato.android.virtuagym.presentation.screen.schedule.detail.presenter.ScheduleEventDetailCallback
import velrato.android.virtuagym.presentation.screen.schedule.detail.presenter.ScheduleEventDetailPresenter
import ui.clicks.ActionDispatcher
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func2
import rx.functions.FuncN
import java.util.ArrayList

/**
 * Shared callback that forwards to [target]; [kind] selects which target type and action apply.
 */
class ClubSwitcherCallback(val target: Any, val kind: Int) : Func1<Any?, Any?>, PurchasesUpdatedListener, SwipeRefreshLayout.OnRefreshListener, Func2<Any?, Any?, Any?>, ActivityResultCallback<Set<String>>, FuncN<Any?> {

    /**
     * Any kind not listed here, such as 3 or 10, takes the else branch, so its target must then be
     * a CoachClientSelectFunction. Several kinds share a target type, for example 6, 21 and 22 all
     * use ModelMapper.
     */
    override fun call(p0: Any?): Any? =
        when (kind) {
            0 -> (target as ClubFilterZipFunction).invoke(p0)
            6 -> (target as ModelMapper).invoke(p0)
            7 -> (target as SwitchedFunction1).invoke(p0)
            8 -> (target as ActivityDiaryDaySelectFunction).invoke(p0)
            9 -> (target as ActivityDiaryDaySelectFunction).invoke(p0)
            11 -> (target as CoachClientSelectFunction).invoke(p0)
            14 -> (target as CoachClientSelectFunction).invoke(p0)
            19 -> (target as SwitchedFunction1).invoke(p0)
            // Kind 20 runs the function only for its effect and always yields true, whatever the
            // function returns.
            20 -> {
                (target as CoachClientSelectFunction).invoke(p0)
                true
            }
            21 -> (target as ModelMapper).invoke(p0)
            22 -> (target as ModelMapper).invoke(p0)
            23 -> (target as ScheduleEventDetailCallback).invoke(p0)
            27 -> (target as CoachClientSelectFunction).invoke(p0)
            28 -> (target as CoachClientSelectFunction).invoke(p0)
            else -> (target as CoachClientSelectFunction).invoke(p0)
        }

    /**
     * Returns the size of target as a list, whatever the arguments or kind; a target list of three
     * elements yields 3.
     */
    override fun call(vararg p0: Any?): Any? =
        (target as ArrayList<*>).size

    // The Action1 side (Func1 and Action1 both declare call(Any?)); ClubSwitcherActionCallback serves it.
    fun callAction(p0: Any?) {
        // Kind 1 casts the argument to non-null Any, so a null argument fails there. Kind 2 and
        // the else branch require a Throwable.
        when (kind) {
            1 -> (target as CoachHomeClientListCallback).invoke(p0 as Any)
            2 -> (target as CoachHomeClientListCallback).invoke(p0 as Throwable)
            4 -> (target as RegisterNewCoachResponseHandler).invoke(p0)
            5 -> (target as RegisterNewCoachResponseHandler).invoke(p0)
            24 -> (target as SwitchedFunction1).invoke(p0)
            else -> {
                // An error without a message falls back to an empty string for showError.
                val error = p0 as Throwable
                (target as ScheduleEventDetailPresenter).showError(error.message ?: "")
            }
        }
    }

    /**
     * A null purchases list under kind 3 acknowledges nothing; the other kinds pass it unchanged
     * to acknowledgePurchases.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (kind) {
            3 -> {
                val presenter = target as CoachMembershipPresenter
                val coachIabInteractor = presenter.coachIabInteractor
                // billingClient is dereferenced with !! before purchases is checked, so it must be
                // set whenever this listener fires, even for a null list.
                val client = presenter.billingClient!!
                if (purchases != null) {
                    for (purchase in purchases) {
                        // Purchases already acknowledged are skipped, so a repeated update does
                        // not acknowledge them again. Each remaining purchase gets its own
                        // listener holding that purchase and the presenter.
                        if (!purchase.isAcknowledged) {
                            val params = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()
                            client.acknowledgePurchase(params, CoachPurchaseAcknowledgeListener(purchase, presenter))
                        }
                    }
                }
            }
            else -> {
                val presenter = target as TalraVexPresenter
                val becomeProInteractor = presenter.becomeProInteractor
                val client = presenter.billingClient!!
                // The list is passed on as received, null included; how it is filtered is left to
                // acknowledgePurchases.
                becomeProInteractor.acknowledgePurchases(purchases, client)
            }
        }
    }

    override fun onRefresh() {
        when (kind) {
            10 -> {
                val presenter = (target as TrainingDetailsActivity).presenter
                val syncWorkerManager = presenter.syncWorkerManager
                val type = FitnessSyncWorkerType.ACTIVITY_SYNC.type
                // The KEEP policy tells WorkManager to keep, rather than replace, unfinished work
                // with the same unique name. The reset action and a presenter callback of kind 15
                // are handed to observeWorkStates together with the returned work handle.
                ExtensionsUtils.observeWorkStates(
                    syncWorkerManager.startSync(type, ExistingWorkPolicy.KEEP),
                    { TrainingDetailsResetAction(presenter).invoke() },
                    TrainingDetailsPresenterCallback(presenter, 15),
                    null
                )
            }
            12 -> {
                val presenter = (target as GroupOverviewActivity).presenter
                // Stored groups are reloaded before the sync starts, so the list updates without
                // waiting for the network.
                presenter.refreshJoinedGroupsFromLocal()
                presenter.syncWorkerManager.startSync(FitnessSyncWorkerType.JOINED_GROUPS_SYNC.type, ExistingWorkPolicy.KEEP)
            }
            // Kind 15 leaves the whole refresh to the explore presenter.
            15 -> (target as HomeExploreFragment).presenter.onSwipeToRefresh()
            else -> {
                val presenter = (target as NotificationCenterActivity).presenter
                val syncWorkerManager = presenter.syncWorkerManager
                val type = FitnessSyncWorkerType.NOTIFICATION_SYNC.type
                // Notifications are reloaded through the first lambda, and the second forwards its
                // value to an ActionDispatcher of kind 6.
                ExtensionsUtils.observeWorkStates(
                    syncWorkerManager.startSync(type, ExistingWorkPolicy.KEEP),
                    { presenter.loadNotifications() },
                    { ActionDispatcher(presenter, 6).invoke(it) },
                    null
                )
                // The scroll to the top happens right after the sync is started, not after the
                // notifications have reloaded.
                presenter.view.findViewById<androidx.recyclerview.widget.RecyclerView>(velrato.android.virtuagym.pro.huxsport.R.id.recycler_view).scrollToPosition(0)
            }
        }
    }

    /**
     * Forwards both arguments to the feed dispatcher and returns its result for every kind.
     */
    override fun call(p0: Any?, p1: Any?): Any? =
        (target as CoachHomeFeedCallbackDispatcher).invoke(p0, p1)

    override fun onActivityResult(granted: Set<String>) {
        // Collects the permission strings of every HealthConnectPermissions entry so that they can
        // be compared with the granted set.
        val permissions =
            HealthConnectPermissionInteractor.Companion.HealthConnectPermissions.values().map { it.permission }
        // One matching permission is enough. If the granted set holds any of them, Health Connect
        // is enabled and the intake presenter refreshes.
        if (granted.any { permissions.contains(it) }) {
            val fragment = target as HealthConnectIntakeFragment
            HealthConnect.enable()
            fragment.presenter.refresh()
        } else {
            // An empty or unrelated granted set counts as a denial. The stored count defaults to
            // 0, so the first denial stores 1 and a stored 2 becomes 3.
            val deniedAmount = ActivitySyncCallbacks.getInt(
                VelratoAppBase.Companion,
                "health_connect.permission_denied_amount",
                0
            )
            // setInt takes the value before the key, and the key is the same one that getInt
            // reads.
            VelratoAppBase.Companion.prefs.setInt(deniedAmount + 1, "health_connect.permission_denied_amount")
        }
    }
}
