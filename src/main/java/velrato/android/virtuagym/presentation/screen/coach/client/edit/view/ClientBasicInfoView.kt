/*
 * Declares what a client's basic-info form offers as a step of the stepstone stepper. Its name,
 * gender, email, phone and nationality are read and written through paired calls.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.view

import com.stepstone.stepper.Step
import velrato.android.common.domain.model.gender.Gender
import java.util.Date
import java.util.Locale

interface ClientBasicInfoView : Step {
    fun getFirstName(): String
    fun setFirstName(firstName: String)
    fun getLastName(): String
    fun setLastName(lastName: String)
    fun getGender(): Gender
    fun setGender(gender: Gender)
    /**
     * Nullable, unlike the Date that the setters take, so callers must handle a form where no
     * birth date was picked.
     */
    fun getBirthDate(): Date?
    fun getEmail(): String
    fun setEmail(email: String)
    fun getPhone(): String
    fun setPhone(phoneMobile: String)
    fun getLocale(): Locale
    fun setLanguage(language: String)
    fun setEmailOptional()

    fun setBirthDate(birthDate: Date)
    fun showBirthDate(birthdate: Date)
    fun setNationality(country: String)
    fun clearErrors()
    fun finish()
}
