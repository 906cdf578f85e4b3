/*
 * Onboarding screen showing one Health Connect connection item and handling connect and disconnect
 * for it. onViewCreated injects the dependencies, binds the item, and then hands itself to the
 * presenter as its view. askHealthConnectPermissionsIfNeeded either enables Health Connect when
 * every permission is held or asks for the permissions. The permission result callback refreshes
 * the stored permissions, counts denials in the "health_connect.permission_denied_amount"
 * preference, and refreshes the presenter. Once that count reaches two, the permission request
 * gives way to a system settings screen.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.healthconnect.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.lifecycle.lifecycleScope
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.features.connections.domain.model.healthconnect.HealthConnect
import velrato.android.features.connections.domain.model.healthconnect.HealthConnectPermissionInteractor
import velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.model.HealthConnectConnectionListItem
import velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.view.HealthConnectConnectionItemDelegateAdapter
import velrato.android.features.connections.databinding.ViewHolderConnectionsHealthConnectItemBinding
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.onboarding.healthconnect.presenter.HealthConnectIntakePresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentIntakeHealthConnectBinding
import kotlinx.coroutines.launch
import javax.inject.Inject

class HealthConnectIntakeFragment : BreadCrumbFragment(), HealthConnectIntakePresenter.View {

    @Inject
    lateinit var presenter: HealthConnectIntakePresenter

    @Inject
    lateinit var healthConnect: HealthConnect

    @Inject
    lateinit var healthConnectPermissionInteractor: HealthConnectPermissionInteractor

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var dialogFactory: DialogFactory

    /**
     * Both are assigned only in onViewCreated, so bindHealthConnectItem or any other use before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentIntakeHealthConnectBinding
    lateinit var viewHolder: HealthConnectConnectionItemDelegateAdapter.ViewHolder

    override fun getAnalyticsScreen(): AnalyticsScreen {
        return AnalyticsScreen.INTAKE_HEALTH_CONNECTION
    }

    /**
     * Tells the listener at once that this step is done. If there is no listener, nothing happens.
     */
    override fun initContent() {
        listener?.onDoneClicked()
    }

    /**
     * This is a property initializer because registerForActivityResult must run before the
     * fragment is started. Registering it later, for example in a click handler, would throw.
     */
    val permissionLauncher = registerForActivityResult(
        PermissionController.createRequestPermissionResultContract()
    ) {
        permissions ->
        // Counts a denial when not every requested permission was granted
        lifecycleScope.launch {
            // The refresh runs first, and its result decides below whether Health Connect is
            // enabled.
            val changedAnyPermissions = healthConnectPermissionInteractor.refresh()
            // For example, if one requested permission is missing from the granted set, the stored
            // count goes up by one (0 becomes 1). A second partial or full denial makes it 2.
            if (!permissions.containsAll(HealthConnectPermissionInteractor.Companion.HealthConnectPermissions.values().map { it.permission })) {
                ActivitySyncCallbacks.updatePreferenceInt(
                    velratoAppBase = VelratoAppBase,
                    preferenceKey = "health_connect.permission_denied_amount",
                    updateFunction = { previous -> previous + 1 },
                    defaultValue = 0
                )
            }
            // Health Connect is enabled only when the refresh reported a change, so an unchanged
            // denial leaves it as it was.
            if (changedAnyPermissions) {
                HealthConnect.enable()
            }
            // The refresh runs in every outcome, so the item reflects the new permission state.
            presenter.refresh()
        }
    }

    /**
     * This uses presenter and the injected interactor, so it may only be called after
     * onViewCreated has run the injection.
     */
    suspend fun askHealthConnectPermissionsIfNeeded() {
        val hasAllPermissions = healthConnectPermissionInteractor.hasAllPermissions()
        if (hasAllPermissions) {
            HealthConnect.enable()
            presenter.refresh()
        } else {
            val declineCount = ActivitySyncCallbacks.getPreferenceInt(
                VelratoAppBase,
                "health_connect.permission_denied_amount",
                0
            )
            // After two denials, open the Health Connect permission settings instead of requesting again
            if (declineCount >= 2) {
                // The manage-permissions action with this package name is used on API 34
                // (UPSIDE_DOWN_CAKE) and above; older versions open Health Connect's own settings.
                // This path bypasses permissionLauncher, so the count is not changed. On return,
                // only onResume's presenter.onResume runs.
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    Intent("android.health.connect.action.MANAGE_HEALTH_PERMISSIONS")
                        .putExtra("android.intent.extra.PACKAGE_NAME", "velrato.android.virtuagym.pro.huxsport")
                } else {
                    Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS)
                }
                startActivity(intent)
            } else {
                // With a count of 0 or 1, every permission in the enum is requested as a set, and
                // the result arrives in permissionLauncher's callback.
                permissionLauncher.launch(HealthConnectPermissionInteractor.Companion.HealthConnectPermissions.values().map { it.permission }.toSet())
            }
        }
    }

    suspend fun disableHealthConnect(disconnect: Boolean) {
        // The flag is passed through unchanged as the "disabled manually" flag.
        healthConnectPermissionInteractor.disableHealthConnect(disconnect)
        // The refresh makes the item show the disconnected state.
        presenter.refresh()
    }

    override fun loadContent() {
    }

    /**
     * The installed Health Connect is too old to grant permissions: OK opens its Play Store page
     * so it can be updated.
     */
    fun showPromptDialog() {
        // The dialog has no title: a message, an "install now" positive button and a cancel
        // button.
        val promptDialog = dialogFactory.getPromptDialogWithTitleAndButtons(
            null,
            R.string.health_connect_install_app_message,
            R.string.install_now,
            R.string.cancel
        )
        // The listener keeps a reference to this fragment so that OK can reach
        // presenter.externalActionHandler.
        promptDialog.listener = HealthConnectIntakeFragmentShowPromptDialogClosure(this)
        promptDialog.show()
    }

    fun bindHealthConnectItem() {
        viewHolder.bindItem(HealthConnectConnectionListItem(healthConnect))
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        analyticsInteractor.trackScreenView(AnalyticsScreen.INTAKE_HEALTH_CONNECTION)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come first because every @Inject field used below and in onResume is set
        // here.
        Injector.getFragmentComponent(this).injectHealthConnectIntakeFragment(this)
        setTitle(R.string.intake_health_connect_title)
        setSubtitle(R.string.intake_health_connect_subtitle)
        binding = FragmentIntakeHealthConnectBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // The view holder wraps the included item layout, and its listener routes the item's
        // buttons to this fragment.
        viewHolder = HealthConnectConnectionItemDelegateAdapter.ViewHolder(
            ViewHolderConnectionsHealthConnectItemBinding.bind(binding.viewHolderConnectionsHealthConnectItem),
            object : HealthConnectConnectionItemDelegateAdapter.Listener {
                override fun onConnectClicked() {
                    val useAsUser = ActivitySyncCallbacks.getPreferenceBoolean(
                        VelratoAppBase,
                        "dev.act_as_user",
                        false
                    )
                    // When the "dev.act_as_user" preference is true, a warning is shown and
                    // presenter.connect is not called.
                    if (useAsUser) {
                        dialogFactory.getMessageDialogWithIcon(R.string.connection_act_as_user_warning, null).show()
                    } else {
                        presenter.connect()
                    }
                }

                override fun onDisconnectClicked() {
                    lifecycleScope.launch {
                        presenter.view.disableHealthConnect(disconnect = true)
                    }
                }
            }
        )
        // The item is bound before the presenter gets its view, so the first state comes straight
        // from the injected healthConnect.
        bindHealthConnectItem()
        presenter.view = this
    }

    companion object
}
