/*
 * Shows and checks the basic-info step of adding a client: first and last name, email, phone,
 * birthday, language and gender. onCreateView injects the dependencies and returns the lazily
 * inflated binding. onViewCreated then sets input filters, gives the presenter a reference to this
 * fragment and fills the language and gender spinners. The birthday is set only through a date
 * picker, whose BirthdayDialogListener calls setBirthDate; getBirthDate parses the shown text
 * back. verifyStep checks the names and the email against the presenter's isEmailRequired flag and
 * marks each failing field.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view.basicinfo

import velrato.android.common.data.unit.Timestamp
import java.util.Calendar
import android.os.Bundle
import android.text.InputFilter
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment

import com.stepstone.stepper.VerificationError

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Language
import velrato.android.common.data.validation.EmailValidator
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.model.gender.Gender
import velrato.android.common.domain.model.gender.GenderRepository
import velrato.android.common.extensions.setGone
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.date.DatePickerDialog
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.common.presentation.widget.edittext.InputFilterType
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.basicinfo.AddClientBasicInfoPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.ClientBasicInfoView
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentAddClientBasicInfoBinding

import java.util.Date
import java.util.Locale

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ClientBasicInfoFragment : Fragment(), ClientBasicInfoView {

    /**
     * Filled by the injector call in onCreateView. onViewCreated reads its clubFeatures and
     * userDetails, and verifyStep reads its isEmailRequired.
     */
    @Inject lateinit var presenter: AddClientBasicInfoPresenter

    @Inject lateinit var dialogFactory: DialogFactory

    @Inject lateinit var accentColor: AccentColor

    /**
     * Inflated on first access of binding, using the fragment's layoutInflater. NONE skips
     * locking, so the first access has to come from one thread, as the UI callbacks here do.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        FragmentAddClientBasicInfoBinding.inflate(layoutInflater)
    }

    val binding: FragmentAddClientBasicInfoBinding by bindingLazy

    /**
     * Kept in the same order as the gender spinner's entries, so a spinner position indexes it
     * directly. It stays empty when the club hides gender options.
     */
    var genders = listOf<Gender>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection has to happen before onViewCreated, which reads presenter.
        Injector.getFragmentComponent(this).injectClientBasicInfoFragment(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Names are capped at 50 characters and the email at 60, on top of the NO_EMOJI and EMAIL
        // input filters.
        binding.firstNameField.filters = arrayOf(CustomInputFilter(InputFilterType.NO_EMOJI), InputFilter.LengthFilter(50))
        binding.lastNameField.filters = arrayOf(CustomInputFilter(InputFilterType.NO_EMOJI), InputFilter.LengthFilter(50))
        binding.emailField.filters = arrayOf(CustomInputFilter(InputFilterType.EMAIL), InputFilter.LengthFilter(60))

        presenter.fragment = this

        val languageAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            AddClientBasicInfoPresenter.languageNames,
        )
        languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.languages.adapter = languageAdapter

        if (presenter.clubFeatures.isGenderOptionsHidden()) {
            binding.genderSpinnerContainer.setGone()
        } else {
            // This list both labels the spinner and backs getGender; the user's stored gender is
            // then preselected.
            genders = GenderRepository(presenter.clubFeatures, presenter.userDetails).getAvailableGenders(true)
            val genderNames = genders.map { resources.getString(it.nameResId) }
            val genderAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, genderNames)
            genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.genderSpinner.adapter = genderAdapter
            setGender(presenter.userDetails.getGender())
        }

        // Preselect the language of the primary club
        val clubLanguage = VelratoAppBase.prefs.getString("primary_club.language")
        // The preference is compared with Locale.language, so it holds a language code; the
        // matching device locale's display name is looked up in the spinner list. If the code is
        // missing or not listed, indexOf gives -1 and the spinner keeps its default selection.
        val clubLocale = Language.allLanguagesOnDevice.firstOrNull { it.language == clubLanguage }
        val languagePosition = AddClientBasicInfoPresenter.languageNames.indexOf(clubLocale?.displayLanguage)
        if (languagePosition != -1) {
            setSelectedLanguagePosition(languagePosition)
        }

        // No keyboard opens, so the date can only be entered through the picker.
        binding.birthDay.showSoftInputOnFocus = false
        binding.birthDay.setOnClickListener {
            // Clicks are ignored while the fragment is not attached to an activity.
            val activity = activity ?: return@setOnClickListener

            val oldDate = getBirthDate()
            // The picker starts on the entered birthday (today when none is set) and allows no
            // later day; the chosen date comes back through the listener.
            val dialog = DatePickerDialog(activity)
            dialog.listener = BirthdayDialogListener(this)
            oldDate?.let { date -> dialog.setDate(Calendar.getInstance().apply { time = date }) }
            dialog.textColor = accentColor.resolveColor()
            dialog.timestamp = Timestamp.now()
            dialog.show()
        }

        // Focusing the field, for example by moving through the form, opens the picker the same
        // way a tap does.
        binding.birthDay.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.birthDay.performClick()
        }
    }

    /**
     * Opens the birthday picker on [calendar]'s day; days after [maxDate] cannot be picked.
     */
    fun showPickBirthdayDialog(calendar: Calendar, maxDate: Timestamp) {
        val dialog = dialogFactory.getDatePickerDialog()
        dialog.listener = BirthdayDialogListener(this)
        dialog.setDate(calendar)
        dialog.timestamp = maxDate
        dialog.show()
    }

    override fun showBirthDate(date: Date) {
        // Uses the same device date format that getBirthDate parses with, so the shown text can be
        // read back.
        binding.birthDay.setText(DateFormat.getDateFormat(activity).format(date))
    }

    override fun setPhone(phoneMobile: String) {
        binding.phoneNumber.setText(phoneMobile)
    }

    override fun setEmail(email: String) {
        binding.emailField.setText(email)
    }

    override fun setFirstName(firstName: String) {
        binding.firstNameField.setText(firstName)
    }

    override fun setLastName(lastName: String) {
        binding.lastNameField.setText(lastName)
    }

    override fun getBirthDate(): Date? {
        return try {
            // Empty or unparseable text throws, and the exception is caught here, so callers get
            // null when no valid birthday is shown.
            DateFormat.getDateFormat(activity).parse(binding.birthDay.text.toString())
        } catch (e: Exception) {
            null
        }
    }

    override fun getPhone(): String {
        return binding.phoneNumber.text.toString()
    }

    override fun getEmail(): String {
        return binding.emailField.text.toString()
    }

    override fun getFirstName(): String {
        return binding.firstNameField.text.toString()
    }

    override fun getLastName(): String {
        return binding.lastNameField.text.toString()
    }

    override fun getLocale(): Locale {
        // The spinner position indexes languageNames, which is the list the adapter shows; the
        // name is then mapped back to a device locale by its display name.
        val languageName = AddClientBasicInfoPresenter.languageNames[binding.languages.selectedItemPosition]
        return Language.allLanguagesOnDevice.firstOrNull { it.displayLanguage == languageName }!!
    }

    override fun getGender(): Gender {
        // Falls back to Gender.MALE when no options were loaded, which happens when the club hides
        // gender options.
        return if (genders.isEmpty()) Gender.MALE else genders[binding.genderSpinner.selectedItemPosition]
    }

    override fun setLanguage(language: String) {
        // This is the same lookup as the preselection in onViewCreated, going from code to device
        // locale to display name to spinner position; unknown codes leave the selection unchanged.
        val locale = Language.allLanguagesOnDevice.firstOrNull { it.language == language }
        val position = AddClientBasicInfoPresenter.languageNames.indexOf(locale?.displayLanguage)
        if (position != -1) {
            setSelectedLanguagePosition(position)
        }
    }

    /**
     * Errors are already shown per field by verifyStep, and nothing more is done here.
     */
    override fun onError(error: VerificationError) {
    }

    override fun verifyStep(): VerificationError? {
        val isLastNameEmpty = getLastName().isEmpty()
        val isFirstNameEmpty = getFirstName().isEmpty()

        // An email address is mandatory unless it was made optional; a filled in one must be valid
        val isEmailInvalid = if (presenter.isEmailRequired) {
            getEmail().isEmpty() || !EmailValidator.isValid(getEmail())
        } else {
            getEmail().isNotEmpty() && !EmailValidator.isValid(getEmail())
        }

        // Returning null tells the stepper the step is valid. Otherwise each failing field gets
        // its own message before VerificationError(0) is returned.
        if (!isFirstNameEmpty && !isLastNameEmpty && !isEmailInvalid) {
            return null
        }

        if (isFirstNameEmpty) {
            binding.firstNameField.error = getString(R.string.validate_please_enter_value)
        }
        if (isLastNameEmpty) {
            binding.lastNameField.error = getString(R.string.validate_please_enter_value)
        }
        if (isEmailInvalid) {
            binding.emailField.error = getString(R.string.email_invalid)
        }
        return VerificationError(0)
    }

    /**
     * Closes the whole hosting activity, not just this step.
     */
    override fun finish() {
        requireActivity().finish()
    }

    override fun setBirthDate(date: Date) {
        // The date is shown through the presenter's view rather than by calling showBirthDate
        // directly.
        presenter.view.showBirthDate(date)

        // Moves focus off the birthday field, so focusing it again fires the focus listener and
        // reopens the picker.
        binding.emailField.requestFocus()
    }

    /**
     * The basic info form has no nationality field (the country is part of the address form), so
     * there is nothing to show here.
     */
    override fun setNationality(country: String) {
    }

    /**
     * Removes the messages that verifyStep sets; the phone and birthday fields never get one from
     * verifyStep.
     */
    override fun clearErrors() {
        binding.firstNameField.error = null
        binding.lastNameField.error = null
        binding.emailField.error = null
    }

    /**
     * Only changes the presenter flag that verifyStep reads; an error already shown on the email
     * field stays until clearErrors is called.
     */
    override fun setEmailOptional() {
        presenter.isEmailRequired = false
    }

    override fun setGender(gender: Gender) {
        // Because genders is in spinner order, the list index is also the spinner position.
        val genderIndex = genders.indexOf(gender)
        binding.genderSpinner.setSelection(genderIndex)
    }

    /**
     * Used by the language preselection and by setLanguage, both of which pass an index found in
     * languageNames.
     */
    fun setSelectedLanguagePosition(position: Int) {
        binding.languages.setSelection(position)
    }
}
