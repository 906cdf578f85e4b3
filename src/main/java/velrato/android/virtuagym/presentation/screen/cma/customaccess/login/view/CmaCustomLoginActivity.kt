/*
 * Shows the login-and-connect form for a user whose registration info arrives in the intent, with
 * that email and password filled in. onCreate inflates the layout, injects dependencies, colors
 * the email and club name inside the explanation text, and wires the keyboard Done actions and the
 * buttons. It then links this screen, the login presenter and the shared custom-access presenter
 * to each other. Last, it attaches the access view with settings that depend on an intent flag and
 * on Google Play services. onDestroy cancels requests held by the shared presenter, and onResume
 * reports two screen views.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.login.view

import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.bindScrollListener
import velrato.android.common.extensions.setWindowInsetsListener
import velrato.android.common.extensions.setOnClick
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.common.presentation.widget.edittext.InputFilterType
import velrato.android.common.presentation.widget.edittext.InputTypedEditText
import velrato.android.virtuagym.BuildFlavourConfig
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.presentation.screen.cma.customaccess.login.presenter.CmaCustomLoginPresenter
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.model.CmaCustomRegistrationInfo
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityCmaConnectLoginBinding
import javax.inject.Inject

class CmaCustomLoginActivity : BaseActivity(), CmaCustomLoginPresenter.View {

    @Inject
    lateinit var presenter: CmaCustomLoginPresenter
    @Inject
    lateinit var primaryColor: PrimaryColor
    @Inject
    lateinit var dialogFactory: DialogFactory
    @Inject
    lateinit var keyboardHelper: AdjustResizeKeyboardHelper

    /**
     * The extra is read and cast again on every access, and if it is missing, casting null to this
     * non-null type throws.
     */
    val registrationInfo: CmaCustomRegistrationInfo
        get() = intent.getSerializableExtra(ARG_REGISTRATION_INFO) as CmaCustomRegistrationInfo

    /**
     * The binding is inflated on first access, which is the setContentView call in onCreate. It
     * has no synchronization, so it must only be touched from one thread.
     */
    val binding: ActivityCmaConnectLoginBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCmaConnectLoginBinding.inflate(layoutInflater)
    }

    /**
     * Reads the field's current text on each access, so the presenter sees what is typed at the
     * moment of submitting.
     */
    val email: String
        get() = binding.emailEditText.inputText

    val password: String
        get() = binding.passwordEditText.inputText

    fun showEmailError() {
        binding.emailEditText.updateErrorMessage()
    }

    fun showPasswordError() {
        binding.passwordEditText.updateErrorMessage()
    }

    // region Lifecycle methods

    override fun finish() {
        super.finish()
        // Runs after super.finish so this slide-out animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must come before keyboardHelper, presenter and primaryColor are used below,
        // because those lateinit fields throw until it runs.
        Injector.getActivityComponent(this).injectCmaCustomLoginActivity(this)
        keyboardHelper.attachToActivity(this)

        setSupportActionBar(binding.toolbar)
        displayBackArrow(binding.toolbar)
        supportActionBar?.setTitle(R.string.login_and_connect)
        binding.scrollView.bindScrollListener(binding.toolbar)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        binding.scrollView.setWindowInsetsListener()

        val email: String = registrationInfo.email;
        val clubName: String = registrationInfo.clubName

        val descriptionStringTemplate: String = getString(R.string.connect_login_explanantion, email, clubName)
        // indexOf gives the first match of each value in the formatted text, so each span covers
        // the first place that value appears.
        val startIndexEmail: Int = descriptionStringTemplate.indexOf(email)
        val startIndexClubName: Int = descriptionStringTemplate.indexOf(clubName)

        val descriptionSpannable = SpannableString(descriptionStringTemplate)
        // Exclusive on both ends, so text inserted at a span edge is not colored; both spans use
        // the same resolved primary color.
        descriptionSpannable.setSpan(
            ForegroundColorSpan(primaryColor.resolveColor()), startIndexEmail, startIndexEmail + email.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        descriptionSpannable.setSpan(
            ForegroundColorSpan(primaryColor.resolveColor()), startIndexClubName, startIndexClubName + clubName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.connectingText.text = descriptionSpannable

        // A local copy, so the intent extra is read and cast only once for both field setups
        // below.
        val registrationInfo: CmaCustomRegistrationInfo = registrationInfo

        binding.emailEditText.apply {
            // Email input is limited to 60 characters and passed through the EMAIL filter type.
            inputFilters = arrayOf<InputFilter>(CustomInputFilter(InputFilterType.EMAIL), InputFilter.LengthFilter(60))
            inputTypes = InputTypedEditText.CustomInputType.EMAIL
            inputText = registrationInfo.email
            setOnActionDoneListener(object : InputTypedEditText.OnActionDoneListener {
                override fun onActionDone() {
                    binding.passwordEditText.editText.requestFocus()
                }
            })
        }

        binding.passwordEditText.apply {
            // The 30-character cap matches the presenter's upper length bound, so typed input
            // cannot go past it.
            inputFilters = arrayOf<InputFilter>(CustomInputFilter(InputFilterType.NO_EMOJI), InputFilter.LengthFilter(30))
            inputTypes = InputTypedEditText.CustomInputType.PASSWORD
            inputText = registrationInfo.password
            setOnActionDoneListener(object : InputTypedEditText.OnActionDoneListener {
                override fun onActionDone() {
                    // Done on the password field submits the form, after Done on the email field
                    // has moved focus here.
                    presenter.login()
                }
            })
        }

        binding.signInButton.setOnClick(CmaCustomLoginLambda(this, 0))
        binding.forgotPasswordButton.setOnClick(CmaCustomLoginLambda(this, 1))
        binding.createNewAccountButton.setOnClick(CmaCustomLoginLambda(this, 2))

        // Completes the two-way wiring: the login presenter gets this screen, and the shared
        // presenter reports back through the login presenter's View methods.
        presenter.view = this
        val customAccessPresenter = presenter.customAccessPresenter
        customAccessPresenter.view = presenter
        val accessView = customAccessPresenter.accessView
        val accessPresenter = customAccessPresenter.accessPresenter
        // This is the same activity, read back through the presenter as a plain Activity for the
        // intent lookup and the availability check.
        val activity: Activity = presenter.view

        // The credential manager is only used when it is requested and Google Play services are available
        AccessPresenter.Settings.saveCredentialsEnabled = false
        // Both flags are reset on every onCreate so values left by another screen do not carry
        // over to this one.
        AccessPresenter.Settings.autoSignInEnabled = false
        // Defaults to true when the extra is absent.
        if (activity.intent.getBooleanExtra("extra_use_credential_manager", true)) {
            // Both flags stay off unless the intent allows it, this build has Google
            // services and the availability check returns 0 (success).
            if (!BuildFlavourConfig.isGoogleServicesDisabled) {
                val googleApiAvailability: GoogleApiAvailabilityLight = GoogleApiAvailability.getInstance()
                if (googleApiAvailability.isGooglePlayServicesAvailable(activity, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
                    AccessPresenter.Settings.saveCredentialsEnabled = true
                    AccessPresenter.Settings.autoSignInEnabled = true
                }
            }
        }
        // These are static settings shared by every screen; the credential flags are reset above.
        // Their current values are copied into the Settings instance passed to attach.
        AccessPresenter.Settings.preloadEnabled = true
        // The Settings instance gets the boolean values of the statics as they are now, so later
        // changes to the statics do not alter it.
        accessView.attach(
            accessPresenter,
            AccessPresenter.Settings(
                AccessPresenter.Settings.preloadEnabled,
                AccessPresenter.Settings.saveCredentialsEnabled,
                AccessPresenter.Settings.autoSignInEnabled
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending login so its callbacks do not reach a destroyed screen.
        presenter.customAccessPresenter.compositeSubscription.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        // Each resume logs two screen views: one through the access presenter's analytics
        // interactor and one through this presenter's own interactor.
        presenter.customAccessPresenter.accessPresenter.analyticsInteractor.trackScreenView(AnalyticsScreen.FITNESS_ACCESS)
        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.CMA_LOGIN_CONNECT)
    }
    // endregion

    companion object {

        /**
         * The key under which the caller stores the registration info that registrationInfo reads.
         */
        private const val ARG_REGISTRATION_INFO = "extra_registration_info"
    }
}
