/*
 * Maps each difficulty level to a numeric id, a lowercase technical name and title and description
 * string resources, and looks levels up by id with a fallback to the highest level.
 */
package velrato.android.common.domain.model.difficulty

import velrato.android.virtuagym.pro.huxsport.R

enum class Difficulty(
    val id: Int,
    val technicalName: String,
    val titleResId: Int,
    val descriptionResId: Int
) {
    NOVICE(
        0,
        "novice",
        R.string.level_novice,
        R.string.level_novice_description
    ),

    BEGINNER(
        1,
        "beginner",
        R.string.level_beginner,
        R.string.level_beginner_description
    ),
    INTERMEDIATE(
        2,
        "intermediate",
        R.string.level_intermediate,
        R.string.level_intermediate_description
    ),
    ADVANCED(
        3,
        "advanced",
        R.string.level_advanced,
        R.string.level_advanced_description
    ),
    EXPERT(
        4,
        "expert",
        R.string.level_expert,
        R.string.level_expert_description
    );

    companion object {

        /**
         * Gives the same result as findById; both are static so Java code can call them on the
         * class.
         */
        @JvmStatic
        fun fromInt(difficultyId: Int): Difficulty = findById(difficultyId)

        /**
         * Scans values() in declaration order, so an unknown id such as -1 or 7 yields EXPERT
         * rather than null or an exception.
         */
        @JvmStatic
        fun findById(id: Int): Difficulty =
            values().find { it.id == id } ?: EXPERT
    }
}
