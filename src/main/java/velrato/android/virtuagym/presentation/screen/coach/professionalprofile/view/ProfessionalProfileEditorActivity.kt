/*
 * Lets the user edit a profile. onCreate sets input limits, the skills spinner and click handlers.
 * It then fills the fields either from a WelriNex decoded from the intent's JSON extra or, when
 * there is none, from UserDetails. The activity is the presenter's View: the presenter holds the
 * editing state (image filename, birthday, specialties, product list), reads field text back
 * through the getters below, and saves when the menu's save item is tapped. Product rows in
 * myProductsContainer are kept in step with presenter.languages, and the presenter's subscriptions
 * are cleared on every pause.
 */
package velrato.android.virtuagym.presentation.screen.coach.professionalprofile.view

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.squareup.picasso.Callback
import velrato.android.coaching.domain.model.welrinex.WelriNex
import velrato.android.coaching.domain.model.welrinex.WelriNexProduct
import velrato.android.coaching.domain.model.welrinex.CoachSkill
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.common.presentation.widget.dialog.message.MessageDialog
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.common.presentation.widget.edittext.InputFilterType
import velrato.android.common.domain.branding.AccentColor
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.professionalprofile.presenter.ProfessionalProfileEditorPresenter
import velrato.android.virtuagym.presentation.screen.coach.professionalprofile.presenter.ProfessionalProfileEditorPresenterOnActivityResultClosure
import velrato.android.virtuagym.presentation.widget.coachproduct.CoachProductItemView
import velrato.android.virtuagym.presentation.widget.dialog.solranix.AddEditProductDialog
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityProfessionalProfileEditorBinding
import javax.inject.Inject
import app.listeners.ProfessionalProfileClickListener
import app.listeners.ProfessionalProfileFocusListener

/**
 * Screen that owns the editor's views and forwards user actions and picker results to the injected
 * presenter.
 */
@StabilityInferred(parameters = 0)
class ProfessionalProfileEditorActivity : BaseActivity(), ProfessionalProfileEditorPresenter.View {

    companion object {
        /**
         * Intent extra key that getWelriNexExtra reads as a JSON string; when it is absent, the
         * screen starts from the user's own details.
         */
        private const val EXTRA_COACH_PROFILE = "extra_coach_profile"
    }

    @Inject
    lateinit var presenter: ProfessionalProfileEditorPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var keyboardHelper: AdjustResizeKeyboardHelper

    /**
     * Inflated on first access, and setContentView in onCreate is that first access. With
     * LazyThreadSafetyMode.NONE there is no locking, so the first access must not race with
     * another thread.
     */
    val binding: ActivityProfessionalProfileEditorBinding by lazy(LazyThreadSafetyMode.NONE) {
        val properties = ActivityProfessionalProfileEditorBinding.inflate(layoutInflater)
        properties
    }

    /**
     * Display names in CoachSkill declaration order. The spinner's selection is set by these
     * strings, so a selected skill is matched by its localized name, not by the enum.
     */
    val skillNames = ArrayList<String>()
    /**
     * Not assigned in this class; hideLoadingDialog checks isInitialized so that dismissing before
     * any assignment does not throw.
     */
    lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must come before keyboardHelper and presenter are touched below; reading a
        // lateinit field earlier throws UninitializedPropertyAccessException.
        Injector.getActivityComponent(this).injectProfessionalProfileEditorActivity(this)
        keyboardHelper.attachToActivity(this)

        setSupportActionBar(binding.toolbar)
        displayCancel(binding.toolbar)
        supportActionBar?.title = getString(R.string.professional_profile)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        UIExtensionsUtils.setLayoutInsetsListener(binding.welriNexContentHolder)

        // Each field gets its own filter array. For example, a 60-character paste into firstName
        // is cut to 50 by LengthFilter, and the NO_EMOJI filter works on the same input.
        binding.firstName.filters = arrayOf(
            CustomInputFilter(InputFilterType.NO_EMOJI),
            InputFilter.LengthFilter(50)
        )

        binding.lastName.filters = arrayOf(
            CustomInputFilter(InputFilterType.NO_EMOJI),
            InputFilter.LengthFilter(50)
        )

        binding.profession.filters = arrayOf(
            CustomInputFilter(InputFilterType.NO_EMOJI),
            InputFilter.LengthFilter(40)
        )

        binding.bio.filters = arrayOf(
            CustomInputFilter(InputFilterType.NO_EMOJI),
            InputFilter.LengthFilter(3000)
        )

        binding.email.filters = arrayOf(
            CustomInputFilter(InputFilterType.EMAIL),
            InputFilter.LengthFilter(60)
        )

