/*
 * Runs the coach's professional profile editor screen, sitting between the editor activity and the
 * data layer. The date picker and setBirthday fill the birthday field, and the image upload fills
 * profileImageFilename. saveProfile checks the form, then builds a WelriNex from the view's fields
 * plus these presenter fields and launches a coroutine to send it. The view must be assigned
 * before any method runs, since every method reads it. A save updates an existing profile when the
 * view reports a profile id, and welriNex must then already hold the loaded profile.
 */
package velrato.android.virtuagym.presentation.screen.coach.professionalprofile.presenter

import android.content.Context
import android.content.Intent
import android.text.format.DateFormat
import android.view.inputmethod.InputMethodManager
import velrato.android.coaching.domain.model.welrinex.CoachSkill
import velrato.android.coaching.domain.model.welrinex.WelriNex
import velrato.android.coaching.domain.model.welrinex.WelriNexProduct
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.image.BitmapResizer
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.validation.EmailValidator
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.professionalprofile.model.WelriNexRemoteInteractor
import velrato.android.virtuagym.presentation.screen.coach.professionalprofile.view.ProfessionalProfileEditorActivity
import velrato.android.virtuagym.presentation.screen.coach.professionalprofile.view.BirthdayPickerDialogListener
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileImageInteractor
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import java.util.Calendar
import javax.inject.Inject

/**
 * Acts as ImagePickerController.ActivityStarter, so the picker launches its intents through the
 * editor activity.
 */
class ProfessionalProfileEditorPresenter @Inject constructor() : ScreenPresenter(), ImagePickerController.ActivityStarter {

    interface View {
        fun startActivityForResult(intent: Intent, requestCode: Int)
    }

    @Inject
    lateinit var imagePickerController: ImagePickerController

    @Inject
    lateinit var bitmapResizer: BitmapResizer

    @Inject
    lateinit var userProfileImageInteractor: UserProfileImageInteractor

    @Inject
    lateinit var welriNexRemoteInteractor: WelriNexRemoteInteractor

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    lateinit var view: ProfessionalProfileEditorActivity

    /**
     * Profile being edited; saveProfile copies its userId and memberId into the update and reads
     * it with !! whenever the view reports an id.
     */
    var welriNex: WelriNex? = null

    private var isLoaded = false

    /**
     * Name of the uploaded image, filled in after a successful upload and sent with the next save;
     * it stays null until then.
     */
    var profileImageFilename: String? = null

    /**
     * Required by saveProfile's checks; setBirthday sets it and shows it formatted in the form.
     */
    var birthday: Calendar? = null

    /** Set when the product editor is opened for a new product rather than an existing one. */
    var isNewProduct: Boolean = false

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    /**
     * Both lists are passed as they stand to the WelriNex constructor when saving.
     */
    var specialties: ArrayList<CoachSkill> = arrayListOf()
    var languages: ArrayList<WelriNexProduct> = arrayListOf()

    val subscriptions = CompositeSubscription()

    /**
     * The picker can never go past the current moment, because the dialog's timestamp (its latest
     * pickable date) is set to now.
     */
    fun showBirthdayPickerDialog() {
        // Without a chosen birthday the picker starts at 1 January 1980
        var calendar = Timestamp.Factory.now().toCalendar()
        val selectedBirthday = birthday
        if (selectedBirthday != null) {
            // Uses the stored birthday object itself, so the picker opens on the last chosen date.
            calendar = selectedBirthday
        } else {
            // Only the date fields change here; the time of day stays that of now.
            calendar.set(1980, Calendar.JANUARY, 1)
        }
        val maxDate = Timestamp.Factory.now()
        val dialog = view.dialogFactory.getDatePickerDialog()
        // The listener is given the activity, not the presenter.
        dialog.listener = BirthdayPickerDialogListener(view)
        dialog.setDate(calendar)
        dialog.timestamp = maxDate
        // A positive timestamp is what limits the picker to dates up to it.
        dialog.textColor = view.accentColor.resolveColor()
        dialog.show()
    }

