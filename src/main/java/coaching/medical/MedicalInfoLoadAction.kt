/*
 * Drives a chain of medical info loads for the presenter, with kind selecting the step. Kinds 0
 * and 1 take a list of records and show each value through the view. They then query one
 * extra-info record of a given type and hand it to a MedicalInfoContactAction, whose enabled flag
 * is true only if the list had items. Kind 2 stores and shows the emergency contact name, then
 * queries the phone number and subscribes a new instance of kind 3. Kind 3 stores the phone and
 * uses the name that kind 2 left on the presenter.
 */
package coaching.medical

import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.coaching.domain.model.medicalinfo.ChronicDisease
import velrato.android.coaching.domain.model.medicalinfo.Injury
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoType
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.presenter.MedicalInfoPresenter
import rx.functions.Action1
import java.util.Locale

class MedicalInfoLoadAction(
    private val presenter: MedicalInfoPresenter,
    private val kind: Int
) : Action1<Any?> {

    override fun call(o: Any?) {
        when (kind) {
            0 -> {
                // Unchecked cast: the source subscribed with kind 0 must emit a List of
                // MedicalInfo, or this throws.
                val list = o as List<MedicalInfo>
                presenter.view.showSaveSuccess()
                for (info in list) {
                    // Values that are no known enum name are shown as stored.
                    try {
                        val value = info.value
                        // A fixed English locale makes upper-casing the same on every device;
                        // under a Turkish default locale, 'i' would become a dotted capital and
                        // never match an enum name.
                        val locale = Locale.ENGLISH
                        val upperValue = value.uppercase(locale)
                        // valueOf throws IllegalArgumentException for an unknown name, and the
                        // catch below then shows the stored value.
                        val injury = Injury.valueOf(upperValue)
                        presenter.view.showDiseaseError(presenter.resourceRetriever.getString(injury.nameResId))
                    } catch (e: Exception) {
                        presenter.view.showDiseaseError(info.value)
                    }
                }
                // An empty list gives false, so the follow-up field is shown disabled.
                val hasItems = list.isNotEmpty()
                // Kind 1 writes the extra-info record into diseaseInfo and the disease text.
                val contactAction = MedicalInfoContactAction(presenter, hasItems, 1)
                val repository = presenter.model.medicalInfoRepository
                val builder = repository.buildTypeQuery(MedicalInfoType.INJURY_EXTRA_INFO)
                // Only the first matching record is requested, because the contact action handles
                // a single record.
                builder.limit(1)
                // On a query error, OnErrorLogException receives it instead and the contact action
                // is not called.
                repository.queryEntity(builder.build()).subscribe(contactAction, OnErrorLogException())
            }
            1 -> {
                val list = o as List<MedicalInfo>
                presenter.view.showEmergencyContactLoaded()
                for (info in list) {
                    try {
                        val value = info.value
                        val locale = Locale.ENGLISH
                        val upperValue = value.uppercase(locale)
                        // Same lookup as in kind 0, but against ChronicDisease names.
                        val disease = ChronicDisease.valueOf(upperValue)
                        presenter.view.showInjuryError(presenter.resourceRetriever.getString(disease.nameResId))
                    } catch (e: Exception) {
                        presenter.view.showInjuryError(info.value)
                    }
                }
                val hasItems = list.isNotEmpty()
                // Kind 0 writes the extra-info record into injuryInfo and the injury text.
                val contactAction = MedicalInfoContactAction(presenter, hasItems, 0)
                val repository = presenter.model.medicalInfoRepository
                val builder = repository.buildTypeQuery(MedicalInfoType.DISEASE_EXTRA_INFO)
                builder.limit(1)
                repository.queryEntity(builder.build()).subscribe(contactAction, OnErrorLogException())
            }
            2 -> {
                // A nullable cast, so a missing name record arrives as null.
                val info = o as MedicalInfo?
                presenter.emergencyContactNameInfo = info
                // Without a stored name, the view gets showInjuryLoaded instead of a contact name.
                if (info != null) {
                    val value = info.value
                    presenter.view.setEmergencyContact(value)
                } else {
                    presenter.view.showInjuryLoaded()
                }
                // The phone lookup is chained here, so kind 3 only runs after
                // emergencyContactNameInfo has been set.
                val loadAction = MedicalInfoLoadAction(presenter, 3)
                val repository = presenter.model.medicalInfoRepository
                val builder = repository.buildTypeQuery(MedicalInfoType.EMERGENCY_PHONE_NUMBER)
                builder.limit(1)
                repository.queryEntity(builder.build()).subscribe(loadAction, OnErrorLogException())
            }
            else -> {
                val info = o as MedicalInfo?
                presenter.emergencyContactPhoneInfo = info
                // The save error appears only when both the name and the phone are missing.
                if (presenter.emergencyContactNameInfo == null && info == null) {
                    presenter.view.showSaveError()
                } else if (info != null) {
                    presenter.view.setEmergencyContactPhone(info.value)
                } else {
                    // The name exists but the phone is missing.
                    presenter.view.showDiseaseLoaded()
                }
            }
        }
    }
}
