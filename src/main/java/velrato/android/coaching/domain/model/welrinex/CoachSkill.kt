/*
 * Lists the coaching skills a coach can offer. Each skill pairs a string resource for its display
 * name with the lowercase value used in API request bodies. Each technicalValue is the constant's
 * name in lowercase, so fromSkill, which matches on the name, accepts both forms and reads back
 * what WelriNexMapper sends.
 */
package velrato.android.coaching.domain.model.welrinex

import velrato.android.virtuagym.pro.huxsport.R
import java.util.Locale

enum class CoachSkill(val nameResId: Int, val technicalValue: String) {
    FITNESS_STRENGTH(nameResId = R.string.fitness_strength_training, technicalValue = "fitness_strength"),
    PERFORMANCE(nameResId = R.string.sport_performance_training, technicalValue = "performance"),
    REHAB(nameResId = R.string.rehab_training, technicalValue = "rehab"),
    DANCE(nameResId = R.string.dance_training, technicalValue = "dance"),
    YOGA(nameResId = R.string.yoga, technicalValue = "yoga"),
    PILATES(nameResId = R.string.pilates, technicalValue = "pilates"),
    CROSSFIT(nameResId = R.string.crossfit_training, technicalValue = "crossfit"),
    BOOTCAMP(nameResId = R.string.bootcamp_training, technicalValue = "bootcamp"),
    MARTIAL_ARTS(nameResId = R.string.matrial_arts, technicalValue = "martial_arts"),
    SWIMMING(nameResId = R.string.swimming, technicalValue = "swimming"),
    EMS(nameResId = R.string.ems_training, technicalValue = "ems"),
    NUTRITION_COACHING(nameResId = R.string.nutrition_coaching_v1, technicalValue = "nutrition_coaching"),
    LIFESTYLE_COACHING(nameResId = R.string.lifestyle_coaching, technicalValue = "lifestyle_coaching"),
    LIFE_COACHING(nameResId = R.string.life_coaching, technicalValue = "life_coaching"),
    FLEXIBILITY(nameResId = R.string.flexibility, technicalValue = "flexibility");

    companion object {
        /**
         * Uppercases with Locale.ENGLISH so the lookup does not depend on the device locale's case
         * rules; for example, "martial_arts" becomes MARTIAL_ARTS. Any unknown string makes
         * valueOf throw, which is caught and turned into null.
         */
        fun fromSkill(skill: String): CoachSkill? {
            return try {
                valueOf(skill.uppercase(Locale.ENGLISH))
            } catch (e: Exception) {
                null
            }
        }
    }
}