    fun saveProfile() {
        // The keyboard is closed from whichever view has focus; with no focused view there is no
        // window token, so that step is skipped.
        val imm: InputMethodManager = view.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocus = view.currentFocus

        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        // Positions 0 to 5 hold the checks for first name, last name, birthday, job title, bio and
        // email, and the checks below read them by those positions. For example, a job title of
        // "PT" passes (length 2) but "P" fails. An empty email passes because email is optional,
        // while a non-empty one must satisfy EmailValidator.
        val fieldChecks = mutableListOf<Boolean>()

        fieldChecks.add(0, view.getFirstName().isNotEmpty())
        fieldChecks.add(1, view.getLastName().isNotEmpty())
        fieldChecks.add(2, birthday != null)
        fieldChecks.add(3, view.getJobTitle().length >= 2)
        fieldChecks.add(4, view.getBio().isNotEmpty())
        fieldChecks.add(5, if (view.getEmail().isNotEmpty()) EmailValidator.isValid(view.getEmail()) else true)

        // Every failing field gets its error at once, not just the first one. Errors set earlier
        // are cleared first, so fields that now pass show none.
        view.binding.firstName.error = null
        view.binding.lastName.error = null
        view.binding.birthday.error = null
        view.binding.profession.error = null
        view.binding.bio.error = null
        view.binding.email.error = null
        if (fieldChecks.contains(false)) {
            if (!fieldChecks[0]) {
                view.binding.firstName.error = view.getString(R.string.field_mandatory)
            }

            if (!fieldChecks[1]) {
                view.binding.lastName.error = view.getString(R.string.field_mandatory)
            }

            if (!fieldChecks[2]) {
                view.binding.birthday.error = view.getString(R.string.field_mandatory)
            }

            if (!fieldChecks[3]) {
                view.binding.profession.error = view.getString(R.string.field_mandatory)
            }

            if (!fieldChecks[4]) {
                view.binding.bio.error = view.getString(R.string.field_mandatory)
            }

            if (!fieldChecks[5]) {
                view.binding.email.error = view.getString(R.string.email_invalid)
            }
        } else if (networkDetector.isConnected()) {
            val message: String = resourceRetriever.getString(R.string.social_sending_profile)

            val loadingDialog = LoadingDialog(view, message)
            view.loadingDialog = loadingDialog
            loadingDialog.color = view.accentColor.resolveColor()
            // The dialog is stored on the view and can't be cancelled, so it stays up until code
            // hides it, as showSaveError does through hideLoadingDialog.
            loadingDialog.setCancelable(false)
            loadingDialog.show()

            val firstName: String = view.getFirstName()
            // Name and birthday are written to the user's details before the server save starts,
            // so they change locally even if that save later fails.
            userDetails.setName(firstName, view.getLastName())
            birthday?.let {
                UserDetails.setBirthdate(it)
            }

            var editing = false
            if (view.getWelriNexId() != null) {
                editing = true
            }

            // When editing, the ids come from the loaded welriNex, which must be non-null
            // whenever the view reports a profile id. A new profile uses the current user's id
            // with memberId 0.
            val userId = if (editing) welriNex!!.userId else UserDetails.getUserId().toLong()
            val memberId = if (editing) welriNex!!.memberId else 0L
            val lastName = view.getLastName()
            val jobTitle = view.getJobTitle()
            val profileImageFilename = profileImageFilename
            val gender = userDetails.gender
            val bio = view.getBio()
            val phone = view.binding.phoneNumber.text.toString()
            val email = view.getEmail()
            val link = view.binding.link.text.toString()
            val street = ""
            val city = ""
            val isFeatured = false
            val specialties = specialties
            val languages = languages

            val welriNex = WelriNex(userId, memberId, view.getFirstName(), lastName, jobTitle, profileImageFilename, gender,
                    bio, phone, email, link, street, city, isFeatured, specialties, languages)

            // Updates and new profiles run different suspend blocks; both receive this presenter
            // and the profile built above.
            if (editing) {
                coroutineScope.launch(block = SaveProfileResultSuspendLambda(this, welriNex))
            } else {
                coroutineScope.launch(block = SaveProfileNavigateSuspendLambda(this, welriNex))
            }
        } else {
            view.showToast(resourceRetriever.getString(R.string.error_action_requires_network))
        }
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        view.startActivityForResult(intent, requestCode)
    }

    /**
     * The JVM name differs because the birthday property already generates setBirthday(Calendar),
     * which would clash with this method's signature.
     */
    @JvmName("setBirthdayAndShow")
    fun setBirthday(calendar: Calendar) {
        birthday = calendar
        // Formats the date with the device locale's short date format, taken from the application
        // context.
        val dateFormat = DateFormat.getDateFormat(view.applicationContext)
        view.binding.birthday.setText(dateFormat.format(calendar.time))
    }

    companion object {
        @JvmStatic
        fun showSaveError(presenter: ProfessionalProfileEditorPresenter) {
            presenter.view.hideLoadingDialog()
            presenter.view.showToast(presenter.resourceRetriever.getString(R.string.general_save_error))
        }
    }
}
