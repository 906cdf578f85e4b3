/*
 * Turns AccessFragment callbacks into presenter work for the coach access screen. A login passes
 * the credentials to the presenter, while sign-up logs an analytics action and opens coach
 * onboarding with the entered email and password. When a login starts, it shows a non-cancellable
 * loading dialog on the activity, records a successful login, and starts the login sync.
 */
package velrato.android.virtuagym.presentation.screen.coach.access.view

import android.content.Intent
import androidx.work.ExistingWorkPolicy
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.coach.register.main.view.CoachOnboardingActivity
import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment
import velrato.android.virtuagym.pro.huxsport.R

/**
 * The presenter is read through the activity, which creates this listener in onCreate after
 * injection.
 */
class CoachingAccessListener(private val activity: CoachingAccessActivity) : AccessFragment.Listener {
    override fun onLogin(email: String, password: String) {
        activity.presenter.loginWithEmail(email, password)
    }

    override fun onSignUp(email: String, password: String) {
        val presenter = activity.presenter
        presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_LOGIN_SCREEN_SIGNUP_CLICKED)
        val navigator = presenter.navigator
        val intent = Intent(navigator.activity, CoachOnboardingActivity::class.java)
        // The credentials travel as plain string extras under these two keys.
        intent.putExtra("coach_email", email)
        intent.putExtra("coach_password", password)
        navigator.startActivity(intent)
        // The fade animation replaces the default transition for the activity that was just
        // started.
        navigator.activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    override fun onLoginStarted() {
        val presenter = activity.presenter
        val message = presenter.resourceRetriever.context.getString(R.string.signuplogin_logging_in)
        val view = presenter.view
        val accentColor = presenter.accentColor
        val accessActivity = view as CoachingAccessActivity
        val loadingDialog = LoadingDialog(accessActivity, message)
        // The dialog is stored on the activity so hideLoadingDialog can dismiss it later.
        accessActivity.loadingDialog = loadingDialog
        loadingDialog.color = accentColor.resolveColor()
        accessActivity.loadingDialog?.setCancelable(false)
        accessActivity.loadingDialog?.show()

        val builder = AnalyticsParameterBuilder()
        builder.addParameter(AnalyticsParameterEvent.METHOD, "vgOauth")
        // The successful-login event is sent when login starts, tagged with the method vgOauth.
        presenter.analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_LOGIN_SUCCESSFUL, builder)

        VelratoAppBase.onLoginSuccessful()
        // The REPLACE policy means that, for WorkManager unique work, an earlier pending or
        // running sync with the same name is cancelled instead of kept.
        presenter.syncWorkerManager.startSync(FitnessSyncWorkerType.LOGIN_SYNC.type, ExistingWorkPolicy.REPLACE)
    }

    override fun onAnimationStateChanged(currentState: AccessFragment.AnimationState) {
        // Do nothing
    }
}
