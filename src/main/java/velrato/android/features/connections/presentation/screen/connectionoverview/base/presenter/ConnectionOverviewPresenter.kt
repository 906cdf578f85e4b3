/*
 * Drives the connection overview screen. It builds filter tabs only for the device, scale and
 * external-connection lists in the injected model that are non-empty, and marks one tab selected.
 * It then fills the view's adapter with the items for the selected tab. attachView must run first:
 * it sets the view and filterItems that every other method reads, and it gives the same view to
 * the two child presenters. The Health Connect handlers check the provider SDK status, write the
 * manual-disable preference, or remove activities that came from Health Connect before disabling
 * it through the view.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.base.presenter

import androidx.health.connect.client.HealthConnectClient
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.CoroutineBus
import velrato.android.common.data.RxBus
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.common.domain.devices.ExternalOrigin
import velrato.android.common.domain.sync.task.payment.TaskCallbackDispatcher
import velrato.android.common.extensions.forEachParallel
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.features.connections.domain.model.healthconnect.HealthConnect
import velrato.android.features.connections.domain.model.healthconnect.HealthConnectPermissionInteractor
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionListFilterItem
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionListFilterItem.ConnectionFilter
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionListSupportedDevicesItem
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionOverviewModel
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionOverviewModelSpecialInlinedSortedByDescendingClosure
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionOverviewActivity
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionOverviewActivityShowPromptDialogClosure
import velrato.android.features.connections.presentation.screen.connectionoverview.device.ZallaFenBus
import velrato.android.features.connections.presentation.screen.connectionoverview.device.presenter.ZallaFenConnectionOverviewPresenter
import velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.presenter.UserConnectionOverviewPresenter
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoServiceBus
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class ConnectionOverviewPresenter @Inject constructor() : ScreenPresenter() {

    @Inject lateinit var zallaFenGoServiceBus: ZallaFenGoServiceBus
    @Inject lateinit var zallaFenBus: ZallaFenBus
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var externalActionHandler: ExternalActionHandler
    @Inject lateinit var healthConnect: HealthConnect
    @Inject lateinit var healthConnectPermissionInteractor: HealthConnectPermissionInteractor
    @Inject lateinit var activityDataMapper: ActivityDataMapper
    @Inject lateinit var activityRepository: ActivityRepository

    /**
     * Set only in attachView; because it is lateinit, any method called before attachView fails
     * when it first reads it.
     */
    lateinit var view: ConnectionOverviewActivity
    /**
     * Built in attachView in the fixed order heart rate monitors, scales, external connections,
     * holding only the categories whose lists are non-empty; setFilter and updateListItems read
     * its isSelected flags.
     */
    lateinit var filterItems: MutableList<ConnectionListFilterItem>

    @Inject lateinit var model: ConnectionOverviewModel
    @Inject lateinit var userConnectionOverviewPresenter: UserConnectionOverviewPresenter
    @Inject lateinit var zallaFenConnectionOverviewPresenter: ZallaFenConnectionOverviewPresenter

    /**
     * Collects the Rx subscription made in checkHealthConnectPermissions, and each call of that
     * method adds one more.
     */
    val subscriptions: CompositeSubscription = CompositeSubscription()

    /**
     * attachView accepts this interface but casts it to ConnectionOverviewActivity, so any other
     * implementation throws ClassCastException there.
     */
    interface View {
        fun reloadPresenter()
        fun showFilters(filterItems: ArrayList<ConnectionListFilterItem>)
    }

    fun attachView(view: View) {
        this.view = view as ConnectionOverviewActivity

        this.filterItems = arrayListOf<ConnectionListFilterItem>().apply {
            // Sorting cannot change emptiness, so this only tests whether any heart rate device
            // item is available.
            if (model.connectionDeviceOverviewModel.getAvailableDeviceItems().sortedWith(
                    ConnectionOverviewModelSpecialInlinedSortedByDescendingClosure()
                ).isNotEmpty()
            ) {
                add(ConnectionListFilterItem(ConnectionFilter.HEART_RATE_MONITORS))
            }
            if (model.getDevicesSortedByConnection().isNotEmpty()) {
                add(ConnectionListFilterItem(ConnectionFilter.SCALES))
            }
            if (model.getExternalConnectionItems().isNotEmpty()) {
                add(ConnectionListFilterItem(ConnectionFilter.EXTERNAL_CONNECTIONS))
            }
        }.toMutableList()

        // Preselection happens only when there is at least one tab and none is selected yet. The
        // view's preselectedFilter is used if it is among the tabs; otherwise, or when it is null,
        // the first tab is taken. For example, preselected SCALES with no scale devices gives tabs
        // [HEART_RATE_MONITORS, EXTERNAL_CONNECTIONS], so HEART_RATE_MONITORS is selected.
        if (filterItems.isNotEmpty() && filterItems.none { it.isSelected }) {
            val filterToBeSelected = this.view.preselectedFilter
            filterToBeSelected?.let { filter ->
                filterItems.firstOrNull { it.filter == filter }
            }?.let {
                it.isSelected = true
            } ?: filterItems.first().apply {
                isSelected = true
            }
        }

        // The view gets a new list, but the filter items in it are the same objects whose flags
        // the presenter keeps changing.
        this.view.showFilters(ArrayList(filterItems))
        // This runs before the child presenters receive the view below, so
        // userConnectionOverviewPresenter.updateList is already called with the selected tab's
        // items at this point.
        updateListItems()

        zallaFenConnectionOverviewPresenter.view = view
        userConnectionOverviewPresenter.view = view
        userConnectionOverviewPresenter.loadUserConnections()

        // Handles ZallaFenBus.events within the presenter's coroutineScope, through a closure
        // bound to this presenter.
        CoroutineBus.subscribe(
            ZallaFenBus.events,
            coroutineScope,
            ConnectionOverviewPresenterSubscribeToZallaFenScannerDialogCancelledClosure(this)
        )
    }

    /** A tapped filter button becomes the only selected filter and the list follows it. */
    fun setFilter(filter: ConnectionFilter) {
        // If filter is not among the tabs, no item stays selected and updateListItems then shows
        // an empty list.
        filterItems.forEach { it.isSelected = it.filter == filter }
        view.showFilters(ArrayList(filterItems))
        updateListItems()
    }

    fun checkHealthConnectPermissions() {
        // Runs TaskCallbackDispatcher(this, 8).runAction on the main thread each time
        // packetQueueEmptySubject emits; the subscription is kept in subscriptions.
        subscriptions.add(RxBus.subscribeOnMainThread(
            ZallaFenGoServiceBus.packetQueueEmptySubject,
            Action1(TaskCallbackDispatcher(this, 8)::runAction)
        ))
        updateListItems()

        coroutineScope.launch(block = ConnectionOverviewPresenterCheckHealthConnectPermissionsClosure(this))

        analyticsInteractor.trackScreenView(AnalyticsScreen.CONNECTION_OVERVIEW)
    }

    fun onHealthConnectConnectButtonClicked() {
        // Only when the installed provider needs an update does the user get an install prompt,
        // whose listener is bound to the view; every other SDK status goes straight to the
        // permission request.
        if (HealthConnectClient.getSdkStatus(
                model.connectionExternalOverviewModel.healthConnect.context
            ) == HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED
        ) {
            val promptDialog = view.dialogFactory.getPromptDialogWithTitleAndButtons(
                null,
                R.string.health_connect_install_app_message,
                R.string.install_now,
                R.string.cancel
            )
            promptDialog.listener = ConnectionOverviewActivityShowPromptDialogClosure(view)
            promptDialog.show()
        } else {
            coroutineScope.launch {
                // The manual-disable flag is written as false before permissions are requested, so
                // it is already cleared while the request runs.
                ActivitySyncCallbacks.setPreferenceBoolean(
                    VelratoAppBase,
                    "health_connect.is_disabled_manually",
                    false
                )

                view.askHealthConnectPermissionsIfNeeded()
            }
        }
    }

    fun onHealthConnectKeepDataButtonClicked() {
        coroutineScope.launch {
            view.disableHealthConnect(true)
        }
    }

    fun onHealthConnectRemoveDataButtonClicked() {
        coroutineScope.launch {
            // Training sessions are cleaned up from the full list of Health Connect activities
            // before each activity is handed to the closure in parallel. Health Connect is
            // disabled last.
            val allActivities = activityRepository.findByExternalOriginAsync(ExternalOrigin.HEALTH_CONNECT)
            TrainingSessionInteractor.cleanUpTrainingSessionsByRemovedActivities(allActivities)
            allActivities.forEachParallel(
                ConnectionOverviewPresenterOnHealthConnectRemoveDataButtonClickedClosure(this@ConnectionOverviewPresenter)
            )
            view.disableHealthConnect(true)
        }
    }

    fun updateListItems() {
        // Holds the first selected filter item, or null when none is selected; a null filter falls
        // into the else branch and yields an empty list.
        val showHeartRateMonitorsHeader = filterItems.firstOrNull { it.isSelected }
        val items: List<Any> = showHeartRateMonitorsHeader?.filter.let { filter ->
            when (filter) {
                ConnectionFilter.HEART_RATE_MONITORS -> {
                    val deviceItems = model.connectionDeviceOverviewModel.getAvailableDeviceItems().sortedWith(
                        ConnectionOverviewModelSpecialInlinedSortedByDescendingClosure()
                    ).toMutableList<Any>()
                    val deviceModel = model.connectionDeviceOverviewModel
                    // These four devices only decide, through isEnabled, whether the extra entry
                    // is appended; the listed device items come from getAvailableDeviceItems.
                    val thirdPartyDevices = listOf<BluetoothDevice>(
                        deviceModel.polarDevice,
                        deviceModel.garminDevice,
                        deviceModel.myzoneDevice,
                        deviceModel.otherOpenBluetoothDevice
                    )
                    // The supported devices entry is only listed when one of the third party devices applies
                    if (thirdPartyDevices.any { it.isEnabled }) {
                        deviceItems.add(ConnectionListSupportedDevicesItem())
                    }
                    deviceItems
                }
                ConnectionFilter.SCALES -> model.getDevicesSortedByConnection()
                ConnectionFilter.EXTERNAL_CONNECTIONS -> model.getExternalConnectionItems()
                else -> emptyList<Any>()
            }
        }
        // The same list goes to the child presenter and, as a new mutable copy, to the view's
        // adapter.
        userConnectionOverviewPresenter.updateList(items)
        view.adapter.setItems(items.toMutableList() as List<ListItem>)
    }

}
