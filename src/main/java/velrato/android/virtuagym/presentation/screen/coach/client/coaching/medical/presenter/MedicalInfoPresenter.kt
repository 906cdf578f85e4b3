/*
 * Loads and saves a client's medical details for the coach screen: injuries, chronic diseases and
 * the emergency contact, all read from one repository in the model. loadMedicalInfo starts three
 * independent queries. Each query hands its result to a MedicalInfoLoadAction built with this
 * presenter and its own index. saveMedicalInfo decides per value whether to update, create or
 * delete a record and returns a Single count. onMedicalInfoSaved and onSaveCompleted then track
 * the save and close the screen through View.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.presenter

import coaching.medical.MedicalInfoLoadAction
import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper
import android.text.TextUtils
import velrato.android.coaching.domain.db.medical.MedicalInfoFactory
import velrato.android.coaching.domain.model.medicalinfo.ChronicDisease
import velrato.android.coaching.domain.model.medicalinfo.Injury
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoType
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.model.MedicalInfoModel
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class MedicalInfoPresenter @Inject constructor() : ScreenPresenter() {

    @Inject lateinit var factory: MedicalInfoFactory
    @Inject lateinit var externalActionHandler: ExternalActionHandler
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor

    val subscriptions: CompositeSubscription = CompositeSubscription()

    lateinit var view: View

    @Inject lateinit var model: MedicalInfoModel

    @Inject lateinit var resourceRetriever: ResourceRetriever

    @Inject lateinit var navigator: Navigator

    /**
     * These holders for loaded records, lists, texts and contact values all start null.
     * saveMedicalInfo receives its record as a parameter instead of reading them.
     */
    var injuryInfo: MedicalInfo? = null
    var diseaseInfo: MedicalInfo? = null
    var injuryInfoList: ArrayList<Injury>? = null
    var diseaseInfoList: ArrayList<ChronicDisease>? = null
    var emergencyContactName: String? = null
    var emergencyContactPhone: String? = null
    var emergencyContactNameInfo: MedicalInfo? = null
    var emergencyContactPhoneInfo: MedicalInfo? = null
    var injuryText: String? = null
    var diseaseText: String? = null

    fun loadMedicalInfo() {
        view.showLoading()
        view.hideLoading()

        val injuryRepository = model.medicalInfoRepository
        // Index 0 marks the injury result. No scheduler is set, so the query and the action run on
        // whatever thread queryEntities emits on.
        injuryRepository
                .queryEntities(injuryRepository.buildTypeQuery(MedicalInfoType.INJURY).build())
                .subscribe(MedicalInfoLoadAction(this, 0), OnErrorLogException())
        val diseaseRepository = model.medicalInfoRepository
        // Index 1 marks the disease result. The query runs on a new thread and its result is
        // delivered on the Android main thread.
        diseaseRepository
                .queryEntities(diseaseRepository.buildTypeQuery(MedicalInfoType.DISEASE).build())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MedicalInfoLoadAction(this, 1), OnErrorLogException())
        val emergencyContactRepository = model.medicalInfoRepository
        // Only the contact name type is queried here. limit(1) caps the query at one row, and
        // queryEntity yields a single entity for index 2.
        val emergencyContactQuery = emergencyContactRepository.buildTypeQuery(MedicalInfoType.EMERGENCY_CONTACT_NAME)
        emergencyContactQuery.limit(1)
        emergencyContactRepository
                .queryEntity(emergencyContactQuery.build())
                .subscribe(MedicalInfoLoadAction(this, 2), OnErrorLogException())
    }

    /**
     * Chooses the persistence step from the pair of value and medicalInfo. A non-empty value with
     * an existing record updates that record. A non-empty value with no record creates one. An
     * empty or null value with a record deletes it. An empty value with no record yields
     * Single.just(0). For example, value "" with a record deletes that record.
     */
    fun saveMedicalInfo(type: MedicalInfoType, value: String?, medicalInfo: MedicalInfo?): Single<Int> {
        val resultPersisted: Single<Int>
        if (!TextUtils.isEmpty(value)) {
            if (medicalInfo != null) {
                // The value!! assertion cannot throw here, because TextUtils.isEmpty returns true
                // for null and that case never reaches this branch.
                medicalInfo.updateValue(value!!)

                resultPersisted = model.dataMapper.saveMedicalInfoAndPersist(listOf(medicalInfo))
            } else {
                // Creates a new record in the primary club, for a type that had no entry
                // yet.
                resultPersisted = model.dataMapper.saveMedicalInfoAndPersist(listOf(factory.createMedicalInfo(type, value!!, VelratoAppBase.prefs.primaryClubId)))
            }
        } else {
            resultPersisted = if (medicalInfo != null) {
                MedicalInfoDataMapper.deleteMedicalInfo(medicalInfo)
            } else {
                Single.just(0)
            }
        }

        return resultPersisted
    }

    /** Tracks the save click once every save request has finished; the summed count is not used. */
    fun onMedicalInfoSaved() {
        analyticsInteractor.trackAction(AnalyticsEvent.ACTION_CLIENT_MEDICAL_STATUS_SAVE_CLICKED)
    }

    /** Closes the screen after the save. */
    fun onSaveCompleted() {
        view.finish()
    }

    /**
     * The screen implements these callbacks. The load actions and the save flow drive its loading,
     * loaded, error and finish states for each section.
     */
    interface View {
        fun showLoading()
        fun hideLoading()
        fun finish()
        fun setInjuryText(text: String?, readOnly: Boolean)
        fun showInjuryLoaded()
        fun showInjuryError(error: String)
        fun setDiseaseText(text: String?, readOnly: Boolean)
        fun showDiseaseLoaded()
        fun showDiseaseError(error: String)
        fun setEmergencyContact(name: String)
        fun setEmergencyContactPhone(phone: String)
        fun showEmergencyContactLoaded()
        fun showSaveSuccess()
        fun showSaveError()
    }
}
