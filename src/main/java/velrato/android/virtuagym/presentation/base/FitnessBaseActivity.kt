/*
 * Activity base that checks stored prefs on resume and on each sync error event, and logs the user
 * out when the account can no longer be used. handleLoggedOutState tests its cases in a fixed
 * order and returns true once it has started a logout. logoutWithMessage runs
 * sessionHandler.handle() in a coroutine and then calls logout. logout either opens the OAuth
 * logout page in a browser or opens coaching access and finishes. Injection in onCreate must run
 * before any injected field is read.
 */
package velrato.android.virtuagym.presentation.base

import velrato.android.common.data.session.AuthType
import velrato.android.common.data.subscribe
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.session.SessionHandler
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.dialog.rate.ReviewDialogPresenter
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

/**
 * Base activity that logs the user out when the account can no longer be used.
 */
abstract class FitnessBaseActivity : BaseActivity(), ReviewDialogPresenter.View {
    private val subscriptions = CompositeSubscription()

    @Inject lateinit var externalActionhandler: ExternalActionHandler
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var sessionHandler: SessionHandler
    @Inject lateinit var fitnessNavigator: Navigator
    @Inject lateinit var reviewDialogPresenter: ReviewDialogPresenter
    @Inject lateinit var syncBus: SyncBus
    @Inject lateinit var userDetails: UserDetails

    /**
     * Subclasses can override this with false to skip the logout checks in onResume; the sync
     * error subscription still runs them.
     */
    protected open var logoutCheckEnabled = true

    /**
     * Returns true if we have handled a logged out state that requires us to exit the activity
     */
    protected fun handleLoggedOutState(): Boolean {
        // Defaults to false when the flag was never stored.
        val accountError = VelratoAppBase.getPrefs().getBoolean("acount_error", false)
        val hasAuthType = VelratoAppBase.getPrefs().hasAuthType()

        // The order of these branches matters: a Facebook auth type forces a logout even when the
        // later checks would pass.
        if ("authtype.facebook" == VelratoAppBase.getPrefs().authType) {
            logoutWithMessage(getString(R.string.facebook_logged_out_message))
            return true
        } else if (!hasAuthType) {
            // With an empty message and isOauth false, this opens coaching access and finishes
            // directly; sessionHandler.handle() is not called on this path.
            logout("", false)
            return true
        } else if (accountError) {
            logoutWithMessage(getString(R.string.logged_out_account_error_message))
            return true
        } else if (userDetails.hasCoachingFeatures() && TextUtils.isEmpty(VelratoAppBase.getPrefs().getStringWithDefault("profile.employee_clubs", ""))) {
            logoutWithMessage(getString(R.string.no_employee_error))
            return true
        }
        return false
    }

    private fun logoutWithMessage(logoutMessage: String) {
        // The method returns before the logout happens; work in lifecycleScope is cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch {
            // The auth type is read before sessionHandler.handle() runs, and that value decides
            // the logout path.
            val isOauth = AuthType.AUTH_TYPE_VG_OAUTH.toString() == VelratoAppBase.getPrefs().authType
            sessionHandler.handle()
            logout(logoutMessage, isOauth)
        }
    }

    /**
     * For OAuth the activity stays open and only the browser is launched; otherwise the activity
     * finishes after navigating.
     */
    protected fun logout(logoutMessage: String?, isOauth: Boolean) {
        if (isOauth) {
            // Open in web browser
            VelratoAppBase.getPrefs()
            val logoutUrl = resourceRetriever.getString(R.string.vg_oauth_logout_endpoint_live)
            externalActionhandler.openUrlInBrowser(logoutUrl)
        } else {
            fitnessNavigator.openCoachingAccess(logoutMessage)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getActivityComponent(this).injectFitnessBaseActivity(this)
        // Every sync error re-runs the logged-out checks; the returned flag is ignored here.
        SyncBus.syncErrorEvents.subscribe(lifecycleScope) {
            handleLoggedOutState()
        }
    }

    override fun onPause() {
        super.onPause()
        subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        if (logoutCheckEnabled) {
            val handledLogout = handleLoggedOutState()
            // When a logout was started, the review dialog presenter is not notified.
            if (handledLogout) return
        }
        reviewDialogPresenter.onViewResumed(this)
    }
}
