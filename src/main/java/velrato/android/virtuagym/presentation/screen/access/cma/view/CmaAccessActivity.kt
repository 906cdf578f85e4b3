/*
 * Runs a login screen: it styles the email and password fields and the buttons, wires listeners
 * that call back into this activity by integer action codes, and hands the login flow to the
 * injected presenter. In onCreate, injection has to come before any use of the injected fields.
 * After that it sets presenter.view, supplies the OAuth state prefs interactor, sets static
 * credential flags from Play services availability, and attaches the access view. Boolean
 * resources decide which controls are visible. Results from child screens come back through
 * onActivityResult, which shows success dialogs or exchanges an AppAuth authorization response for
 * tokens.
 */
package velrato.android.virtuagym.presentation.screen.access.cma.view

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.method.LinkMovementMethod
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import app.auth.callbacks.RefreshListener
import app.ui.keys.WebPageKeyListener
import app.ui.listeners.CmaAccessActions
import app.ui.listeners.CmaAccessClickListener
import app.ui.listeners.CmaAccessLayoutListener
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.EditorActionHandler
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.text.AgreementOfUseSpanGenerator
import velrato.android.vg_oauth.domain.prefs.VgOauthStatePrefsInteractor
import velrato.android.virtuagym.BuildFlavourConfig
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.access.cma.presenter.CmaAccessPresenter
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityAccessCmaBinding
import java.lang.ref.WeakReference
import javax.inject.Inject
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService

