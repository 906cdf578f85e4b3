package velrato.android.virtuagym.presentation.screen.coach.client.edit.view

import com.stepstone.stepper.Step
import velrato.android.common.domain.model.gender.Gender
import java.util.Date
import java.util.Locale

/**
 * Basic-info view contract that is also a stepper Step, so the same view can serve as a wizard
 * page and as a standalone edit screen.
 */
interface ClientBasicInfoView : Step {
    var firstName: String
    var lastName: String
    var gender: Gender
    val birthDate: Date?
    var email: String
    var phone: String
    val locale: Locale

    fun setBirthDate(birthDate: Date)
    fun showBirthDate(birthdate: Date)
    fun setNationality(country: String)
    fun clearErrors()
    fun finish()
}
