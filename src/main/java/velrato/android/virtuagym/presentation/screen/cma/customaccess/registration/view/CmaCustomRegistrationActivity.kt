/*
 * Runs a sign-up form for email, password, password confirmation and up to two club member
 * identifiers, and sends every submit and link tap to an injected presenter. The presenter reads
 * the entered values back through the getters and reports problems through the show methods.
 * onCreate must inflate and inject before anything else. It then chains the presenters: this
 * registration presenter becomes the view of the custom access presenter, whose access view is
 * attached with settings taken from the intent and from Play Services availability. When a screen
 * launched with request code 28 comes back cancelled with registration info, the form is cleared
 * and its identifier fields are refilled.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.method.LinkMovementMethod

import androidx.compose.runtime.internal.StabilityInferred

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import velrato.android.common.domain.model.club.member.ClubMemberIdentifier
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.setWindowInsetsListener
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.common.presentation.widget.edittext.InputFilterType
import velrato.android.common.presentation.widget.edittext.InputTypedEditText
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText
import velrato.android.common.presentation.widget.text.AgreementOfUseSpanGenerator
import velrato.android.virtuagym.BuildFlavourConfig
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.model.CmaCustomRegistrationInfo
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.presenter.CmaCustomRegistrationPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityCmaConnectAccountRegisterBinding

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class CmaCustomRegistrationActivity : BaseActivity(), CmaCustomRegistrationPresenter.View {

    @Inject
    lateinit var presenter: CmaCustomRegistrationPresenter

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var keyboardHelper: AdjustResizeKeyboardHelper

    /**
     * Inflated on first access, which is the setContentView call in onCreate. NONE skips locking,
     * so the binding must only be touched from the main thread. It is public because
     * onActivityResult reaches it through presenter.view.
     */
    val binding: ActivityCmaConnectAccountRegisterBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCmaConnectAccountRegisterBinding.inflate(layoutInflater)
    }

    override fun finish() {
        super.finish()
        // Set after super.finish so that every call to finish leaves with the slide-out-to-right
        // animation.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before the next lines, because keyboardHelper, presenter and dialogFactory are
        // lateinit and would throw if read before injection.
        Injector.getActivityComponent(this).injectCmaCustomRegistrationActivity(this)

        keyboardHelper.attachToActivity(this)

        setSupportActionBar(binding.toolbar)
        displayCancel(binding.toolbar)
        supportActionBar?.setTitle(R.string.create_account)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV) // Always use white status bar on this screen
        binding.scrollView.setWindowInsetsListener()

        // Setup email field
        binding.emailEditText.inputFilters = arrayOf<InputFilter>(CustomInputFilter(InputFilterType.EMAIL), InputFilter.LengthFilter(MAX_EMAIL_LENGTH))
        binding.emailEditText.inputTypes = InputTypedEditText.CustomInputType.EMAIL
        binding.emailEditText.setOnActionDoneListener(object : InputTypedEditText.OnActionDoneListener {
            override fun onActionDone() {
                // The keyboard done action moves through the form: email, then password, then
                // confirmation, which submits.
                binding.passwordEditText.editText.requestFocus()
            }
        })

        // Setup password field
        binding.passwordEditText.inputFilters = arrayOf<InputFilter>(CustomInputFilter(InputFilterType.NO_EMOJI), InputFilter.LengthFilter(MAX_PASSWORD_LENGTH))
        binding.passwordEditText.inputTypes = InputTypedEditText.CustomInputType.PASSWORD
        // The same formatted requirement is used as the error text in showPasswordRequirements,
        // e.g. min 6 and max 30.
        binding.passwordEditText.mandatoryText = getString(R.string.password_requirements, MIN_PASSWORD_LENGTH, MAX_PASSWORD_LENGTH)
        binding.passwordEditText.setOnActionDoneListener(object : InputTypedEditText.OnActionDoneListener {
            override fun onActionDone() {
                binding.confirmPasswordEditText.editText.requestFocus()
            }
        })

        // Setup repeat password field
        binding.confirmPasswordEditText.inputFilters = arrayOf<InputFilter>(CustomInputFilter(InputFilterType.NO_EMOJI), InputFilter.LengthFilter(MAX_PASSWORD_LENGTH))
        binding.confirmPasswordEditText.inputTypes = InputTypedEditText.CustomInputType.PASSWORD
        binding.confirmPasswordEditText.setOnActionDoneListener(object : InputTypedEditText.OnActionDoneListener {
            override fun onActionDone() {
                presenter.register()
            }
        })

        val onTermsAndConditionsClickedFun: () -> Unit = { presenter.onTermsAndConditionsClicked() }
        val onEulaClickedFun: () -> Unit = { presenter.onEulaClicked() }
        val onPrivacyStatementClickedFun: () -> Unit = { presenter.onPrivacyStatementClicked() }
        val onImprintClickedFun: () -> Unit = { presenter.onImprintClicked() }

        // Each link in the agreement text forwards its tap to the matching presenter callback.
        val agreementOfUseSpanned = AgreementOfUseSpanGenerator.createAgreementText(
            context = this,
            onVirtuagymPrivacy = onPrivacyStatementClickedFun,
            onVirtuagymTerms = onTermsAndConditionsClickedFun,
            onAppPrivacy = onImprintClickedFun,
            onAppTerms = onEulaClickedFun,
            style = AgreementOfUseSpanGenerator.Style.UNDERLINE
        )

        binding.agreementOfUse.text = agreementOfUseSpanned
        // Without LinkMovementMethod, the clickable spans in the agreement text would not receive
        // taps.
        binding.agreementOfUse.movementMethod = LinkMovementMethod.getInstance()

        binding.signUpButton.setOnClickListener {
            presenter.register()
        }

        // Set presenter
        presenter.view = this
        val customAccessPresenter = presenter.customAccessPresenter
        // The registration presenter acts as view for the custom access presenter, so access
        // results flow back through it to this activity.
        customAccessPresenter.view = presenter
        val accessView = customAccessPresenter.accessView
        val accessPresenter = customAccessPresenter.accessPresenter
        val settingsBuilder = AccessPresenter.Settings.Builder
        // Builder is referenced as an object rather than constructed, so both flags are reset to
        // false here before they are decided.
        settingsBuilder.saveCredentialsEnabled = false
        settingsBuilder.autoSignInEnabled = false
        // The extra defaults to true when absent. Example: if the extra is missing and Play
        // Services reports SUCCESS on a flavour with Google services enabled, both flags become
        // true. A false extra, a disabled flavour or any other status leaves both false.
        if (intent.getBooleanExtra("extra_use_credential_manager", true)) {
            if (!BuildFlavourConfig.isGoogleServicesDisabled &&
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
            ) {
                settingsBuilder.saveCredentialsEnabled = true
                settingsBuilder.autoSignInEnabled = true
            }
        }
        // Preloading is always set for custom access, whatever the credential manager outcome.
        settingsBuilder.preloadEnabled = true
        // Settings takes its arguments by position: preload, save credentials, auto sign-in.
        accessView.attach(
            accessPresenter,
            AccessPresenter.Settings(
                settingsBuilder.preloadEnabled,
                settingsBuilder.saveCredentialsEnabled,
                settingsBuilder.autoSignInEnabled
            )
        )

        // Prefill email and password passed in by the caller
        intent.getStringExtra("extra_email")?.let { email -> binding.emailEditText.inputText = email }
        // Each prefill only applies when the caller put the extra; a missing extra leaves the
        // field empty.
        intent.getStringExtra("extra_password")?.let { password -> binding.passwordEditText.inputText = password }

        // Setup identifier fields
        val primaryIdentifierType = presenter.primaryIdentifierType
        val secondaryIdentifierType = presenter.secondaryIdentifierType
        // True when there is no secondary type or its type has no input field.
        val secondaryIdentifierTypeEmpty = if (secondaryIdentifierType != null) !secondaryIdentifierType.hasIdentifierInputField else true
        // Example: with no secondary field, done on the primary identifier submits. Otherwise it
        // moves focus to the secondary field, and done there submits.
        val onAction: () -> Unit = if (secondaryIdentifierTypeEmpty) { { presenter.register() } } else { { binding.secondaryIdentifierEditText.requestFocus() } }
        initIdentifierField(primaryIdentifierType, binding.primaryIdentifierEditText, onAction)
        initIdentifierField(secondaryIdentifierType, binding.secondaryIdentifierEditText, { presenter.register() })
    }

    override fun onResume() {
        super.onResume()
        // Two screen views are tracked on every resume, one through the access presenter's
        // analytics and one through the registration presenter's analytics.
        val accessAnalyticsInteractor = presenter.customAccessPresenter.accessPresenter.analyticsInteractor
        accessAnalyticsInteractor.trackScreenView(AnalyticsScreen.FITNESS_ACCESS)
        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.CMA_SIGNUP_CONNECT)
    }

    override fun onPause() {
        super.onPause()
        // Clearing on pause drops pending subscriptions so they do not deliver to a paused screen.
        // It leaves the composite usable for later subscriptions.
        presenter.customAccessPresenter.compositeSubscription.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a cancelled result for request code 28 is handled here; every other result goes
        // straight to super.
        if (requestCode == 28 && resultCode == Activity.RESULT_CANCELED) {
            // If the extra is missing or the intent is null, registrationInfo is null and the form
            // is left untouched.
            val registrationInfo = data?.getSerializableExtra("extra_registration_info") as CmaCustomRegistrationInfo?
            if (registrationInfo != null) {
                // Clear the form and refill the identifiers of the registration info
                val registrationView = presenter.view
                registrationView.binding.primaryIdentifierEditText.inputText = ""
                registrationView.binding.secondaryIdentifierEditText.inputText = ""
                registrationView.binding.emailEditText.inputText = ""
                registrationView.binding.passwordEditText.inputText = ""
                registrationView.binding.confirmPasswordEditText.inputText = ""
                // Only the first two identifiers map to fields, and later ones are ignored. Email
                // and both password fields stay empty, and an identifier whose type has no input
                // field leaves its field blank.
                registrationInfo.identifiers.forEachIndexed { index, identifier ->
                    val identifierEditText = when (index) {
                        0 -> registrationView.binding.primaryIdentifierEditText
                        1 -> registrationView.binding.secondaryIdentifierEditText
                        else -> null
                    }
                    if (identifier.type.hasIdentifierInputField && identifierEditText != null) {
                        identifierEditText.inputText = identifier.value
                    }
                }
            }
        }
        // Reached in every case, after any form reset.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * These getters return the current field text; the presenter reads them when it runs register.
     */
    fun getEmail() = binding.emailEditText.inputText

    fun getPassword() = binding.passwordEditText.inputText

    fun getPrimaryIdentifier() = binding.primaryIdentifierEditText.inputText

    fun getSecondaryIdentifier() = binding.secondaryIdentifierEditText.inputText

    fun showNetworkError() {
        dialogFactory.getMessageDialogWithTitle(
            getString(R.string.signuplogin_error_network),
            getString(R.string.signuplogin_error_network_message)
        ).show()
    }

    fun showPasswordRequirements() {
        val passwordHint = getString(R.string.password_requirements, MIN_PASSWORD_LENGTH, MAX_PASSWORD_LENGTH)
        binding.passwordEditText.apply {
            errorText = passwordHint
            updateErrorMessage()
        }
        // The confirmation field only refreshes whatever error it already holds; its text is not
        // changed here.
        binding.confirmPasswordEditText.updateErrorMessage()
    }

    fun showInvalidDataError() {
        // Invalid data is always flagged on the primary identifier field, even when a secondary
        // identifier is shown.
        binding.primaryIdentifierEditText.setErrorText(R.string.error_invalid_data)
    }

    fun showEmailError() {
        binding.emailEditText.setErrorText(R.string.email_invalid)
    }

    /**
     * A field is made visible only when its type has an input field. A null type falls through
     * both branches and changes nothing.
     */
    fun initIdentifierField(identifierType: ClubMemberIdentifier.Type?, identifierEditText: RoundedCornersInputEditText, onAction: () -> Unit) {
        val identifierTypeHasInputField = identifierType?.hasIdentifierInputField ?: false
        val identifierTypeHasOnlyDigits = identifierType?.onlyDigits ?: false
        if (identifierTypeHasInputField) {
            if (identifierTypeHasOnlyDigits) {
                // The numeric keyboard is used only for digit-only types; other types keep the
                // field's existing input type.
                identifierEditText.inputTypes = InputTypedEditText.CustomInputType.NUMBERS
            }
            identifierEditText.inputFilters = arrayOf(CustomInputFilter(InputFilterType.NO_EMOJI), InputFilter.LengthFilter(MAX_IDENTIFIER_LENGTH))
            identifierEditText.setOnActionDoneListener(object : InputTypedEditText.OnActionDoneListener {
                override fun onActionDone() {
                    onAction()
                }
            })
            if (identifierType == ClubMemberIdentifier.Type.BIRTHDAY) {
                // For birthday fields the soft keyboard and cursor are suppressed, and input goes
                // through the presenter's birthday picker instead.
                identifierEditText.editText.showSoftInputOnFocus = false
                identifierEditText.editText.isCursorVisible = false
                identifierEditText.editText.setOnClickListener { presenter.onBirthdayInputClicked() }
                // The focus listener also covers focus moves with no click, such as done on the
                // primary field requesting focus on the secondary field.
                identifierEditText.editText.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) presenter.onBirthdayInputClicked() }
            }
            identifierEditText.setVisible()
        } else if (identifierType == ClubMemberIdentifier.Type.EMAIL) {
            // For an email identifier no extra field is shown; its info text is moved onto the
            // existing email field instead.
            identifierEditText.infoText.let {
                binding.emailEditText.infoText = it
            }
        }
    }

    companion object {
        /**
         * The minimum is only used in the requirement text here; the maximums are enforced by
         * LengthFilter, which stops input from growing past the limit.
         */
        private const val MIN_PASSWORD_LENGTH = 6
        private const val MAX_PASSWORD_LENGTH = 30
        private const val MAX_EMAIL_LENGTH = 60
        private const val MAX_IDENTIFIER_LENGTH = 255
    }

}