        // Phone number only has a length cap; no character-type filter is applied here.
        binding.phoneNumber.filters = arrayOf(
            InputFilter.LengthFilter(42)
        )

        binding.link.filters = arrayOf(
            CustomInputFilter(InputFilterType.NO_EMOJI),
            InputFilter.LengthFilter(100)
        )

        for (coachSkill in CoachSkill.values()) {
            skillNames.add(resources.getString(coachSkill.nameResId))
        }
        binding.skillsSpinner.items = skillNames
        binding.skillsSpinner.setListener(SkillsSpinnerListener(this))
        binding.skillsSpinner.setEmptyText(resources.getString(R.string.none))

        binding.profilePicture.setOnClickListener(ProfessionalProfileClickListener(this, 0))
        // With the soft keyboard off, focus and taps on birthday go to the listeners set below
        // instead of letting the user type.
        binding.birthday.showSoftInputOnFocus = false
        binding.birthday.setOnClickListener(ProfessionalProfileClickListener(this, 1))
        binding.birthday.onFocusChangeListener = ProfessionalProfileFocusListener(this, 0)
        binding.addProductHolder.setOnClickListener(ProfessionalProfileClickListener(this, 2))

        // Must be set before the presenter.view calls below, which go through this property.
        presenter.view = this

        val welriNex = getWelriNexExtra()

        presenter.welriNex = welriNex

