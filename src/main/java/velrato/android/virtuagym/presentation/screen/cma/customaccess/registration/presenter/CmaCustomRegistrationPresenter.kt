/*
 * Drives the custom-access registration screen. register() checks connectivity, clears field
 * errors, then validates identifiers, email, password length and confirmation in that order,
 * stopping at the first failure, before handing email, password and built identifiers to the
 * shared CmaCustomAccessPresenter. That presenter reports server errors back through showErrors,
 * which maps each ApiError to a field error or a dialog. When the email is in use but can be
 * connected, showErrors instead opens the login screen with a CmaCustomRegistrationInfo extra.
 * Identifier types are re-read from string resources on every access, and birthday keeps the last
 * date so the picker reopens on it.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.presenter

import android.app.Activity
import android.content.Intent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.validation.EmailValidator
import velrato.android.common.domain.api.ApiError
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.club.member.ClubMemberIdentifier
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.widget.dialog.date.DatePickerDialog
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.cma.customaccess.CmaCustomAccessPresenter
import velrato.android.virtuagym.presentation.screen.cma.customaccess.login.view.CmaCustomLoginActivity
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.model.CmaCustomRegistrationInfo
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view.CmaCustomRegistrationActivity
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view.CmaCustomRegistrationActivityShowErrorDialogWithLoginOptionClosure
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view.CmaCustomRegistrationActivityShowPickBirthdayDialogClosure
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Implements CmaCustomAccessPresenter.View so that presenter can call showErrors back on this
 * object.
 */
class CmaCustomRegistrationPresenter @Inject constructor() : ScreenPresenter(), CmaCustomAccessPresenter.View {

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var customAccessPresenter: CmaCustomAccessPresenter
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var dateFormatter: DateFormatter

    /**
     * Must be assigned before any method here runs; reading a lateinit property before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: CmaCustomRegistrationActivity

    /**
     * Null until a date is stored; showPickBirthdayDialog opens the picker on this date, or on 1
     * January 1980 while it is null.
     */
    var birthday: Date? = null

    /**
     * Returns zero, one or two identifiers, primary first, skipping any type that resolves to
     * null. For the EMAIL type the value comes from the email field rather than the identifier
     * field. For example, primary EMAIL with no secondary gives one entry holding the email text.
     */
    fun buildIdentifiers(): ArrayList<ClubMemberIdentifier> {
        val identifiers = ArrayList<ClubMemberIdentifier>()

        this.primaryIdentifierType?.let { type ->
            var identifier: String = view.getPrimaryIdentifier()
            if (type == ClubMemberIdentifier.Type.EMAIL) {
                identifier = view.getEmail()
            }
            identifiers.add(ClubMemberIdentifier(type, identifier))
        }

        secondaryIdentifierType?.let { type ->
            var identifier: String = view.getSecondaryIdentifier()
            if (type == ClubMemberIdentifier.Type.EMAIL) {
                identifier = view.getEmail()
            }
            identifiers.add(ClubMemberIdentifier(type, identifier))
        }
        return identifiers
    }

    /**
     * Null when fromTechnicalName returns null for the resource value; a null type is then skipped
     * both by register()'s checks and by buildIdentifiers.
     */
    val primaryIdentifierType: ClubMemberIdentifier.Type?
        get() = ClubMemberIdentifier.Type.fromTechnicalName(
            customAccessPresenter.resourceRetriever.getString(R.string.custom_id_registration_primary_identifier)
        )

    /**
     * Resolved the same way as primaryIdentifierType, from its own string resource.
     */
    val secondaryIdentifierType: ClubMemberIdentifier.Type?
        get() = ClubMemberIdentifier.Type.fromTechnicalName(
            customAccessPresenter.resourceRetriever.getString(R.string.custom_id_registration_secondary_identifier)
        )

    /**
     * Handles every error in the list, so one response can raise several dialogs or field errors;
     * errors listed together share one branch.
     */
    override fun showErrors(errors: List<ApiError>) {
        for (error in errors) {
            when (error) {
                ApiError.MEMBER_HAS_USER,
                ApiError.EMAIL_IN_USE -> {
                    val messageId: Int = error.messageId
                    val dialog = view.dialogFactory.getPromptDialogWithTitle(
                        null,
                        messageId,
                        R.string.action_login
                    )
                    // This closure, given the view, handles the dialog's login action.
                    dialog.listener = CmaCustomRegistrationActivityShowErrorDialogWithLoginOptionClosure(view)
                    dialog.show()
                }
                ApiError.EMAIL_IN_USE_CONNECT -> {
                    // Packs what the user typed into a Serializable bundle for the login screen;
                    // that screen's result comes back under REQUEST_CODE_LOGIN.
                    val identifiers = buildIdentifiers()
                    val registrationInfo = CmaCustomRegistrationInfo(
                        customAccessPresenter.clubName,
                        view.getEmail(),
                        view.getPassword(),
                        identifiers
                    )
                    val activity: Activity = navigator.activity
                    val intent = Intent(activity, CmaCustomLoginActivity::class.java)
                    // Whatever reads this extra must use exactly this key.
                    intent.putExtra("extra_registration_info", registrationInfo)
                    navigator.startActivityForResultWithTransition(intent, REQUEST_CODE_LOGIN, ActivityTransition.PUSH_IN_FROM_RIGHT)
                }
                ApiError.EMAIL_REQUIRED,
                ApiError.EMAIL_TOO_LONG,
                ApiError.EMAIL_TOO_SHORT -> view.showEmailError()
                ApiError.MEMBERS_IDENTIFIER_REQUIRED,
                ApiError.MEMBER_IDENTIFIER_INVALID -> view.showInvalidDataError()
                ApiError.PASSWORD_REQUIRED,
                ApiError.PASSWORD_TOO_SHORT,
                ApiError.PASSWORD_TOO_LONG,
                ApiError.PASSWORD_INVALID_CHARS -> view.showPasswordRequirements()
                ApiError.EMAIL_INVALID -> view.showEmailError()
                else -> {
                    // Any error without its own branch gets a plain message dialog showing that
                    // error's text.
                    val messageId: Int = error.messageId
                    val messageDialog = view.dialogFactory.getMessageDialogFromResource(
                        messageId
                    )
                    messageDialog.show()
                }
            }
        }
    }

