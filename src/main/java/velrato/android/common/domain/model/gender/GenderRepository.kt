/*
 * Builds the list of genders a user can choose from, based on a club feature flag and the user's
 * current gender.
 */
package velrato.android.common.domain.model.gender

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption

import java.util.ArrayList

class GenderRepository(private val clubFeatures: ClubFeatures, private val userDetails: UserDetails) {

    fun getAvailableGenders(isOnboardingUnknownOptionAvailable: Boolean): ArrayList<Gender> {
        val genders = when {
            // With additional options enabled, all five values are offered, except UNKNOWN unless
            // the onboarding flag allows it; otherwise only MALE and FEMALE are offered.
            clubFeatures.isFeatureEnabled(ClubFeatureOption.ADDITIONAL_GENDER_OPTIONS, true) -> ArrayList(Gender.values()
                    .asList()
                    .filter {
                        isOnboardingUnknownOptionAvailable || it != Gender.UNKNOWN
                    })
            else -> arrayListOf(Gender.MALE, Gender.FEMALE)
        }

        // If the user has a custom gender, add it to the list of available genders
        if (!genders.contains(userDetails.gender) && userDetails.gender != Gender.UNKNOWN) {
            // For example, with the feature off and the user's gender set to OTHER, the result is
            // MALE, FEMALE, OTHER.
            genders.add(userDetails.gender)
        }

        return ArrayList(genders)
    }
}