class CmaAccessActivity : BaseActivity(), CmaAccessPresenter.View {
    /**
     * Built on first access with no synchronization, so it should only be touched on the main
     * thread. setContentView in onCreate is its first use and inflates the layout.
     */
    val binding: ActivityAccessCmaBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAccessCmaBinding.inflate(layoutInflater)
    }

    /**
     * These are filled by injectCmaAccessActivity in onCreate. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: CmaAccessPresenter
    @Inject lateinit var softKeyboardController: SoftKeyboardController
    @Inject lateinit var dialogFactory: DialogFactory
    @Inject lateinit var keyboardHelper: AdjustResizeKeyboardHelper
    @Inject lateinit var resourceRetriever: ResourceRetriever

    var shouldShowInitialState = true
    var pendingRequestCode: Int = 0

    companion object

    /**
     * Reads the field's current text on every access, so it gives an empty string when the field
     * is blank.
     */
    val emailText: String get() = binding.email.editText.text.toString()
    val passwordText: String get() = binding.password.editText.text.toString()
    /**
     * An empty resource value keeps the login issues button hidden in onCreate.
     */
    val loginIssuesUrl: String get() = getString(R.string.login_issues_url)

    fun isCustomIdRegistrationEnabled() =
        resources.getBoolean(R.bool.custom_id_registration_enabled)

    /**
     * True when the resource flag is set or the dev preference forces it, and the preference
     * defaults to false when absent. When true, onCreate hides the credential fields and changes
     * the rule for the register button.
     */
    fun isVgOauthEnabled() =
        resources.getBoolean(R.bool.vg_oauth_enabled) || ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.Companion, "dev.force_vg_oauth_authentication", false)

    fun isWebPageRegistrationEnabled() =
        resources.getBoolean(R.bool.web_page_registration_enabled)

    /**
     * The email field's window token identifies which window's soft keyboard is hidden.
     */
    fun hideKeyboard() {
        softKeyboardController.hideSoftInput(binding.email.windowToken)
    }

    fun showErrorDialog(message: String) {
        dialogFactory.getMessageDialog(message).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any request code not listed here skips the branches and only reaches the superclass
        // call.
        when (requestCode) {
            // Account unlock
            19 -> {
                // A cancelled or failed unlock shows nothing.
                if (resultCode == Activity.RESULT_OK) {
                    dialogFactory.getMessageDialogWithIcon(
                        R.string.account_unlocked_message,
                        R.string.account_unlocked_title
                    ).show()
                }
            }
            // Sign-up
            20 -> {
                if (resultCode == Activity.RESULT_OK) {
                    dialogFactory.getMessageDialogWithIcon(
                        R.string.alternative_signup_success_message,
                        R.string.signuplogin_success
                    ).show()

                    // Sign-up success is tracked with method "email", and only after a RESULT_OK.
                    val parameterBuilder = AnalyticsParameterBuilder()
                    parameterBuilder.addParameter(AnalyticsParameterEvent.METHOD, "email")
                    presenter.analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_SIGNUP_SUCCESSFUL, parameterBuilder)
                }
            }
            // AppAuth authorization
            35 -> {
                // fromIntent returns null for whichever of the response or the exception the
                // intent does not carry.
                val authResponse = AuthorizationResponse.fromIntent(data!!)
                val authException = AuthorizationException.fromIntent(data)

                val cmaPresenter = presenter
                val authService = ssoAuthService
                // The response or error is stored before the token request starts, so the stored
                // state is current when the asynchronous callback runs.
                cmaPresenter.vgOauthStatePrefsInteractor.updateFromResponse(authResponse, authException)

                if (authResponse != null) {
                    // The exchange result goes asynchronously to a RefreshListener holding the
                    // presenter. ssoAuthService is lateinit and must be assigned before this
                    // branch runs.
                    authService.performTokenRequest(authResponse.createTokenExchangeRequest(), RefreshListener(cmaPresenter, 11))
                }
            }
        }
        // Called for every request code, so the base class still sees each result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Has to come before keyboardHelper is used on the next line and before any other injected
        // field is read.
        Injector.getActivityComponent(this).injectCmaAccessActivity(this)
        keyboardHelper.attachToActivity(this)

        ViewCompat.setBackgroundTintList(binding.email, ColorStateList.valueOf(Color.WHITE))

        ViewCompat.setBackgroundTintList(binding.password, ColorStateList.valueOf(Color.WHITE))

        val actionBarColor = ResourcesCompat.getColor(resources, R.color.bg_action_bar, null)
        ViewCompat.setBackgroundTintList(binding.loginButton, ColorStateList.valueOf(actionBarColor))

        val whiteColor = ResourcesCompat.getColor(resources, R.color.white, null)
        ViewCompat.setBackgroundTintList(binding.registerButton,
            ColorStateList.valueOf(whiteColor))

        // The listener is called on every global layout pass of the bottom layout, not just once.
        binding.bottomLayout.viewTreeObserver.addOnGlobalLayoutListener(
            CmaAccessLayoutListener(
                this,
                0
            )
        )

        // Class and variation are combined so the password text is masked whatever the layout
        // declares.
        binding.password.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // Editor actions and key presses in the password field both go to an action object built
        // with index 1. The email field uses index 2.
        binding.password.editText.setOnEditorActionListener(
            EditorActionHandler(
                CmaAccessActions(
                    this,
                    1
                ),
                0
            )
        )
        binding.password.editText.setOnKeyListener(
            WebPageKeyListener(
                CmaAccessActions(
                    this,
                    1
                ),
                1
            )
        )

        binding.email.editText.setOnEditorActionListener(
            EditorActionHandler(
                CmaAccessActions(
                    this,
                    2
                ),
                0
            )
        )
        binding.email.editText.setOnKeyListener(
            WebPageKeyListener(
                CmaAccessActions(
                    this,
                    2
                ),
                1
            )
        )

        setSystemUI(BaseActivity.SystemUiDisplayOptions.LIGHT_TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        // Each of these setters keeps only one listener, so these calls replace the password
        // listeners installed above with equivalent new instances.
        binding.password.editText.setOnEditorActionListener(
            EditorActionHandler(
                CmaAccessActions(
                    this,
                    1
                ),
                0
            )
        )
        binding.password.editText.setOnKeyListener(
            WebPageKeyListener(
                CmaAccessActions(
                    this,
                    1
                ),
                1
            )
        )

        // The text generator receives four action objects, all built with different indices, and
        // uses the primary light style.
        val spannableString = AgreementOfUseSpanGenerator.createAgreementText(
            applicationContext,
            CmaAccessActions(this, 0),
            CmaAccessActions(this, 3),
            CmaAccessActions(this, 4),
            CmaAccessActions(this, 5),
            AgreementOfUseSpanGenerator.Style.PRIMARY_LIGHT
        )
        binding.agreementOfUse.text = spannableString
        // Uses a translucent black as the pressed-text highlight.
        binding.agreementOfUse.highlightColor = Color.parseColor("#11000000")
        // Without LinkMovementMethod, clickable spans in the text would not receive taps.
        binding.agreementOfUse.movementMethod = LinkMovementMethod.getInstance()

        // The login, register, forgot password, dev settings and login issues buttons use codes 0
        // to 4, each dispatched back into this activity.
        binding.loginButton.setOnClick(CmaAccessClickListener(this, 0))
        binding.registerButton.setOnClick(
            CmaAccessClickListener(
                this,
                1
            )
        )
        binding.forgotPasswordButton.setOnClick(
            CmaAccessClickListener(
                this,
                2
            )
        )
        // This button is hidden at the end of onCreate, so the listener only has an effect if
        // something shows the button again.
        binding.devSettingsButton.setOnClick(
            CmaAccessClickListener(
                this,
                3
            )
        )

        // Set before the access view is attached, so presenter callbacks can reach this view.
        presenter.view = this

        val presenterContext = presenter.context
        // With no presenter context, the interactor is not replaced and whatever the presenter
        // already holds is kept.
        if (presenterContext != null) {
            val prefsInteractor = VgOauthStatePrefsInteractor.getInstance(presenterContext)
            presenter.vgOauthStatePrefsInteractor = prefsInteractor
        }

        val accessView = presenter.accessView
        val accessPresenter = presenter.accessPresenter
        // Credential manager sign-in needs Google Play services
        AccessPresenter.Settings.saveCredentialsEnabled = false
        AccessPresenter.Settings.autoSignInEnabled = false
        // The extra defaults to true, so a launch without it still tries the credential manager
        // unless the build flavour disables it.
        if (intent.getBooleanExtra("extra_use_credential_manager", true)) {
            if (!BuildFlavourConfig.disableCredentialManager) {
                val availability = GoogleApiAvailability.getInstance()
                // A result of 0 means Play services is present and current. Any other status
                // leaves both flags off; they are static, so they are reset above on each launch.
                if (availability.isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
                    AccessPresenter.Settings.saveCredentialsEnabled = true
                    AccessPresenter.Settings.autoSignInEnabled = true
                }
            }
        }
        AccessPresenter.Settings.preloadEnabled = true
        // The Settings object takes a snapshot of the three static flags as they stand at this
        // moment.
        accessView.attach(
            accessPresenter,
            AccessPresenter.Settings(
                AccessPresenter.Settings.preloadEnabled,
                AccessPresenter.Settings.saveCredentialsEnabled,
                AccessPresenter.Settings.autoSignInEnabled
            )
        )

        // For example, with email registration on, OAuth on and web page registration off, the
        // first group is true and the second is false, so the register button and the "or"
        // separator are hidden. With OAuth off, any one registration flag shows the button.
        if ((resources.getBoolean(R.bool.email_registration_enabled) || isWebPageRegistrationEnabled() || isCustomIdRegistrationEnabled()) &&
            (!isVgOauthEnabled() || isWebPageRegistrationEnabled())
        ) {
            binding.registerButton.setVisible()
        } else {
            binding.registerButton.setGone()
            binding.orText.setGone()
            binding.orLeftDivider.setGone()
            binding.orRightDivider.setGone()
        }

        // OAuth login needs no typed credentials, so only the login button remains for signing in.
        if (isVgOauthEnabled()) {
            binding.email.setGone()
            binding.password.setGone()
            binding.forgotPasswordButton.setGone()
        }

        // The listener is attached only when the URL is non-empty. Otherwise the button keeps its
        // layout visibility and has no click handler from here.
        if (loginIssuesUrl.isNotEmpty()) {
            binding.loginIssuesButton.setVisible()
            binding.loginIssuesButton.setOnClick(CmaAccessClickListener(this, 4))
        }

        binding.devSettingsButton.setGone()
    }

    override fun onPause() {
        super.onPause()
        // The presenter is paused after the framework's own pause handling.
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Both screen views are tracked on every resume, including a return from a child activity.
        presenter.accessPresenter.analyticsInteractor.trackScreenView(AnalyticsScreen.FITNESS_ACCESS)
        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.CMA_ACCESS)
    }

    /* AppAuth */
    lateinit var ssoAuthService: AuthorizationService
}
