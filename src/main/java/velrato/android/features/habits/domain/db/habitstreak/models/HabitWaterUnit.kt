/*
 * Lists the container sizes for water goals, each with a stored string code, a volume in
 * millilitres and Android string and drawable resources for display. fromTechnicalValue turns a
 * stored code back into its constant.
 */
package velrato.android.features.habits.domain.db.habitstreak.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.huxsport.R

/**
 * This enum defines the different glass sizes used for counting water glasses per goal unit.
 */
enum class HabitWaterUnit(val technicalValue: String, val unitSizeMl: Int, @StringRes val nameResId: Int,
    @DrawableRes val iconResId: Int) {

    SMALL_CUP("small_cup", 150, R.string.unit_small_cup, R.drawable.ic_small_cup),
    GLASS("glass", 250, R.string.unit_glass, R.drawable.ic_glass),
    BOTTLE("bottle",500, R.string.unit_bottle, R.drawable.ic_bottle),
    LARGE_BOTTLE("large_bottle", 1000, R.string.unit_large_bottle, R.drawable.ic_bottle_large);

    companion object {

        /**
         * Scans the constants in declaration order and needs an exact, case-sensitive match, so
         * "glass" gives GLASS while "Glass" or an empty string gives null.
         */
        fun fromTechnicalValue(value: String): HabitWaterUnit? {
            for (enum in values()) {
                if (value == enum.technicalValue) {
                    return enum
                }
            }

            return null
        }
    }
}
