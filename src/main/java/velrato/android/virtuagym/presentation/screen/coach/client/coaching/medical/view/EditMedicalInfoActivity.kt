/*
 * Shows and edits a client's medical information: injury and chronic-disease choices in two
 * multi-select spinners, plus four free-text fields, all backed by MedicalInfoPresenter. onCreate
 * fills the spinners from the enum values and wires each widget so that every change is written
 * straight into a presenter property. It then attaches itself as the presenter's view and asks the
 * presenter to load. The presenter pushes loaded data back through the View callbacks, which fill
 * the text fields and build up the spinner selections. Save turns the presenter's current values
 * into six requests, zips them and reports completion back to the presenter.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view

import android.os.Bundle
import velrato.android.common.extensions.subscribeWith
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import velrato.android.common.data.db.QueryHelpers
import velrato.android.coaching.domain.model.medicalinfo.ChronicDisease
import velrato.android.coaching.domain.model.medicalinfo.Injury
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoType
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.ZipSinglesAction
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.bindScrollListener
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.presenter.MedicalInfoPresenter
import velrato.android.virtuagym.presentation.widget.spinner.MultiSelectSpinner
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityEditMedicalInfoBinding
import javax.inject.Inject
import rx.Single

class EditMedicalInfoActivity : BaseActivity(), MedicalInfoPresenter.View {

    @Inject
    lateinit var presenter: MedicalInfoPresenter

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityEditMedicalInfoBinding.inflate(layoutInflater) }

    /**
     * Labels for the spinner are added in enum declaration order, so spinner index i maps back to
     * Injury.values()[i]; diseaseNames follows the same rule for ChronicDisease.
     */
    private val injuryNames = arrayListOf<String>()
    /**
     * Labels the presenter reports as selected for injuries; the list grows one label per callback
     * and is cleared by showLoading, while selectedDiseases is cleared by hideLoading.
     */
    private val selectedInjuries = arrayListOf<String>()
    private val diseaseNames = arrayListOf<String>()
    private val selectedDiseases = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection has to come before any listener can fire or the presenter is used below,
        // because presenter is lateinit.
        Injector.getActivityComponent(this).injectEditMedicalInfoActivity(this)

        setSupportActionBar(binding.toolbar)
        displayCancel(binding.toolbar)
        binding.toolbar.setTitle(R.string.card_medical_title)
        binding.scrollView.bindScrollListener(binding.toolbar)

        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)

        Injury.values().forEach {
            injuryNames.add(resources.getString(it.nameResId))
        }
        binding.injuriesSpinner.items = injuryNames
        binding.injuriesSpinner.setListener(object : MultiSelectSpinner.OnMultipleItemsSelectedListener {
            override fun onIndicesSelected(indices: List<Int>) {
                // Indices are turned back into enum values by position; for example, indices [0,
                // 2] keep values()[0] and values()[2] in declaration order, whatever order the
                // indices arrive in.
                presenter.injuryInfoList = Injury.values()
                    .filterIndexed { index, _ -> indices.contains(index) }
                    .toCollection(ArrayList())
            }

            override fun onItemsSelected(strings: List<String>) {
                // Do nothing
            }

            override fun onDialogDismissed() {
                // The list stays null until the user has picked in this spinner, so only an
                // explicit empty choice clears the spinner's selection. That happens through
                // presenter.view, which is this activity once onCreate has run.
                presenter.injuryInfoList?.let {
                    if (it.isEmpty()) {
                        presenter.view.showSaveSuccess()
                    }
                }
            }
        })
        binding.injuriesSpinner.setEmptyText(resources.getString(R.string.no_injuries))

        ChronicDisease.values().forEach {
            diseaseNames.add(resources.getString(it.nameResId))
        }
        binding.chronicDiseaseSpinner.items = diseaseNames
        binding.chronicDiseaseSpinner.setListener(object : MultiSelectSpinner.OnMultipleItemsSelectedListener {
            override fun onIndicesSelected(indices: List<Int>) {
                presenter.diseaseInfoList = ChronicDisease.values()
                    .filterIndexed { index, _ -> indices.contains(index) }
                    .toCollection(ArrayList())
            }

            override fun onItemsSelected(strings: List<String>) {
                // Do nothing
            }

            override fun onDialogDismissed() {
                // Same rule as for injuries: a non-null empty choice resets the chronic-disease
                // spinner to no selection.
                presenter.diseaseInfoList?.let {
                    if (it.isEmpty()) {
                        presenter.view.showEmergencyContactLoaded()
                    }
                }
            }
        })
        binding.chronicDiseaseSpinner.setEmptyText(resources.getString(R.string.no_chronic_diseases))

        // The watchers are attached before loadMedicalInfo, so setText calls made during the load
        // also run them and copy the loaded text into the presenter. A save without edits
        // therefore sends the loaded text again.
        binding.editInjuriesDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Text from this field is sent on save as INJURY_EXTRA_INFO through this property.
                presenter.emergencyContactName = s.toString()
            }
        })

        binding.editDiseaseDescription.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Text from this field is sent on save as DISEASE_EXTRA_INFO through this
                // property.
                presenter.emergencyContactPhone = editable.toString()
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.editEmergencyContact.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Text from this field is sent on save as EMERGENCY_CONTACT_NAME through this
                // property.
                presenter.injuryText = editable.toString()
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.editEmergencyPhone.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Text from this field is sent on save as EMERGENCY_PHONE_NUMBER through this
                // property.
                presenter.diseaseText = editable.toString()
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // The view must be set before loading, because the presenter reports loaded data through
        // these View callbacks.
        presenter.view = this
        presenter.loadMedicalInfo()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated into the toolbar itself, not into the passed menu; returning true
        // still lets the options menu show.
        binding.toolbar.inflateMenu(R.menu.menu_edit_data)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save -> {
                val saveRequests = ArrayList<Single<Int>>()

                val injuries = presenter.injuryInfoList
                // A null list means the spinner was never touched, so nothing is sent for this
                // type, but Single.just(0) still fills its slot in saveRequests.
                val injuriesRequest = if (injuries != null) {
                    val factory = presenter.factory
                    val userId = QueryHelpers.primaryClubId(VelratoAppBase.Companion)
                    val medicalInfos = injuries.mapTo(ArrayList()) {
                        factory.createMedicalInfo(MedicalInfoType.INJURY, it.technicalValue, userId)
                    }
                    // The records built from the current choice are handed to model.deleteByType
                    // together with the type, and its Single<Int> becomes this slot's request.
                    presenter.model.deleteByType(MedicalInfoType.INJURY, medicalInfos)
                } else {
                    Single.just(0)
                }
                saveRequests.add(injuriesRequest)
                saveRequests.add(
                    presenter.saveMedicalInfo(
                        MedicalInfoType.INJURY_EXTRA_INFO,
                        presenter.emergencyContactName,
                        presenter.diseaseInfo
                    )
                )

                val diseases = presenter.diseaseInfoList
                // Same null rule as for injuries, using the DISEASE type and
                // presenter.diseaseInfoList.
                val diseasesRequest = if (diseases != null) {
                    val factory = presenter.factory
                    val userId = QueryHelpers.primaryClubId(VelratoAppBase.Companion)
                    val medicalInfos = diseases.mapTo(ArrayList()) {
                        factory.createMedicalInfo(MedicalInfoType.DISEASE, it.technicalValue, userId)
                    }
                    presenter.model.deleteByType(MedicalInfoType.DISEASE, medicalInfos)
                } else {
                    Single.just(0)
                }
                saveRequests.add(diseasesRequest)
                saveRequests.add(
                    presenter.saveMedicalInfo(
                        MedicalInfoType.DISEASE_EXTRA_INFO,
                        presenter.emergencyContactPhone,
                        presenter.injuryInfo
                    )
                )
                saveRequests.add(
                    presenter.saveMedicalInfo(
                        MedicalInfoType.EMERGENCY_PHONE_NUMBER,
                        presenter.diseaseText,
                        presenter.emergencyContactPhoneInfo
                    )
                )
                saveRequests.add(
                    presenter.saveMedicalInfo(
                        MedicalInfoType.EMERGENCY_CONTACT_NAME,
                        presenter.injuryText,
                        presenter.emergencyContactNameInfo
                    )
                )

                // All save requests run together; the result is handled once they have all finished
                val subscription = Single.create(ZipSinglesAction(saveRequests))
                    .map { presenter.onMedicalInfoSaved() }
                    .subscribeWith { presenter.onSaveCompleted() }
                // The subscription is kept in the presenter's collection so that onPause can clear
                // it.
                presenter.subscriptions.add(subscription)
                // Returning true here ends the save path without calling super.
                return true
            }

            // Back navigation does not return early, so it goes on to super.onOptionsItemSelected.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Clears the subscriptions gathered by save, including one for a save still in flight when
        // the screen pauses.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // Both calls ask the system to rebuild the options menu, which runs onCreateOptionsMenu
        // again.
        invalidateOptionsMenu()
        supportInvalidateOptionsMenu()
        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.CLIENT_MEDICAL_INFO)
    }

    override fun showInjuryError(information: String) {
        // Each call adds one loaded label and re-applies the whole list to the chronic-disease
        // spinner, so repeated calls build the selection up one item at a time.
        selectedDiseases.add(information)
        binding.chronicDiseaseSpinner.setSelection(selectedDiseases)
    }

    override fun showLoading() {
        // Clearing here lets the following showDiseaseError calls rebuild the injury selection
        // from empty rather than append to an earlier load.
        selectedInjuries.clear()
    }

    override fun showInjuryLoaded() {
        // Do nothing
    }

    override fun showDiseaseError(string: String) {
        // Adds one label to the injury selection and re-applies the full list to the injuries
        // spinner.
        selectedInjuries.add(string)
        binding.injuriesSpinner.setSelection(selectedInjuries)
    }

    override fun hideLoading() {
        // Clears the disease labels so that later showInjuryError calls start from empty.
        selectedDiseases.clear()
    }

    override fun showDiseaseLoaded() {
        // Do nothing
    }

    override fun showSaveSuccess() {
        // Also reached from the injuries dialog when it is dismissed with an empty choice; it sets
        // the injuries spinner to no selection.
        binding.injuriesSpinner.setSelection(arrayListOf())
    }

    override fun showEmergencyContactLoaded() {
        // Also reached from the chronic-disease dialog when it is dismissed with an empty choice;
        // it sets that spinner to no selection.
        binding.chronicDiseaseSpinner.setSelection(arrayListOf())
    }

    override fun showSaveError() {
        // Do nothing
    }

    override fun setEmergencyContact(emergencyContact: String) {
        // Setting the text runs the field's watcher, which copies it into presenter.injuryText.
        binding.editEmergencyContact.setText(emergencyContact)
    }

    override fun setEmergencyContactPhone(emergencyContactPhone: String) {
        // Setting the text runs the field's watcher, which copies it into presenter.diseaseText.
        binding.editEmergencyPhone.setText(emergencyContactPhone)
    }

    override fun setInjuryText(text: String?, isOther: Boolean) {
        // Fills editDiseaseDescription, whose watcher copies the text into
        // presenter.emergencyContactPhone; isOther is not used.
        binding.editDiseaseDescription.setText(text)
    }

    override fun setDiseaseText(text: String?, isOther: Boolean) {
        // Fills editInjuriesDescription, whose watcher copies the text into
        // presenter.emergencyContactName; isOther is not used.
        binding.editInjuriesDescription.setText(text)
    }

    companion object
}
