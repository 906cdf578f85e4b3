/*
 * Lists the privacy settings a user can change, each with string resource ids for its title, its
 * explanation and an optional non-fitness explanation. getExplanationResId chooses between the two
 * explanations with a flag. Three options reuse the normal explanation as the non-fitness one, one
 * option has a distinct text, and four options have none.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.privacy

import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.huxsport.R

/**
 * nameResId is public, while both explanation ids are private and can be read only through
 * getExplanationResId.
 */
enum class UserPrivacySettingsOption private constructor(@param:StringRes val nameResId: Int, @field:StringRes private val explanationResId: Int, @field:StringRes private val explanationNonFitnessResId: Int?) {
    VISIBLE_NAME(
        R.string.privacy_visible_name_title,
        R.string.privacy_visible_name_explanation,
        R.string.privacy_visible_name_explanation
    ),
    FIT_PROFILE(
        R.string.privacy_fit_profile_title,
        R.string.privacy_fit_profile_explanation,
        R.string.privacy_fit_profile_explanation_non_fitness
    ),
    PROFILE_POST_AND_FOLLOW(
        R.string.privacy_profile_post_and_follow_title,
        R.string.privacy_profile_post_and_follow_explanation,
        R.string.privacy_profile_post_and_follow_explanation
    ),
    NUTRITION_UPDATES_AWARDS(
        R.string.privacy_nutrition_updates_title,
        R.string.privacy_nutrition_updates_explanation,
        null
    ),
    PROGRESS_CHALLENGES(
        R.string.privacy_progress_and_challenges_title,
        R.string.privacy_progress_and_challenges_explanation,
        null
    ),
    FOLLOWERS_AND_FOLLOWING(
        R.string.privacy_followers_title,
        R.string.privacy_followers_explanation,
        R.string.privacy_followers_explanation
    ),
    ACTIVITY_UPDATES(
        R.string.privacy_activity_updates_title,
        R.string.privacy_activity_updates_explanation,
        null
    ),
    LEADERBOARD(
        R.string.privacy_leaderboard_title,
        R.string.privacy_leaderboard_explanation,
        null
    );

    /**
     * With isNonFitness true, NUTRITION_UPDATES_AWARDS, PROGRESS_CHALLENGES, ACTIVITY_UPDATES and
     * LEADERBOARD throw a NullPointerException at the !! operator. With false, every option
     * returns its normal explanation.
     */
    fun getExplanationResId(isNonFitness: Boolean): Int {
        // Options without a non-fitness explanation must not be asked for one
        return if (isNonFitness) explanationNonFitnessResId!! else this.explanationResId
    }
}
