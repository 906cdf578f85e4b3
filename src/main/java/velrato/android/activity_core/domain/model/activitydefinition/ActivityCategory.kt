/*
 * Defines the activity categories, each with a string key, a display name resource and a sort
 * position from 0 to 13.
 */
package velrato.android.activity_core.domain.model.activitydefinition

import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.huxsport.R

/**
 * id is the string key that fromId matches. order gives a fixed position separate from the enum's
 * ordinal, though here both run from 0 to 13 in declaration order.
 */
enum class ActivityCategory(
    val id: String,
    @StringRes val nameResId: Int,
    val order: Int) {

    CORE(
        id = "core",
        nameResId = R.string.activity_category_core,
        order = 0
    ),
    MIND_BODY(
        id = "mind_body",
        nameResId = R.string.activity_category_mind_body,
        order = 1
    ),
    YOGA(
        id = "yoga",
        nameResId = R.string.activity_category_yoga,
        order = 2
    ),
    /**
     * The key for CARDIO is cardio_new, not cardio, so a lookup with cardio falls through to
     * OTHER.
     */
    CARDIO(
        id = "cardio_new",
        nameResId = R.string.activity_category_cardio,
        order = 3
    ),
    STRENGTH(
        id = "strength",
        nameResId = R.string.activity_category_strength,
        order = 4
    ),
    HIIT(
        id = "hiit",
        nameResId = R.string.activity_category_hiit,
        order = 5
    ),
    TARGET_ZONE(
        id = "target_zone",
        nameResId = R.string.activity_category_target_zone,
        order = 6
    ),
    CYCLING(
        id = "cycling",
        nameResId = R.string.activity_category_cycling,
        order = 7
    ),
    MARTIAL_ARTS(
        id = "martial_arts",
        nameResId = R.string.activity_category_martial_arts,
        order = 8
    ),
    DANCE(
        id = "dance",
        nameResId = R.string.activity_category_dance,
        order = 9
    ),
    STRETCHING(
        id = "stretch",
        nameResId = R.string.activity_category_stretching,
        order = 10
    ),
    MOBILITY(
        id = "mobility",
        nameResId = R.string.activity_category_mobility,
        order = 11
    ),
    ADL(
        id = "adl",
        nameResId = R.string.activity_category_adl,
        order = 12
    ),
    OTHER(
        id = "other",
        nameResId = R.string.activity_category_other,
        order = 13
    );

    companion object {
        /**
         * Any null or unmatched key, including one that differs only in case, returns OTHER rather
         * than null or an exception.
         */
        fun fromId(id: String?) = values().firstOrNull { it.id == id } ?: OTHER
    }
}
