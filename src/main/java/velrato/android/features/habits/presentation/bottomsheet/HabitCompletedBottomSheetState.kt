/*
 * Holds what the habit-completed bottom sheet is shown with: the habit type, whether the day is
 * completed, and a title and a description string resource picked at random when the state is
 * built. The top-level pickers choose evenly from fixed, non-empty lists.
 */
package velrato.android.features.habits.presentation.bottomsheet

import androidx.annotation.StringRes
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.virtuagym.pro.huxsport.R
import java.io.Serializable

class HabitCompletedBottomSheetState(
    val habitType: HabitType,
    val isDayCompleted: Boolean
) : Serializable {

    /**
     * Both resources are picked once, as field initializers. Java deserialization restores the
     * stored fields without running these initializers, so a restored state keeps the same title
     * and description.
     */
    @StringRes val titleRes = randomTitleRes()

    val descriptionRes = randomDescriptionRes()
}

fun randomDescriptionRes(): Int {
    val descriptionResArray = listOf(
        R.string.habit_completed_description_text_1,
        R.string.habit_completed_description_text_2,
        R.string.habit_completed_description_text_3,
        R.string.habit_completed_description_text_4
    )
    // The list has four entries, so random() always has an element to return and never throws.
    return descriptionResArray.random()
}

fun randomTitleRes(): Int {
    val titleResArray = listOf(
        R.string.great_job,
        R.string.awesome,
        R.string.well_done
    )
    return titleResArray.random()
}

/** The mark in front of a habit notification's message. */
fun messagePrefixResId(): Int = R.string.habit_notification_prefix

/** The mark after a habit notification's message. */
fun messageSuffixResId(): Int = R.string.habit_notification_suffix
