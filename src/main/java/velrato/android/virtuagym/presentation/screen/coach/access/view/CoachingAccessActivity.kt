/*
 * Hosts the coach login and sign-up screen around an AccessFragment carousel and connects it to
 * the injected CoachingAccessPresenter. onCreate sets the layout, runs injection, then fills the
 * fragment's titles, subtitles and background images, sets the listener and builds the carousel
 * before attaching the view to the presenter. The loading dialog and dialog factory are shared
 * with CoachingAccessListener, which reaches them through the presenter's view. onResume repeats
 * the logged-in step whenever a session already exists. onPause clears the presenter's
 * subscriptions.
 */
package velrato.android.virtuagym.presentation.screen.coach.access.view

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.access.presenter.CoachingAccessPresenter
import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityCoachingAccessBinding
import javax.inject.Inject

class CoachingAccessActivity : BaseActivity(), CoachingAccessPresenter.View {

    companion object {
        /**
         * This is the only request code handled here, and only a RESULT_OK result under it shows
         * the account-unlocked dialog.
         */
        const val REQUEST_CODE_RECOVERY = 19
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var presenter: CoachingAccessPresenter

    @Inject
    lateinit var dialogFactory: DialogFactory

    /**
     * This is set by showLoadingDialog and by CoachingAccessListener.onLoginStarted, and it stays
     * null until one of them runs; hideLoadingDialog dismisses whichever dialog was stored last.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * The lazy has no locking; the first read, in onCreate, inflates the layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCoachingAccessBinding.inflate(layoutInflater) }

    fun showErrorDialog(title: String, message: String) {
        // A dialog cannot be attached to a finishing or destroyed window, so the request is logged
        // and dropped instead.
        if (isFinishing || isDestroyed) {
            Logger.logWithTag("Activity is finishing or destroyed. Not showing the dialog.", "CoachingAccessActivity")
            return
        }
        dialogFactory.getMessageDialogWithTitle(title, message).show()
    }

    fun hideLoadingDialog() {
        // This does nothing if no dialog was ever shown, and the reference is kept after
        // dismissal.
        loadingDialog?.dismiss()
    }

    /**
     * Shows the login progress in the brand's accent colour; it can't be cancelled, so it stays
     * until hideLoadingDialog.
     */
    fun showLoadingDialog(message: String, accentColor: AccentColor) {
        val dialog = LoadingDialog(this, message)
        dialog.color = accentColor.resolveColor()
        dialog.setCancelable(false)
        loadingDialog = dialog
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_RECOVERY -> {
                if (resultCode == RESULT_OK) {
                    (presenter.view as CoachingAccessActivity).dialogFactory.getMessageDialogWithIcon(
                        R.string.account_unlocked_message,
                        R.string.account_unlocked_title
                    ).show()
                }
            }
        }
        // This is passed on for every request code, including ones not handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.access_fragment) as AccessFragment
        // Back first returns the carousel to its initial state, and it only leaves the screen when
        // the fragment is already in INITIAL.
        if (fragment.animationState !== AccessFragment.AnimationState.INITIAL) {
            fragment.showInitialState()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The @Inject fields stay uninitialised until this line, so nothing before it may touch
        // the presenter, navigator or dialog factory.
        Injector.getActivityComponent(this).injectCoachingAccessActivity(this)
        setSystemUI(SystemUiDisplayOptions.LIGHT_TRANSPARENT_STATUSBAR_DARK_TRANSPARENT_NAV)

        // The cast throws if R.id.access_fragment is not an AccessFragment.
        val fragment = supportFragmentManager.findFragmentById(R.id.access_fragment) as AccessFragment

        val titles = resources.getStringArray(R.array.coach_frontpage_titles)
        // The += appends to whatever the fragment already holds rather than replacing it.
        fragment.carouselItems += titles.toMutableList()

        val subtitles = resources.getStringArray(R.array.coach_frontpage_subtitles)
        fragment.carouselSubtitles += subtitles.toMutableList()

        val images = listOf(
            R.drawable.coach_frontpage_bg1,
            R.drawable.coach_frontpage_bg2,
            R.drawable.coach_frontpage_bg3,
            R.drawable.coach_frontpage_bg4
        ).map {
            // The !! throws if any of the four drawables cannot be loaded.
            ContextCompat.getDrawable(this, it)!!
        }
        fragment.carouselDescriptions.addAll(images)

        fragment.listener = CoachingAccessListener(this)
        // The carousel is built only after its titles, subtitles, images and listener are in
        // place.
        fragment.setupCarousel()
        // Attaching comes last, so the presenter sees a view whose fragment is already configured.
        presenter.attachView(this)
    }

    override fun onPause() {
        super.onPause()
        // Subscriptions are dropped on every pause; onResume re-runs onLoggedIn when a session
        // exists.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()

        // With a session already present, the screen goes straight into the logged-in flow without
        // a new login.
        if (presenter.userDetails.isLoggedIn) {
            presenter.onLoggedIn()
        }

        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.COACH_ACCESS)
    }
}
