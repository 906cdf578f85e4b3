/*
 * Drives the splash-screen access screen, where a carousel sits behind email and password fields
 * that animate between an initial state, a login form and a sign-up form. Injector fills the
 * @Inject fields in onCreate. onViewCreated then sets up input filters, click handlers and the
 * agreement text, and hands this view to the presenter. The first tap on login or sign-up stops
 * the carousel, animates a ConstraintSet into the matching form and reports the new AnimationState
 * to listener; a second tap in that state passes the field text to the presenter. Cancel restores
 * the layout snapshot taken in setupCarousel, and SSO results arriving in onActivityResult are
 * stored and exchanged for tokens.
 */
package velrato.android.virtuagym.presentation.widget.splashscreen.view

import app.access.AccessFragmentClickListener
import android.graphics.drawable.Drawable
import app.access.AccessFragmentNavigatorAction
import app.accessscreen.AccessFragmentLambda
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.fadeOut
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setVisible
import velrato.android.common.extensions.setWindowInsetsMargin
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.common.presentation.widget.edittext.InputFilterType
import velrato.android.common.presentation.widget.edittext.InputTypedEditText
import velrato.android.common.presentation.widget.text.AgreementOfUseSpanGenerator
import velrato.android.vg_oauth.domain.prefs.VgOauthStatePrefsInteractor
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.sync.worker.IndexedValueProvider
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ListenerDispatcher
import velrato.android.virtuagym.presentation.widget.splashscreen.presenter.AccessFragmentPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentAccessBinding
import javax.inject.Inject
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService

/**
 * The presenter reaches this view through presenter.fragment, which onViewCreated sets to this
 * instance.
 */
class AccessFragment : Fragment(), AccessFragmentPresenter.View {

    /**
     * The host must assign this before any state change, because showInitialState and both click
     * handlers call it unguarded; an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener

    @Inject
    lateinit var presenter: AccessFragmentPresenter

    @Inject
    lateinit var softKeyboardController: SoftKeyboardController

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    /**
     * This is not injected, so it must be assigned before an SSO result with
     * REQUEST_CODE_SSO_LOGIN reaches onActivityResult.
     */
    lateinit var ssoAuthService: AuthorizationService

    /**
     * Decides whether a login or sign-up click opens a form or submits it; it is INITIAL on
     * creation and after showInitialState.
     */
    var animationState = AnimationState.INITIAL

    /**
     * Snapshot of the initial layout, filled by clone in setupCarousel and re-applied by
     * showInitialState; the click handlers build their own local sets, so this snapshot stays
     * untouched.
     */
    private val constraintSet = ConstraintSet()
    /**
     * Set only when setupCarousel finds a fragment manager, which is why every use is guarded by
     * isInitialized.
     */
    private lateinit var carouselFragment: FitnessCarouselFragment

    /**
     * These lists must be filled before setupCarousel, which hands them to the carousel as titles,
     * subtitles and drawables.
     */
    val carouselItems: ArrayList<String> = ArrayList()
    val carouselSubtitles: ArrayList<String> = ArrayList()
    val carouselDescriptions: ArrayList<Drawable> = ArrayList()
    /**
     * Read once, as firstItemHighlighted, inside setupCarousel; changing it afterwards leaves an
     * existing carousel's Boolean unchanged.
     */
    var pagingEnabled = true

