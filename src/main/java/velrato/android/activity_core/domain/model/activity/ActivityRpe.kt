/*
 * Maps five perceived-exertion levels onto a 1-to-10 display scale, each level with an id,
 * selected and greyscale images, and separate cardio and strength description strings.
 */
package velrato.android.activity_core.domain.model.activity

import velrato.android.virtuagym.pro.huxsport.R

/**
 * Each constant's id equals the lower of its two displayIds, so the five levels cover display
 * values 1 through 10 with no gaps or overlaps.
 */
enum class ActivityRpe(
    val id: Int,
    val displayIds: List<Int>,
    val selectedDrawableResId: Int,
    val unselectedDrawableResId: Int,
    val descriptionCardioResId: Int,
    val descriptionStrengthResId: Int
) {

    /**
     * unselectedDrawableResId is the greyscale variant of the same level's selected image.
     */
    TOO_EASY(
        id = 1,
        displayIds = listOf(1, 2),
        selectedDrawableResId = R.drawable.rpe_1,
        unselectedDrawableResId = R.drawable.rpe_1_greyscale,
        descriptionCardioResId = R.string.rpe_cardio_too_easy,
        descriptionStrengthResId = R.string.rpe_strength_too_easy
    ),
    EASY(
        id = 3,
        displayIds = listOf(3, 4),
        selectedDrawableResId = R.drawable.rpe_2,
        unselectedDrawableResId = R.drawable.rpe_2_greyscale,
        descriptionCardioResId = R.string.rpe_cardio_easy,
        descriptionStrengthResId = R.string.rpe_strength_easy
    ),
    NORMAL(
        id = 5,
        displayIds = listOf(5, 6),
        selectedDrawableResId = R.drawable.rpe_3,
        unselectedDrawableResId = R.drawable.rpe_3_greyscale,
        descriptionCardioResId = R.string.rpe_cardio_normal,
        descriptionStrengthResId = R.string.rpe_strength_normal
    ),
    DIFFICULT(
        id = 7,
        displayIds = listOf(7, 8),
        selectedDrawableResId = R.drawable.rpe_4,
        unselectedDrawableResId = R.drawable.rpe_4_greyscale,
        descriptionCardioResId = R.string.rpe_cardio_difficult,
        descriptionStrengthResId = R.string.rpe_strength_difficult
    ),
    TOO_DIFFICULT(
        id = 9,
        displayIds = listOf(9, 10),
        selectedDrawableResId = R.drawable.rpe_5,
        unselectedDrawableResId = R.drawable.rpe_5_greyscale,
        descriptionCardioResId = R.string.rpe_cardio_too_difficult,
        descriptionStrengthResId = R.string.rpe_strength_too_difficult
    );

    companion object {

        @JvmStatic
        fun fromDisplayId(id: Int): ActivityRpe? {
            // Walks the constants in declaration order and returns the first whose displayIds
            // contain the value; for example 8 gives DIFFICULT, while 0 or 11 matches nothing and
            // gives null.
            ActivityRpe.values().forEach {
                if (it.displayIds.contains(id)) {
                    return it
                }
            }
            return null
        }
    }
}
