/*
 * Hosts the sign-in and sign-up screen: it fills the embedded AccessFragment's welcome carousel,
 * sends the fragment's email login and sign-up callbacks to AccessPresenter, and hands AccessView
 * to the presenter along with a Settings snapshot. The injection in onCreate must run before
 * onActivityResult or onResume touch the lateinit presenter. The logo fades out while the fragment
 * is away from its INITIAL animation state. Back first returns the fragment to that state and only
 * then leaves the screen.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.fadeOut
import velrato.android.common.extensions.getStatusBarHeight
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.BuildFlavourConfig
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityAccessBinding
import javax.inject.Inject
import kotlin.collections.toMutableList
import kotlin.LazyThreadSafetyMode

@StabilityInferred(parameters = 0)
class AccessActivity : BaseActivity() {

    @Inject
    lateinit var accessPresenter: AccessPresenter

    @Inject
    lateinit var accessView: AccessView

    /**
     * First read in onCreate by setContentView; NONE means that first read is not synchronized.
     */
    private val binding: ActivityAccessBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAccessBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For request code 19 with RESULT_OK, shows the account-unlocked message through the
        // presenter's view; every result still goes on to the superclass.
        if (requestCode == 19 && resultCode == Activity.RESULT_OK) {
            val view = accessPresenter.view
            view.dialogFactory.getMessageDialogWithIcon(R.string.account_unlocked_message, R.string.account_unlocked_title).show()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The safe cast gives null when no AccessFragment is found, and Back then falls through to
        // the default handling.
        val accessFragment = supportFragmentManager.findFragmentById(R.id.access_fragment) as? AccessFragment
        // A press while not INITIAL only resets the fragment; a press while already INITIAL leaves
        // the screen.
        if (accessFragment != null && accessFragment.animationState != AccessFragment.AnimationState.INITIAL) {
            accessFragment.showInitialState()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        setContentView(binding.root)
        // Fills the lateinit presenter and view; every later use, including onResume and
        // onActivityResult, depends on this call having run.
        Injector.getActivityComponent(this).injectAccessActivity(this)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.LIGHT_TRANSPARENT_STATUSBAR_DARK_TRANSPARENT_NAV)

        // The params object is changed and then assigned back two lines below, so the new top
        // margin takes effect.
        val marginLayoutParams = binding.imageView.layoutParams as ConstraintLayout.LayoutParams
        // Push the logo below the status bar
        marginLayoutParams.setMargins(0, getStatusBarHeight(this, resources), 0, 0)
        binding.imageView.layoutParams = marginLayoutParams

        // Hard cast: the layout must hold an AccessFragment under this id, or onCreate fails here.
        val accessFragment = supportFragmentManager.findFragmentById(R.id.access_fragment) as AccessFragment
        accessFragment.pagingEnabled = false

        // All three carousel lists are filled before setupCarousel below reads them; the
        // backgrounds are four drawables.
        accessFragment.carouselItems.addAll(resources.getStringArray(R.array.fitness_welcome_titles).toMutableList())
        accessFragment.carouselSubtitles.addAll(resources.getStringArray(R.array.fitness_welcome_subtitles).toMutableList())
        accessFragment.carouselDescriptions.addAll(
            listOf(
                R.drawable.fitness_frontpage_bg1,
                R.drawable.fitness_frontpage_bg2,
                R.drawable.fitness_frontpage_bg3,
                R.drawable.fitness_frontpage_bg4
            ).map {
                // The !! throws if any of the drawables cannot be loaded.
                ContextCompat.getDrawable(this, it)!!
            }.toMutableList()
        )
        accessFragment.listener = object : AccessFragment.Listener {
            override fun onLogin(email: String, password: String) {
                accessPresenter.loginWithEmail(email, password)
            }

            override fun onSignUp(email: String, password: String) {
                accessPresenter.signupWithEmail(email, password)
            }

            // Left empty on purpose; this screen takes no extra action when an OAuth login starts.
            override fun onLoginStarted() {
            }

            // Hides the logo whenever the fragment leaves INITIAL and shows it again on return,
            // including the return that Back triggers.
            override fun onAnimationStateChanged(currentState: AccessFragment.AnimationState) {
                if (currentState != AccessFragment.AnimationState.INITIAL) {
                    binding.imageView.fadeOut(200)
                } else {
                    binding.imageView.fadeIn(200)
                }
            }
        }
        accessFragment.setupCarousel()

        val accessPresenter = accessPresenter

        // Credential saving and auto sign-in start off. They become true only if the intent extra
        // (true when absent) is set, the build is not for Amazon and Google Play Services reports
        // SUCCESS. For example, an Amazon build keeps both false.
        AccessPresenter.Settings.saveCredentialsEnabled = false
        AccessPresenter.Settings.autoSignInEnabled = false
        if (intent.getBooleanExtra("extra_use_credential_manager", true)) {
            if (!BuildFlavourConfig.BUILD_AMAZON) {
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
                    AccessPresenter.Settings.saveCredentialsEnabled = true
                    AccessPresenter.Settings.autoSignInEnabled = true
                }
            }
        }
        // The settings flags live in a shared companion; the credential flags are reset above on
        // each launch so values from an earlier launch do not carry over.
        AccessPresenter.Settings.preloadEnabled = true
        // The Settings instance copies the companion's boolean flags as they are now, so later
        // changes to the companion do not reach this view; attach then registers the view with the
        // presenter.
        accessView.attach(
            accessPresenter,
            AccessPresenter.Settings(
                AccessPresenter.Settings.preloadEnabled,
                AccessPresenter.Settings.saveCredentialsEnabled,
                AccessPresenter.Settings.autoSignInEnabled
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen logs the screen view again.
        accessPresenter.analyticsInteractor.trackScreenView(AnalyticsScreen.FITNESS_ACCESS)
    }

    companion object
}
