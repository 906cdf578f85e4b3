/*
 * Shows the user's connections (devices, Health Connect and user connections) in a RecyclerView,
 * with an optional filter bar and a Health Connect permission flow. onCreate builds the layout,
 * injects dependencies, sets the adapter listeners that pass clicks to
 * ConnectionOverviewPresenter, and then attaches itself as that presenter's view. The presenter
 * calls back through View methods such as showFilters and reloadPresenter. onResume asks the
 * presenter to check Health Connect permissions, and onPause clears the presenter's subscriptions.
 * Injection must finish before any injected field is read. The permission launcher is registered
 * while the activity is being constructed.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.base.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.bindElevationOnScroll
import velrato.android.common.extensions.isFoodTrackerNightMode
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClickListenerWithDelay
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.extensions.setWindowInsetsListener
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.common.presentation.widget.tabbutton.BrandAwareFilledSelectionButton
import velrato.android.features.connections.databinding.ActivityConnectionOverviewBinding
import velrato.android.features.connections.domain.model.healthconnect.HealthConnect
import velrato.android.features.connections.domain.model.healthconnect.HealthConnectPermissionInteractor
import velrato.android.features.connections.domain.model.healthconnect.HealthConnectPermissionInteractor.Companion.HealthConnectPermissions
import velrato.android.features.connections.injection.InjectorExternalConnections
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionListFilterItem
import velrato.android.features.connections.presentation.screen.connectionoverview.base.presenter.ConnectionOverviewPresenter
import velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.model.UserConnectionListItem
import velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.presenter.UserConnectionOverviewPresenter
import velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.view.HealthConnectConnectionItemDelegateAdapter
import velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.view.UserConnectionItemDelegateAdapter
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class ConnectionOverviewActivity : BaseActivity(), ConnectionOverviewPresenter.View {

    @Inject
    lateinit var healthConnect: HealthConnect
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var presenter: ConnectionOverviewPresenter
    @Inject
    lateinit var dialogFactory: DialogFactory
    @Inject
    lateinit var adapter: ConnectionOverviewAdapter
    @Inject
    lateinit var externalActionHandler: ExternalActionHandler
    @Inject
    lateinit var healthConnectPermissionInteractor: HealthConnectPermissionInteractor

    /**
     * The lazy has no synchronization, so the binding should be read only from the main thread;
     * its first read is setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityConnectionOverviewBinding.inflate(layoutInflater) }

    /** The filter that createIntent asked to preselect, or null. */
    val preselectedFilter: ConnectionListFilterItem.ConnectionFilter? by lazy {
        // If the extra is missing, getSerializableExtra returns null and the nullable cast keeps
        // it null, so no filter is preselected.
        intent.getSerializableExtra("preselected_filter") as ConnectionListFilterItem.ConnectionFilter?
    }

    /**
     * registerForActivityResult has to run before the activity starts, and a field initializer
     * meets that rule. The granted set is ignored: the list is refreshed whatever the user chose.
     */
    private val healthConnectPermissionLauncher = registerForActivityResult(PermissionController.createRequestPermissionResultContract()) {
        presenter.updateListItems()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // This runs after the binding is inflated, but it must stay before the first use of an
        // injected field, such as userDetails just below; otherwise lateinit throws.
        InjectorExternalConnections.activityComponent(this).inject(this)

        // Only a client who is not in the FT app gets my_devices; every other combination falls to
        // body_scales.
        val titleResId = if (!userDetails.hasCoachingFeatures()) {
            // For clients:
            if (!userDetails.isFoodTrackerApp()) {
                // All other apps than FT: my devices
                R.string.my_devices
            } else {
                R.string.body_scales
            }
        } else {
            // For coaches:
            R.string.body_scales
        }

        setSupportActionBar(binding.toolbar)
        // The `!!` cannot fail here, because setSupportActionBar has just installed the toolbar.
        supportActionBar!!.setTitle(titleResId)
        displayBackArrow(binding.toolbar, this.isFoodTrackerNightMode())
        binding.toolbar.setStatusBarPadding()
        binding.connectionList.bindElevationOnScroll(binding.toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        binding.connectionList.layoutManager = LinearLayoutManager(this)

        // getDimension returns pixels as a Float and toInt truncates, so 16.8 px becomes a 16 px
        // gap.
        val spacing = resources.getDimension(R.dimen.content_spacing).toInt()
        binding.connectionList.addItemDecoration(VerticalSpaceItemDecoration(spacing, false))

        // Device rows and the supported devices entry need no callbacks here, and a user
        // connection's connect button has no handler on this screen; disconnect goes to the user
        // connection presenter and the Google Fit hint connects Health Connect instead.
        adapter.deviceItemListener = object : ConnectionDeviceItemDelegateAdapter.Listener {}
        adapter.healthConnectItemListener = object : HealthConnectConnectionItemDelegateAdapter.Listener {
            override fun onConnectClicked() {
                // Connecting is not allowed while the developer option to act as a user is enabled
                if (VelratoAppBase.prefs.preferences.getBoolean("dev.act_as_user", false)) {
                    showMessageDialog(R.string.connection_act_as_user_warning)
                } else {
                    presenter.onHealthConnectConnectButtonClicked()
                }
            }

            override fun onDisconnectClicked() {
                // The cancel callback removes the data and the OK callback keeps it, so the button
                // order here decides which label leads to removal.
                val dialog = dialogFactory.getPromptDialogWithTitleAndButtons(
                    R.string.health_connect_data_prompt_title,
                    R.string.health_connect_data_prompt,
                    R.string.health_connect_data_prompt_keep,
                    R.string.health_connect_data_prompt_remove
                )
                dialog.listener = object : OkCancelDialog.Listener {
                    override fun onCancelClicked(dialog: Dialog?) {
                        presenter.onHealthConnectRemoveDataButtonClicked()
                        dialog?.dismiss()
                    }

                    override fun onOkClicked(dialog: Dialog?) {
                        presenter.onHealthConnectKeepDataButtonClicked()
                        dialog?.dismiss()
                    }
                }
                dialog.show()
            }
        }
        adapter.userConnectionItemListener = object : UserConnectionItemDelegateAdapter.Listener {
            override fun onConnectClicked(item: UserConnectionListItem) {}

            override fun onDisconnectClicked(item: UserConnectionListItem) {
                presenter.userConnectionOverviewPresenter.disconnect(item)
            }
        }
        adapter.supportedDevicesItemListener = object : ConnectionSupportedDevicesItemDelegateAdapter.Listener {
            override fun onAvailableDevicesClicked() {}
        }
        adapter.lookingForGoogleFitItemListener =
            object : ConnectionsLookingForGoogleFitItemDelegateAdapter.Listener {
                override fun onLookingForGoogleFitClick() {
                    presenter.onHealthConnectConnectButtonClicked()
                }
            }

        binding.connectionList.adapter = adapter

        binding.connectionList.setWindowInsetsListener()
        binding.connectionList.bindElevationOnScroll(binding.toolbar)
        // The filter bar gets the same scroll-elevation binding as the toolbar.
        binding.connectionList.bindElevationOnScroll(binding.filterBar)

        // The view is attached last, so that by the time the presenter calls back, the listeners,
        // the adapter and the layout are already in place.
        presenter.attachView(this)
    }

    override fun onPause() {
        super.onPause()
        // The subscriptions are cleared on every pause; onResume only asks for a Health Connect
        // permission check.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        presenter.checkHealthConnectPermissions()
    }

    /**
     * If every permission is granted, Health Connect is enabled and the list refreshed. Otherwise,
     * while the stored denial count is 0 or 1, the system permission request is launched. From 2
     * on, the user is sent to a settings screen instead. This method never changes the count.
     */
    suspend fun askHealthConnectPermissionsIfNeeded() {
        val hasPermission = healthConnectPermissionInteractor.hasAllPermissions()

        if (hasPermission) {
            HealthConnect.enable()
            presenter.updateListItems()
        } else {
            // Every entry of HealthConnectPermissions is requested, not only the missing ones.
            val permissions = HealthConnectPermissions.values().map { it.permission }

            val permissionAmountDenied =
                VelratoAppBase.prefs.preferences.getInt("health_connect.permission_denied_amount", 0)

            if (permissionAmountDenied < 2) {
                healthConnectPermissionLauncher.launch(permissions.toSet())
            } else {
                // On API 34 and above, the manage-permissions screen is opened for the package
                // name stored in prefs. Older versions open the general Health Connect settings
                // screen.
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    Intent("android.health.connect.action.MANAGE_HEALTH_PERMISSIONS")
                        .putExtra(
                            "android.intent.extra.PACKAGE_NAME",
                            VelratoAppBase.prefs.getStringWithDefault("primary_club.android_application_id", "")
                        )
                } else {
                    Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS)
                }
                startActivity(intent)
            }
        }
    }

    /**
     * The flag goes unchanged to the interactor, and the list is rebuilt afterwards so the Health
     * Connect row shows the new state.
     */
    suspend fun disableHealthConnect(disable: Boolean) {
        healthConnectPermissionInteractor.disableHealthConnect(disable)
        presenter.updateListItems()
    }

    /**
     * The image is optional; the default of null is passed on to the dialog factory as it is.
     */
    fun showMessageDialog(@StringRes messageResId: Int, @DrawableRes imageResId: Int? = null) {
        dialogFactory.getMessageDialogWithIcon(
            messageResId, imageResId
        ).show()
    }

    override fun reloadPresenter() {
        presenter.updateListItems()
    }

    /**
     * With zero or one filter item the bar is hidden, because a single filter offers no choice.
     * For example, two items produce two buttons.
     */
    override fun showFilters(filterItems: ArrayList<ConnectionListFilterItem>) {
        if (filterItems.count() <= 1) {
            binding.filterBar.setGone()
        } else {
            // The old buttons are removed first, so repeated calls rebuild the row instead of
            // appending duplicates.
            binding.filterButtonContainer.removeAllViews()
            filterItems.forEach {
                val filterButton = BrandAwareFilledSelectionButton(this)

                binding.filterButtonContainer.addView(filterButton)
                filterButton.setText(it.filter.displayResId)
                // The filter is copied into a local value, so each click handler keeps the filter
                // of its own button.
                val filter = it.filter
                filterButton.setOnClickListenerWithDelay(1000) {
                    presenter.setFilter(filter)
                }

                // Each button gets its selected state set explicitly and then calls updateColors
                // to restyle itself.
                if (it.isSelected) {
                    filterButton.apply { selected = true; updateColors() }
                } else {
                    filterButton.apply { selected = false; updateColors() }
                }
            }
        }
    }

    override fun finish() {
        // The activity always returns RESULT_OK, with the intent that launched it as the result
        // data, so the preselected_filter extra goes back to the caller.
        setResult(RESULT_OK, intent)
        super.finish()
        // The exit animation is applied after super.finish().
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val userConnectionPresenter: UserConnectionOverviewPresenter = presenter.userConnectionOverviewPresenter

        // Only request code 38 with RESULT_OK reloads the user connections; any other result is
        // handled by super alone.
        if (requestCode == 38 && resultCode == RESULT_OK) {
            userConnectionPresenter.loadUserConnections()
        }
    }

    companion object {

        /**
         * A null filter is stored as a null extra, which preselectedFilter reads back as null.
         */
        fun createIntent(activity: Activity, preselectedFilter: ConnectionListFilterItem.ConnectionFilter?): Intent {
            return Intent(activity, ConnectionOverviewActivity::class.java)
                .putExtra("preselected_filter", preselectedFilter)
        }
    }
}
