/*
 * Defines the gender options, each with a display string, a short code and an optional icon.
 * fromInitial maps a stored code back to its constant.
 */
package velrato.android.common.domain.model.gender

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import velrato.android.virtuagym.pro.huxsport.R

import java.io.Serializable

enum class Gender(@StringRes val nameResId: Int, val initial: String, @DrawableRes val drawableResId: Int?) : Serializable {
    MALE(R.string.sex_male, "m", R.drawable.ic_gender_male),
    FEMALE(R.string.sex_female, "f", R.drawable.ic_gender_female),
    OTHER(R.string.sex_other, "o", null),
    PREFER_NOT_TO_SAY(R.string.sex_prefer_not_to_say, "-", null),
    UNKNOWN(R.string.sex_unknown, "u", null);

    companion object {
        /**
         * Returns null for a null, empty or unmatched code. Matching is exact and case-sensitive,
         * so "m" gives MALE but "M" gives null.
         */
        fun fromInitial(genderInitial: String?): Gender? {
            if (genderInitial.isNullOrEmpty()) {
                return null
            }

            for (gender in Gender.values()) {
                if (gender.initial == genderInitial) {
                    return gender
                }
            }

            return null
        }
    }
}
