/*
 * Carries the values a coach enters during freemium sign-up, which are names, gender, business
 * contact, credentials and survey answers; RegisterNewCoachInteractor copies the names and gender
 * onto the account.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.model

import velrato.android.common.domain.model.gender.Gender

data class FreemiumCoachSignUp(
    val firstName: String,
    val lastName: String,
    val gender: Gender,
    val businessName: String,
    val businessPhone: String,
    val email: String,
    val password: String,
    val surveyClientAmount: String,
    val surveyHasPhysicalLocation: Boolean,
    val surveyGoals: List<String>
)