    fun showPickBirthdayDialog() {
        val now = Calendar.getInstance()
        // Starts from the stored birthday, or 1 January 1980 when none is set; Calendar months are
        // zero-based, so 0 is January.
        this.birthday?.let { now.time = it } ?: now.set(1980, 0, 1)

        val dialog: DatePickerDialog = view.dialogFactory.getDatePickerDialog()
        dialog.listener = CmaCustomRegistrationActivityShowPickBirthdayDialogClosure(view)
        dialog.setDate(now)
        dialog.timestamp = Timestamp.now()
        dialog.spinnerMode = true
        dialog.show()
    }

    fun register() {
        // When offline, shows the network error and skips validation and the request entirely.
        if (!networkDetector.isConnected()) {
            view.showNetworkError()
            return
        }

        // Clears errors from an earlier attempt, so only the first failure of this attempt stays
        // marked.
        view.binding.primaryIdentifierEditText.clearErrors()
        view.binding.secondaryIdentifierEditText.clearErrors()
        view.binding.emailEditText.clearErrors()
        view.binding.passwordEditText.clearErrors()
        view.binding.confirmPasswordEditText.clearErrors()

        primaryIdentifierType?.let {
            // Only types with an input field need a non-empty value. A primary failure goes
            // through showInvalidDataError, while a secondary failure below sets error text on its
            // own field.
            if (it.hasIdentifierInputField && view.getPrimaryIdentifier().isEmpty()) {
                view.showInvalidDataError()
                return
            }
        }

        secondaryIdentifierType?.let {
            if (it.hasIdentifierInputField && view.getSecondaryIdentifier().isEmpty()) {
                view.binding.secondaryIdentifierEditText.setErrorText(R.string.error_invalid_data)
                return
            }
        }

        val email = view.getEmail()
        // An empty email fails before EmailValidator is even called.
        val isValidEmailInput = email.isNotEmpty() && EmailValidator.isValid(email)

        if (!isValidEmailInput) {
            view.showEmailError()
            return
        }

        val password = view.getPassword()
        // Accepts 6 to 30 characters inclusive: 5 fails, 6 and 30 pass, 31 fails.
        if (password.length < 6 || password.length > 30) {
            view.showPasswordRequirements()
            return
        }

        // A mismatch marks both password fields and sends no request.
        if (view.getPassword() != view.binding.confirmPasswordEditText.inputText) {
            view.binding.passwordEditText.setErrorText(R.string.password_mismatch)
            view.binding.confirmPasswordEditText.setErrorText(R.string.password_mismatch)
            return
        }

        // All inputs are valid, now we can try to register the user.
        customAccessPresenter.registerUser(
            view.getEmail(),
            view.getPassword(),
            buildIdentifiers()
        )
    }

    /** The birthday identifier field is picked with the date picker, never typed. */
    fun onBirthdayInputClicked() {
        showPickBirthdayDialog()
    }

    fun onTermsAndConditionsClicked() {
        navigator.openTermsAndConditions()
    }

    fun onPrivacyStatementClicked() {
        navigator.openPrivacyStatement()
    }

    /**
     * The app's own licence terms: the club's terms and conditions page (shown only when the club
     * has one, see AgreementOfUseSpanGenerator).
     */
    fun onEulaClicked() {
        // Both legal links open through openPrivacyStatementUrl, with the URL read from string
        // resources through the navigator's activity.
        navigator.openPrivacyStatementUrl(navigator.activity.getString(R.string.club_terms_and_conditions_url))
    }

    /**
     * The app owner's legal page: the club's privacy statement page (shown only when the club has
     * one).
     */
    fun onImprintClicked() {
        navigator.openPrivacyStatementUrl(navigator.activity.getString(R.string.club_privacy_statement_url))
    }

    companion object {
        /**
         * Passed to startActivityForResultWithTransition in showErrors when opening the login
         * screen.
         */
        private const val REQUEST_CODE_LOGIN = 28
    }

    interface View
}
