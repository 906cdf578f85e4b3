/*
 * Lets an admin sign in as another user id, or switch back, and waits for a full sync before
 * opening access. A click parses the id field and launches a coroutine closure that calls
 * logInAsUser. That method shows a loading dialog, handles the session, stores act-as prefs for
 * positive ids and requests access with the stored email and password. AccessResponseAction then
 * either starts a sync and navigates to access once a matching sync-finished event arrives, or
 * dismisses the dialog and navigates back. The loading dialog is assigned only in logInAsUser, so
 * every later dismiss needs that call to have run first.
 */
package velrato.android.common.presentation.screen.adminsettings

import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.session.SessionHandler
import velrato.android.common.data.subscribe
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.access.email.EmailAccessRequester
import velrato.android.common.domain.api.access.AccessResponse
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncFinishedAction
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.isFoodTrackerNightMode
import velrato.android.common.extensions.setVisible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.navigation.IAccessNavigator
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.features.common.databinding.ActivityAdminSettingsBinding
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

open class AdminSettingsActivity : BaseActivity() {

    companion object {
        /**
         * Intent key whose Serializable value SyncWorkerTypeProvider reads back as the worker type
         * passed to startSync.
         */
        internal const val EXTRA_SYNC_WORKER_TYPE = "sync_worker_type"
    }

    @Inject
    lateinit var syncBus: SyncBus

    @Inject
    lateinit var devSettingsModel: DevSettingsModel

    @Inject
    lateinit var navigator: IAccessNavigator

    /**
     * Not injected: it is assigned on each logInAsUser call and dismissed by logOutUser and the
     * response actions, so none of those may run before a login starts.
     */
    lateinit var loadingDialog: LoadingDialog

    @Inject
    lateinit var sessionHandler: SessionHandler

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var emailAccessRequester: EmailAccessRequester

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    /**
     * Holds the access-request subscription, which is cleared once the sync after a successful
     * login finishes.
     */
    val subscriptions: CompositeSubscription = CompositeSubscription()

    /**
     * NONE skips locking, which works because the binding is read only in onCreate and its click
     * listeners, on the main thread.
     */
    val binding: ActivityAdminSettingsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAdminSettingsBinding.inflate(layoutInflater)
    }

    /**
     * Resolved on first use, when a successful login starts the sync, so a missing intent extra
     * throws there rather than at launch.
     */
    private val syncWorkerType: SyncWorkerManager.SyncWorkerType by lazy(SyncWorkerTypeProvider(this))

    /**
     * Called by the two click closures, with a typed id or with 0 from the switch-back button.
     * Only positive ids write the act-as flag and id to prefs. The result arrives through
     * AccessResponseAction or LogOutErrorAction.
     */
    internal suspend fun logInAsUser(userId: Int) {
        loadingDialog = dialogFactory.getLoadingDialog("Please keep the app open while user data is loading")
        loadingDialog.show()
        // Both credentials must be stored, or this throws after the dialog is already showing and
        // before any request is made.
        val email = userDetails.email!!
        val password = userDetails.password!!
        sessionHandler.handle()
        if (userId > 0) {
            VelratoAppBase.prefs.putBoolean("dev.act_as_user", true)
            VelratoAppBase.prefs.putInt(userId.toString().toIntOrNull() ?: 0, "dev.act_as_user_id")
        }
        // Kept in subscriptions so it is cleared along with the rest when the sync ends; errors go
        // to LogOutErrorAction.
        subscriptions.add(
                emailAccessRequester.requestAccessWithBasicAuth(email, password, null).subscribe(
                        AccessResponseAction(),
                        LogOutErrorAction(this)))
    }

    /**
     * Backs out of access after a failed login: the session is handled again, as on a failed
     * access response.
     */
    fun logOutUser() {
        // Launched in lifecycleScope, so these steps run on the main thread and are cancelled if
        // the activity is already destroyed.
        lifecycleScope.launch {
            loadingDialog.dismiss()
            sessionHandler.handle()
            navigator.navigateBackFromAccess()
        }
    }

    /**
     * Handles the access reply. Success starts a sync and waits for it to finish, while a null or
     * unsuccessful reply backs out the same way logOutUser does.
     */
    inner class AccessResponseAction : Action1<AccessResponse?> {
        override fun call(response: AccessResponse?) {
            if (response != null && response.isSuccessful()) {
                val action = object : OnSyncFinishedAction(CommonSyncTimestampTracker.Options.SYNC) {
                    override fun onSyncFinished() {
                        loadingDialog.dismiss()
                        navigator.navigateToAccess()
                        subscriptions.clear()
                    }
                }
                // Subscribed before startSync, so a finish event from this sync cannot be
                // published before a listener exists. Each event goes to runIfMatching on the
                // SYNC-option action.
                SyncBus.syncFinishedEvents.subscribe(lifecycleScope) { data ->
                    action.runIfMatching(data)
                }
                // With REPLACE, WorkManager cancels any unfinished work under the same unique name
                // and runs this request instead.
                syncWorkerManager.startSync(syncWorkerType, ExistingWorkPolicy.REPLACE)
            } else {
                lifecycleScope.launch {
                    loadingDialog.dismiss()
                    sessionHandler.handle()
                    navigator.navigateBackFromAccess()
                }
            }
        }

    }

    override fun finish() {
        super.finish()
        // Called after super.finish, so this slide-out pair replaces the default exit transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lazy binding is inflated here on first access, and the layout is set before
        // injection.
        setContentView(binding.root)
        CommonInjector.getActivityComponent(this).injectAdminSettingsActivity(this)

        binding.logInAsUserButton.setOnClickListener {
            // A blank or non-numeric entry gives null, which the closure turns into 0, so no
            // act-as id is stored.
            val userId = AtomicReference<Int?>(binding.userIdInput.text.toString().toIntOrNull())
            lifecycleScope.launch(block = AdminSettingsActivityInitLoginButtonClosure1x1(this, userId))
        }

        // Shown only while the act-as flag written by logInAsUser is set.
        if (VelratoAppBase.prefs.getBoolean("dev.act_as_user", false)) {
            binding.loggedInSection.setVisible()
            binding.actAsUserId.setText(devSettingsModel.getActAsUserId().toString())
            binding.currentlyLoggedInAs.text = "Currently logged in as: ${userDetails.username}"
            binding.switchBackButton.setOnClickListener {
                // Switching back logs in again with userId 0, which leaves the act-as prefs
                // unwritten.
                lifecycleScope.launch(block = AdminSettingsActivityInitLoggedInSectionClosure1x1(this))
            }
        }

        setSupportActionBar(binding.toolbar)
        displayBackArrow(binding.toolbar, isFoodTrackerNightMode())
        binding.toolbar.title = "Admin options"

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)

        // Keeps the screen awake while this activity is shown, in line with the dialog asking the
        // user to keep the app open during the sync.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    }
}