        // A profile from the intent fills every field from it; otherwise only image, names and
        // birthday come from UserDetails and the remaining fields stay as inflated.
        if (welriNex != null) {
            val profileImageFilename: String? = welriNex.thumbId
            presenter.profileImageFilename = profileImageFilename
            presenter.view.setProfileImage(profileImageFilename)

            presenter.view.setFirstName(welriNex.firstName)
            presenter.view.setLastName(welriNex.lastName)

            presenter.userDetails
            // The birthday comes from UserDetails in both branches, not from the WelriNex.
            presenter.birthday = UserDetails.birthdate.toCalendar()

            val jobTitle: String = welriNex.jobTitle
            presenter.view.binding.profession.setText(jobTitle)
            presenter.view.binding.bio.setText(welriNex.bio)

            val specialties = welriNex.skills
            presenter.specialties = specialties

            // An empty skill list clears the spinner, so it shows the "none" empty text.
            if (specialties.isEmpty()) {
                presenter.view.clearSkills()
            } else {
                // Converts each CoachSkill to the same resource string used in skillNames, so the
                // spinner can match the selection by name.
                val selectedSkillNames = ArrayList<String>(specialties.size)
                for (coachSkill in specialties) {
                    val nameResId: Int = coachSkill.nameResId
                    val skillName = presenter.resourceRetriever.getString(nameResId)
                    selectedSkillNames.add(skillName)
                }

                presenter.view.binding.skillsSpinner.setSelection(selectedSkillNames)
            }

            val products = welriNex.products
            // The product list is stored on the presenter under this name. Row deletion removes
            // from this same list, so what is saved matches the rows shown.
            presenter.languages = products

            // Rows are added in list order; each insert goes just before the container's last
            // child, so the relative order is kept.
            for (index in products.indices) {
                val product = products[index]
                presenter.view.addProductItem(product)
            }

            presenter.view.binding.email.setText(welriNex.email)
            presenter.view.binding.phoneNumber.setText(welriNex.phone)
            presenter.view.binding.link.setText(welriNex.link)
        } else {
            presenter.userDetails
            val profileImageFilename: String = UserDetails.avatarUrl
            presenter.profileImageFilename = profileImageFilename
            presenter.view.setProfileImage(profileImageFilename)

            presenter.userDetails
            presenter.view.setFirstName(UserDetails.firstName)

            presenter.userDetails
            presenter.view.setLastName(UserDetails.lastName)

            presenter.userDetails
            presenter.birthday = UserDetails.birthdate.toCalendar()

            presenter.view.clearSkills()
        }
    }


    /**
     * Returns null when the extra is absent. Malformed JSON makes Gson throw instead of returning
     * null.
     */
    fun getWelriNexExtra(): WelriNex? {
        val welriNexString = intent.getStringExtra(EXTRA_COACH_PROFILE)

        return if (welriNexString != null) {
            Gson().fromJson(welriNexString, WelriNex::class.java)
        } else {
            null
        }
    }

    /**
     * A null filename leaves the image view and the picture loader as they are. On success or
     * error the loader is hidden, and on error the gender-neutral drawable is shown.
     */
    fun setProfileImage(imageFileName: String?) {
        if (imageFileName != null) {
            val builder = imageLoader.loadThumb(imageFileName, ImageQualityPath.PROFILE_PICTURE_THUMB_220_220)
            builder.centerCrop()
            builder.setErrorResource(R.drawable.ic_gender_neutral)
            builder.into(binding.profilePicture, object : Callback {
                override fun onError() {
                    binding.pictureLoader.isVisible = false
                }

                override fun onSuccess() {
                    binding.pictureLoader.isVisible = false
                }
            })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        binding.toolbar.inflateMenu(R.menu.menu_save)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the save item is consumed here; other items, such as the cancel navigation, fall
        // through to the base class.
        if (item.itemId == R.id.menu_save) {
            presenter.saveProfile()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun showMessage(message: String) {
        MessageDialog(this, null, message).show()
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The profile id is the coach's user id of the profile passed in; null means a new profile.
     */
    fun getWelriNexId(): Long? = presenter.welriNex?.userId

    fun displayProfileImage(imageFileName: String) {
        setProfileImage(imageFileName)
    }

    fun showSpecialtiesError() {
        showToast(getString(R.string.field_mandatory))
    }

    /**
     * Safe to call even if no loading dialog was ever created.
     */
    fun hideLoadingDialog() {
        if (::loadingDialog.isInitialized) {
            loadingDialog.dismiss()
        }
    }

    /**
     * An empty selection list empties the spinner, which then shows the text set in onCreate.
     */
    fun clearSkills() {
        val selectedSkillNames = ArrayList<String>()
        binding.skillsSpinner.setSelection(selectedSkillNames)
    }

    fun addProductItem(product: WelriNexProduct) {
        val address = CoachProductItemView(this, product, object : CoachProductItemView.Listener {
            // A deleted product leaves both the list that is saved and the shown rows.
            override fun onDelete(productItemView: CoachProductItemView, product: WelriNexProduct) {
                presenter.languages.remove(product)
                binding.myProductsContainer.removeView(productItemView)
            }

            override fun onEdit(product: WelriNexProduct) {
                // Marks the dialog session as an edit, so the presenter can tell it apart from
                // adding a product.
                presenter.isNewProduct = false
                showAddProductDialog(product)
            }
        })
        // Inserts before the last child. With one child the index is 0, so the row goes first;
        // with three it is 2. On an empty container the index is -1, which ViewGroup.addView
        // treats as append.
        val index = binding.myProductsContainer.childCount - 1
        binding.myProductsContainer.addView(address, index)
    }

    fun showAddProductDialog(product: WelriNexProduct) {
        // The listener overrides nothing, so only the interface's default behaviour applies to
        // dialog events.
        val listener: AddEditProductDialog.Listener = object : AddEditProductDialog.Listener {}

        val addEditProductDialog = AddEditProductDialog()
        addEditProductDialog.product = product
        addEditProductDialog.listener = listener

        // No back-stack entry, so Back does not reverse the transaction. commitAllowingStateLoss
        // lets the commit go through after state is saved, but then the dialog may not be
        // restored.
        val ft = supportFragmentManager.beginTransaction()
        ft.disallowAddToBackStack()
        ft.add(addEditProductDialog, "Product")
        ft.commitAllowingStateLoss()
    }

    override fun finish() {
        super.finish()
        // The slide-out animation is set after finish so that it replaces the default exit
        // transition.
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom)
    }

    override fun onPause() {
        super.onPause()
        // Drops the presenter's running subscriptions on every pause; any request still in flight
        // has no effect after the user leaves.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so returning from the image picker or another screen logs another
        // view.
        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.COACH_PROFILE_EDITOR)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Fails early when the image picker controller was not injected
        presenter.imagePickerController
        // Results for other request codes are ignored here after the base class handles them.
        // Picker results go to the controller with a closure that wraps the presenter.
        if (ImagePickerController.isPickerRequest(requestCode)) {
            presenter.imagePickerController.onActivityResult(
                requestCode,
                resultCode,
                data,
                ProfessionalProfileEditorPresenterOnActivityResultClosure(presenter)
            )
        }
    }

    /**
     * Getters return the current text with no trimming; an empty field gives an empty string.
     */
    fun getBio(): String {
        return binding.bio.text.toString()
    }

    fun getJobTitle(): String {
        return binding.profession.text.toString()
    }

    fun getEmail(): String {
        return binding.email.text.toString()
    }

    fun getFirstName(): String {
        return binding.firstName.text.toString()
    }

    fun setFirstName(firstName: String) {
        binding.firstName.setText(firstName)
    }

    fun getLastName(): String {
        return binding.lastName.text.toString()
    }

    fun setLastName(lastName: String) {
        binding.lastName.setText(lastName)
    }
}