    /**
     * Inflated on first access with the fragment's own layoutInflater rather than the one passed
     * to onCreateView; as a val it yields the same root on every onCreateView call for this
     * fragment instance.
     */
    val binding: FragmentAccessBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentAccessBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads userDetails and presenter.
        Injector.getFragmentComponent(this).injectAccessFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Leave fullscreen mode
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        binding.apply {

            email.apply {
                // Email input is capped at 50 characters on top of the EMAIL filter, while the
                // password below is capped at 30.
                inputFilters = arrayOf(CustomInputFilter(InputFilterType.EMAIL), InputFilter.LengthFilter(50))

                inputTypes = InputTypedEditText.CustomInputType.EMAIL

                // Gaining focus clears any error set by showEmailError; the password field does
                // the same for showPasswordError.
                editText.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) collapseEmailField()
                }
            }

            password.apply {
                inputFilters = arrayOf(CustomInputFilter(InputFilterType.NO_EMOJI), InputFilter.LengthFilter(30))

                inputTypes = InputTypedEditText.CustomInputType.PASSWORD

                editText.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) collapsePasswordField()
                }

                setOnActionDoneListener(AccessFragmentInitPasswordInputFieldClosure(this@AccessFragment))
            }

            loginButton.setOnClick { onLoginClicked() }

            signUpButton.setOnClick { onSignUpClicked() }

            cancelButton.setOnClick { showInitialState() }

            // Dev settings, forgot password and missing Facebook login share
            // AccessFragmentClickListener, told apart only by the second argument.
            devSettingsButton.setOnClick(AccessFragmentClickListener(this@AccessFragment, 1))

            logInTextButton.setOnClick { onLoginClicked() }

            signUpTextButton.setOnClick { onSignUpClicked() }

            forgotPasswordButton.setOnClick(AccessFragmentClickListener(this@AccessFragment, 0))

            // The handler is attached only when the user has no primary club, the same condition
            // under which onLoginClicked makes this button visible.
            if (!userDetails.hasPrimaryClub()) {
                missingFacebookLoginButton.setOnClick(AccessFragmentClickListener(this@AccessFragment, 2))
            }
        }

        binding.agreementOfUse.apply {
            val context = requireActivity().applicationContext

            // Indexes 0 and 1 become the first and second actions passed to createAgreementText.
            val firstAction = AccessFragmentNavigatorAction(this@AccessFragment, 0)
            val secondAction = AccessFragmentNavigatorAction(this@AccessFragment, 1)

            text = AgreementOfUseSpanGenerator.createAgreementText(context,
                firstAction,
                secondAction,
                { IndexedValueProvider(27).invoke() },
                { IndexedValueProvider(28).invoke() },
                AgreementOfUseSpanGenerator.Style.BOLD)

            // Faint highlight color for clicked links
            highlightColor = Color.parseColor("#11000000")

            // Makes the spans in the agreement text clickable
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.constraintLayout.setWindowInsetsMargin()

        binding.overlayView.setGone()

        // Must be set before any click reaches presenter.authenticate or presenter.submitIfValid.
        presenter.fragment = this

        // The button stays hidden even though a click handler was attached above.
        binding.devSettingsButton.setGone()
    }

    /**
     * Needs the view to exist, since it ends by cloning binding.constraintLayout into
     * constraintSet, the layout that showInitialState later restores.
     */
    fun setupCarousel() {
        // With no fragment manager, no carousel is created and carouselFragment stays
        // uninitialized, but the layout snapshot below is still taken.
        fragmentManager?.let {
            // commitAllowingStateLoss lets the replace proceed after state is saved, at the cost
            // of the transaction being dropped on restore; the commit runs asynchronously, so the
            // properties below are set before the carousel's views exist.
            carouselFragment = FitnessCarouselFragment().also { fragment ->
                it.beginTransaction()
                    .replace(R.id.carousel_fragment_holder, fragment)
                    .commitAllowingStateLoss()

                with(fragment) {
                    titles = carouselItems
                    subtitles = carouselSubtitles
                    drawables = carouselDescriptions
                    firstItemHighlighted = pagingEnabled
                }
            }
        }

        constraintSet.clone(binding.constraintLayout)
    }

    private fun hideSoftKeyBoard() {
        // The email field's window token is used to hide the keyboard for the whole window.
        softKeyboardController.hideSoftInput(binding.email.windowToken)
    }

    /**
     * Resumes carousel paging and auto-scroll, clears both field errors, hides the keyboard,
     * animates back to the snapshot over 200 ms while the blur fades out over 200 ms, then reports
     * INITIAL.
     */
    fun showInitialState() {
        if (::carouselFragment.isInitialized) {
            carouselFragment.run {
                autoScrollEnabled = true
                binding.pager.setPagingEnabled(true)
                startAutoScroll()
            }
        }

        collapseEmailField()
        collapsePasswordField()
        hideSoftKeyBoard()

        val constraintLayout = binding.constraintLayout

        // ORDERING_TOGETHER runs the fade and move parts at once, so the whole change fits in 200
        // ms rather than being chained.
        val autoTransition = AutoTransition().also { it.ordering = TransitionSet.ORDERING_TOGETHER }
        autoTransition.duration = 200
        // beginDelayedTransition must come before applyTo; otherwise the constraint change jumps
        // without animation.
        TransitionManager.beginDelayedTransition(constraintLayout, autoTransition)

        constraintSet.applyTo(constraintLayout)
        binding.blur.fadeOut(200L)

        animationState = AnimationState.INITIAL
        listener.onAnimationStateChanged(animationState)
    }

    fun collapseEmailField() {
        binding.email.clearErrors()
    }

    fun collapsePasswordField() {
        binding.password.clearErrors()
    }

    /**
     * A two-step action: from INITIAL or SIGN_UP it opens the login form, and from LOGIN it
     * submits the typed credentials.
     */
    fun onLoginClicked() {
        if (animationState == AnimationState.LOGIN) {
            presenter.authenticate(binding.email.inputText, binding.password.inputText)
        } else {
            stopCarousel()

            // This local set is cloned from the current layout and shadows the snapshot field, so
            // the snapshot is left intact for cancel.
            val constraintSet = ConstraintSet().apply {
                clone(binding.constraintLayout)
                // Both bottom anchors are cleared so the login button can be chained directly
                // under the input fields with zero margin.
                clear(R.id.input_fields, ConstraintSet.BOTTOM)
                clear(R.id.login_button, ConstraintSet.BOTTOM)
                connect(R.id.login_button, ConstraintSet.TOP, R.id.input_fields, ConstraintSet.BOTTOM, 0)
                setVisibility(R.id.sign_up_text_button, View.INVISIBLE)
                setVisibility(R.id.log_in_text_button, View.INVISIBLE)
                setVisibility(R.id.text_button_divider, View.INVISIBLE)
                setVisibility(R.id.sign_up_button, View.INVISIBLE)
                setVisibility(R.id.login_button, View.VISIBLE)
                setVisibility(R.id.cancel_button, View.VISIBLE)
                setVisibility(R.id.input_fields, View.VISIBLE)
                setVisibility(R.id.forgot_password_button, View.VISIBLE)
                if (!userDetails.hasPrimaryClub()) {
                    setVisibility(R.id.missing_facebook_login_button, View.VISIBLE)
                }
            }

            binding.constraintLayout.let {
                val autoTransition = AutoTransition().also { it.ordering = TransitionSet.ORDERING_TOGETHER }
                autoTransition.duration = 200
                TransitionManager.beginDelayedTransition(it, autoTransition)

                constraintSet.applyTo(binding.constraintLayout)
            }

            // The state is updated before the listener is notified, so listener sees the value the
            // next click will act on.
            animationState = AnimationState.LOGIN
            listener.onAnimationStateChanged(animationState)
            binding.blur.setVisible()
            binding.blur.fadeIn(200L)
            // The context check skips keyboard handling when the fragment is detached.
            if (context != null) softKeyboardController.hideKeyboardDeferred(binding.email.editText)
        }
    }

    fun onSignUpClicked() {
        if (animationState == AnimationState.SIGN_UP) {
            val presenter = presenter
            val email = binding.email.inputText
            val password = binding.password.inputText
            // Submission goes through submitIfValid, with a callback built from the same
            // presenter, email and password.
            presenter.submitIfValid(email, password, AccessFragmentLambda(presenter, email, password, 1))
        } else {
            stopCarousel()

            // Mirrors the login layout, but shows sign_up_button and agreement_of_use and hides
            // login_button; forgot password and missing Facebook visibility are not set, so they
            // keep whatever the cloned layout holds.
            val constraintSet = ConstraintSet().apply {
                clone(binding.constraintLayout)
                clear(R.id.input_fields, ConstraintSet.BOTTOM)
                clear(R.id.sign_up_button, ConstraintSet.BOTTOM)
                connect(R.id.sign_up_button, ConstraintSet.TOP, R.id.input_fields, ConstraintSet.BOTTOM, 0)
                setVisibility(R.id.sign_up_text_button, View.INVISIBLE)
                setVisibility(R.id.log_in_text_button, View.INVISIBLE)
                setVisibility(R.id.text_button_divider, View.INVISIBLE)
                setVisibility(R.id.sign_up_button, View.VISIBLE)
                setVisibility(R.id.login_button, View.INVISIBLE)
                setVisibility(R.id.cancel_button, View.VISIBLE)
                setVisibility(R.id.input_fields, View.VISIBLE)
                setVisibility(R.id.agreement_of_use, View.VISIBLE)
            }

            binding.constraintLayout.let {
                val autoTransition = AutoTransition().also { it.ordering = TransitionSet.ORDERING_TOGETHER }
                autoTransition.duration = 200
                TransitionManager.beginDelayedTransition(it, autoTransition)

                constraintSet.applyTo(binding.constraintLayout)
            }

            animationState = AnimationState.SIGN_UP
            listener.onAnimationStateChanged(animationState)
            binding.blur.setVisible()
            binding.blur.fadeIn(200L)
            if (context != null) softKeyboardController.hideKeyboardDeferred(binding.email.editText)
        }
    }

    fun showEmailError() {
        binding.let {
            // Both fields use the same message, with 6 filled into the validate_minimum_required
            // placeholder, and updateErrorMessage displays it.
            val errorStringEmail = resources.getString(R.string.validate_minimum_required, 6)
            it.email.errorText = errorStringEmail
            it.email.updateErrorMessage()
        }
    }

    fun showPasswordError() {
        binding.let {
            val errorStringPassword = resources.getString(R.string.validate_minimum_required, 6)
            it.password.errorText = errorStringPassword
            it.password.updateErrorMessage()
        }
    }

    fun showErrorDialog(message: String) {
        dialogFactory.getMessageDialog(message).show()
    }

    /**
     * Freezes the carousel while a form is open: it disables auto-scroll and paging and clears its
     * subscriptions; showInitialState turns scrolling back on.
     */
    private fun stopCarousel() {
        if (::carouselFragment.isInitialized) {
            carouselFragment.let {
                it.autoScrollEnabled = false
                it.binding.pager.setPagingEnabled(false)
                it.subscriptions.clear()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (REQUEST_CODE_SSO_LOGIN == requestCode) {
            // For this request code the result Intent is asserted non-null before the response and
            // exception are read from it.
            val response = AuthorizationResponse.fromIntent(data!!)
            val exception = AuthorizationException.fromIntent(data)
            // The authorization state is updated even when response is null, so an error result
            // stores only its exception.
            val authService = ssoAuthService

            // store the authorization result
            VgOauthStatePrefsInteractor.getInstance(presenter.context).updateFromResponse(response, exception)

            // exchange the authorization code for tokens
            if (response != null) {
                // The token exchange runs only for a successful response, and its callback goes to
                // the presenter through ListenerDispatcher.
                authService.performTokenRequest(
                    response.createTokenExchangeRequest(), ListenerDispatcher(presenter, 2)
                )
            }
        }
    }

    /**
     * Only onAnimationStateChanged is called in this class, once per state change.
     */
    interface Listener {
        fun onLogin(email: String, password: String)
        fun onSignUp(email: String, password: String)
        fun onLoginStarted()
        fun onAnimationStateChanged(newState: AnimationState)
    }

    /**
     * INITIAL is the carousel view; SIGN_UP and LOGIN are the expanded forms whose button submits
     * on a second tap.
     */
    enum class AnimationState {
        INITIAL, SIGN_UP, LOGIN
    }

    companion object {
        /**
         * Matched against requestCode in onActivityResult to pick out SSO login results.
         */
        private const val REQUEST_CODE_SSO_LOGIN = 35
    }

}
