/*
 * Names the habit categories available for filtering, each with a string resource for its label.
 */
package velrato.android.features.habits.domain.model.habit

import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.huxsport.R

enum class HabitFilterType(@StringRes val nameResId: Int) {

    EXERCISE(R.string.exercise),
    NUTRITION(R.string.nutrition),
    RELAXATION(R.string.relaxation),
    PRODUCTIVITY(R.string.productivity),
    OTHER(R.string.other)
}
